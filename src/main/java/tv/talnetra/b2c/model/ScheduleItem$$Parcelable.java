/*
 * Wraps a ScheduleItem so it can travel in an Android Parcel, writing and reading its fields in
 * one fixed order. The static write and read methods share an IdentityCollection, so an object
 * reached twice is stored once and later written as a back-reference key. The nested Program is
 * handled the same way by Program$$Parcelable, with the same map passed down. read must consume
 * the fields in exactly the order write produced them.
 */
package tv.talnetra.b2c.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ScheduleItem$$Parcelable implements Parcelable, ParcelWrapper<ScheduleItem> {
  /**
   * The wrapped item, returned unchanged by getParcel.
   */
  private ScheduleItem scheduleItem$$0;

  public static final Parcelable.Creator<ScheduleItem$$Parcelable> CREATOR = new Parcelable.Creator<ScheduleItem$$Parcelable>() {
    public ScheduleItem$$Parcelable createFromParcel(Parcel parcel) {
      // Each top-level parcel starts with a fresh identity map, so back-references only span one
      // write and read.
      return new ScheduleItem$$Parcelable(ScheduleItem$$Parcelable.read(parcel, new IdentityCollection()));
    }

    public ScheduleItem$$Parcelable[] newArray(int size) {
      return new ScheduleItem$$Parcelable[size];
    }
  };

  public ScheduleItem$$Parcelable(ScheduleItem scheduleItem$$2) {
    scheduleItem$$0 = scheduleItem$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    ScheduleItem$$Parcelable.write(scheduleItem$$0, parcel, flags, new IdentityCollection());
  }

  public static void write(ScheduleItem scheduleItem$$2, Parcel parcel, int flags, IdentityCollection identityMap) {
    // getKey gives -1 for an object not yet written. A known object is written as just its key,
    // and its fields are skipped.
    int identity = identityMap.getKey(scheduleItem$$2);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      // The new key is written first, so the reader can register the object before reading its
      // fields. The order that follows is date, name, id, program, type, selected, alert.
      parcel.writeInt(identityMap.put(scheduleItem$$2));
      parcel.writeLong(scheduleItem$$2.getDate());
      if (scheduleItem$$2.getName() == null) {
        parcel.writeString(null);
      } else {
        parcel.writeString(scheduleItem$$2.getName());
      }
      parcel.writeInt(scheduleItem$$2.getId());
      // The Program goes through the same identity map, so a Program shared with something already
      // written becomes a key only.
      Program$$Parcelable.write(scheduleItem$$2.getProgram(), parcel, flags, identityMap);
      if (scheduleItem$$2.getType() == null) {
        parcel.writeString(null);
      } else {
        parcel.writeString(scheduleItem$$2.getType());
      }
      parcel.writeInt(scheduleItem$$2.isSelected() ? 1 : 0);
      parcel.writeInt(scheduleItem$$2.isScheduledForAlert() ? 1 : 0);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public ScheduleItem getParcel() {
    return scheduleItem$$0;
  }

  public static ScheduleItem read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // A known identity returns the object already built. A key that is still only reserved means
    // the read has looped back into an object under construction, so it throws.
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (ScheduleItem) identityMap.get(identity);
    } else {
      // The slot is reserved and then filled with the empty item before the fields are read, so
      // references back to this item met during the nested Program read resolve to it.
      int key = identityMap.reserve();
      ScheduleItem scheduleItem$$2 = new ScheduleItem();
      identityMap.put(key, scheduleItem$$2);
      scheduleItem$$2.setDate(parcel.readLong());
      scheduleItem$$2.setName(parcel.readString());
      scheduleItem$$2.setId(parcel.readInt());
      scheduleItem$$2.setProgram(Program$$Parcelable.read(parcel, identityMap));
      scheduleItem$$2.setType(parcel.readString());
      // Booleans were written as 1 or 0, so any other value reads as false.
      scheduleItem$$2.setSelected(parcel.readInt() == 1);
      scheduleItem$$2.setScheduledForAlert(parcel.readInt() == 1);
      identityMap.put(identity, scheduleItem$$2);
      return scheduleItem$$2;
    }
  }
}

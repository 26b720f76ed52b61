/*
 * Wraps a Preview for an Android Parcel using Parceler's identity scheme, in the same way as the
 * other wrappers here. write emits an identity int and then twelve fields. The QualityLink list is
 * written as a count followed by each link through QualityLink's own writer, sharing one
 * IdentityCollection. read must consume the fields in exactly the written order, so adding or
 * moving a field means changing both methods together. CREATOR rebuilds the wrapper on the
 * receiving side.
 */
package tv.talnetra.b2c.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Preview$$Parcelable implements Parcelable, ParcelWrapper<tv.talnetra.b2c.model.Preview> {

private tv.talnetra.b2c.model.Preview preview;

public Preview$$Parcelable(tv.talnetra.b2c.model.Preview preview) {
  this.preview = preview;
}

@Override
public int describeContents() {
  return 0;
}

@Override
public void writeToParcel(Parcel parcel, int flags) {
  write(preview, parcel, flags, new IdentityCollection());
}

public static void write(tv.talnetra.b2c.model.Preview preview, Parcel parcel, int flags, IdentityCollection identityMap) {
  int identity = identityMap.getKey(preview);
  if (identity != -1) {
  parcel.writeInt(identity);
  } else {
  parcel.writeInt(identityMap.put(preview));
  parcel.writeLong(preview.getDate());
  parcel.writeString(preview.getImage());
  // A null list is written as count -1 and read turns any negative count back into null. An empty
  // list writes 0 and reads back as an empty ArrayList, so null and empty stay distinct.
  if (preview.getQualityLinks() == null) {
    parcel.writeInt(-1);
  } else {
    parcel.writeInt(preview.getQualityLinks().size());
    for (tv.talnetra.b2c.model.QualityLink qualityLink : preview.getQualityLinks()) {
      // Passing the same identity map lets a link that appears twice be written once and restored
      // as one shared object.
      tv.talnetra.b2c.model.QualityLink$$Parcelable.write(qualityLink, parcel, flags, identityMap);
    }
  }
  // Booleans are written as 1 or 0, and read maps only 1 to true.
  parcel.writeInt(preview.getShowPricing() ? 1 : 0);
  parcel.writeString(preview.getSubTitle());
  parcel.writeInt(preview.isHasSchedule() ? 1 : 0);
  parcel.writeInt(preview.getId());
  parcel.writeString(preview.getVideo());
  parcel.writeInt(preview.isLiveStream() ? 1 : 0);
  parcel.writeInt(preview.getDrawerIndex());
  parcel.writeString(preview.getTitle());
  parcel.writeString(preview.getDescript());
  }
}

@Override
public tv.talnetra.b2c.model.Preview getParcel() {
  return preview;
}

public static final Parcelable.Creator<Preview$$Parcelable> CREATOR = new Parcelable.Creator<tv.talnetra.b2c.model.Preview$$Parcelable>() {
  @Override
  public tv.talnetra.b2c.model.Preview$$Parcelable createFromParcel(Parcel parcel) {
    return new tv.talnetra.b2c.model.Preview$$Parcelable(read(parcel, new IdentityCollection()));
  }
  @Override
  public tv.talnetra.b2c.model.Preview$$Parcelable[] newArray(int size) {
    return new tv.talnetra.b2c.model.Preview$$Parcelable[size];
  }
};

public static tv.talnetra.b2c.model.Preview read(Parcel parcel, IdentityCollection identityMap) {
  int identity = parcel.readInt();
  if (identityMap.containsKey(identity)) {
    if (identityMap.isReserved(identity)) {
      throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
    }
    return (tv.talnetra.b2c.model.Preview)identityMap.get(identity);
  }
  
  int reservation = identityMap.reserve();
  tv.talnetra.b2c.model.Preview preview;
  
  preview = new tv.talnetra.b2c.model.Preview();
  // The empty Preview is stored under the reservation before any field or nested link is read, so
  // a loop back to it is detected rather than read forever.
  identityMap.put(reservation, preview);
  preview.setDate(parcel.readLong());
  preview.setImage(parcel.readString());
  List<tv.talnetra.b2c.model.QualityLink> qualityLinks;
  int count = parcel.readInt();
  if (count < 0) {
    qualityLinks = null;
  } else {
    // The capacity is preset to the written count, and exactly that many links are read before the
    // next field.
    qualityLinks = new ArrayList<tv.talnetra.b2c.model.QualityLink>(count);
    for (int i = 0; i < count; i++)
    qualityLinks.add(tv.talnetra.b2c.model.QualityLink$$Parcelable.read(parcel, identityMap));
  }
  preview.setQualityLinks(qualityLinks);
  preview.setShowPricing(parcel.readInt() == 1);
  preview.setSubTitle(parcel.readString());
  preview.setHasSchedule(parcel.readInt() == 1);
  preview.setId(parcel.readInt());
  preview.setVideo(parcel.readString());
  preview.setLiveStream(parcel.readInt() == 1);
  preview.setDrawerIndex(parcel.readInt());
  preview.setTitle(parcel.readString());
  preview.setDescript(parcel.readString());
  // Maps the writer's key to this instance so later back-references in the same parcel return it.
  identityMap.put(identity, preview);
  return preview;
}
}

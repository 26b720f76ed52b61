/*
 * Wraps an IntroFragmentData so it can be carried in an Android Parcel using Parceler's identity
 * scheme. write emits an identity int followed by color, the last flag, description and title, and
 * read consumes them in exactly that order. The IdentityCollection lets an instance met twice in
 * one parcel be written once and later referenced only by its key. CREATOR is what Android calls
 * to rebuild the wrapper from a parcel.
 */
package tv.talnetra.b2c.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class IntroFragmentData$$Parcelable implements Parcelable, ParcelWrapper<tv.talnetra.b2c.model.IntroFragmentData> {

private tv.talnetra.b2c.model.IntroFragmentData introFragmentData;

public IntroFragmentData$$Parcelable(tv.talnetra.b2c.model.IntroFragmentData introFragmentData) {
  this.introFragmentData = introFragmentData;
}

@Override
public int describeContents() {
  return 0;
}

@Override
public void writeToParcel(Parcel parcel, int flags) {
  write(introFragmentData, parcel, flags, new IdentityCollection());
}

public static void write(tv.talnetra.b2c.model.IntroFragmentData introFragmentData, Parcel parcel, int flags, IdentityCollection identityMap) {
  // getKey returns -1 for an instance not yet written. A repeat writes only its earlier key, and
  // read then returns the object already built for it.
  int identity = identityMap.getKey(introFragmentData);
  if (identity != -1) {
  parcel.writeInt(identity);
  } else {
  parcel.writeInt(identityMap.put(introFragmentData));
  parcel.writeInt(introFragmentData.getColor());
  // Booleans travel as ints, and read treats only 1 as true.
  parcel.writeInt(introFragmentData.isLast() ? 1 : 0);
  parcel.writeString(introFragmentData.getDescription());
  parcel.writeString(introFragmentData.getTitle());
  }
}

@Override
public tv.talnetra.b2c.model.IntroFragmentData getParcel() {
  return introFragmentData;
}

public static final Parcelable.Creator<IntroFragmentData$$Parcelable> CREATOR = new Parcelable.Creator<tv.talnetra.b2c.model.IntroFragmentData$$Parcelable>() {
  @Override
  public tv.talnetra.b2c.model.IntroFragmentData$$Parcelable createFromParcel(Parcel parcel) {
    return new tv.talnetra.b2c.model.IntroFragmentData$$Parcelable(read(parcel, new IdentityCollection()));
  }
  @Override
  public tv.talnetra.b2c.model.IntroFragmentData$$Parcelable[] newArray(int size) {
    return new tv.talnetra.b2c.model.IntroFragmentData$$Parcelable[size];
  }
};

public static tv.talnetra.b2c.model.IntroFragmentData read(Parcel parcel, IdentityCollection identityMap) {
  int identity = parcel.readInt();
  // A known identity either returns the finished object or, if it is still reserved mid-build,
  // means the instance refers back to itself, so reading stops with an exception.
  if (identityMap.containsKey(identity)) {
    if (identityMap.isReserved(identity)) {
      throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
    }
    return (tv.talnetra.b2c.model.IntroFragmentData)identityMap.get(identity);
  }
  
  // The slot is reserved and filled before the fields are read, so a nested read that meets the
  // same instance finds it in the map.
  int reservation = identityMap.reserve();
  tv.talnetra.b2c.model.IntroFragmentData introFragmentData;
  
  introFragmentData = new tv.talnetra.b2c.model.IntroFragmentData();
  identityMap.put(reservation, introFragmentData);
  introFragmentData.setColor(parcel.readInt());
  introFragmentData.setLast(parcel.readInt() == 1);
  introFragmentData.setDescription(parcel.readString());
  introFragmentData.setTitle(parcel.readString());
  // Registers the object under the key chosen by the writer, so later references to that key
  // resolve to this instance.
  identityMap.put(identity, introFragmentData);
  return introFragmentData;
}
}

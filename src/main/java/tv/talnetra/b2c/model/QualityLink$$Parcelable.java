/*
 * Moves a QualityLink through an Android Parcel using Parceler's identity scheme. Each instance is
 * written once behind an integer key, and later references to the same object write only that key.
 * write and read must handle the fields in the same order: size, link, then quality.
 */
package tv.talnetra.b2c.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class QualityLink$$Parcelable implements Parcelable, ParcelWrapper<QualityLink> {
  private QualityLink qualityLink;

  public static final Parcelable.Creator<QualityLink$$Parcelable> CREATOR = new Creator<QualityLink$$Parcelable>() {
    @Override
    public QualityLink$$Parcelable createFromParcel(Parcel parcel) {
      return new QualityLink$$Parcelable(read(parcel, new IdentityCollection()));
    }


    @Override
    public QualityLink$$Parcelable[] newArray(int size) {
      return new QualityLink$$Parcelable[size];
    }
  };

  public QualityLink$$Parcelable(QualityLink qualityLink) {
    this.qualityLink = qualityLink;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(qualityLink, parcel, flags, new IdentityCollection());
  }

  public static void write(QualityLink qualityLink, Parcel parcel, int flags, IdentityCollection identityMap) {
    // getKey gives -1 for an object not yet in this map. A known object writes just its key, so
    // read hands back the instance it already built.
    int identity = identityMap.getKey(qualityLink);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(qualityLink));
      parcel.writeLong(qualityLink.getSize());
      parcel.writeString(qualityLink.getLink());
      parcel.writeString(qualityLink.getQuality());
    }
  }

  public static QualityLink read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      return (QualityLink) identityMap.get(identity);
    } else {
      // The key is reserved and bound to the new instance before its fields are read. Meeting a
      // key that is still reserved means an instance refers to itself while being built, and read
      // reports that as an error.
      int reservedKey = identityMap.reserve();
      QualityLink qualityLink = new QualityLink();
      identityMap.put(reservedKey, qualityLink);
      qualityLink.setSize(parcel.readLong());
      qualityLink.setLink(parcel.readString());
      qualityLink.setQuality(parcel.readString());
      identityMap.put(identity, qualityLink);
      return qualityLink;
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public QualityLink getParcel() {
    return qualityLink;
  }
}

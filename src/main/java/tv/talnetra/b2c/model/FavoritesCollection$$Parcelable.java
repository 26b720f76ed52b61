/*
 * Parceler wrapper that writes a FavoritesCollection into an Android Parcel and rebuilds it. write
 * and read share one layout: an identity key, then, only the first time an object is seen, its int
 * id and three strings. The IdentityCollection passed through both lets an object met twice in one
 * write be sent once and restored as one shared instance.
 */
package tv.talnetra.b2c.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Carries a FavoritesCollection between screens: its id, name, image and joined episode ids, in
 * the order read expects.
 */
public class FavoritesCollection$$Parcelable implements Parcelable, ParcelWrapper<FavoritesCollection> {
  private FavoritesCollection favoritesCollection;

  public static final Parcelable.Creator<FavoritesCollection$$Parcelable> CREATOR = new Creator<FavoritesCollection$$Parcelable>() {
    @Override
    public FavoritesCollection$$Parcelable createFromParcel(Parcel parcel) {
      // Each parcel gets a new IdentityCollection, so sharing by key holds only within one parcel.
      return new FavoritesCollection$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public FavoritesCollection$$Parcelable[] newArray(int size) {
      return new FavoritesCollection$$Parcelable[size];
    }
  };

  public FavoritesCollection$$Parcelable(FavoritesCollection favoritesCollection) {
    this.favoritesCollection = favoritesCollection;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(favoritesCollection, parcel, flags, new IdentityCollection());
  }

  public static void write(FavoritesCollection favoritesCollection, Parcel parcel, int flags, IdentityCollection identityMap) {
    // getKey returns -1 for an object not yet written. A known object is written as its key alone,
    // with no fields after it.
    int identity = identityMap.getKey(favoritesCollection);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(favoritesCollection));
      parcel.writeInt(favoritesCollection.getId());
      parcel.writeString(favoritesCollection.getCollectionName());
      parcel.writeString(favoritesCollection.getCollectionImage());
      parcel.writeString(favoritesCollection.getEpisodeIds());
    }
  }

  public static FavoritesCollection read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      // A reserved key belongs to an object that is still being built, so meeting it again means a
      // cycle and reading stops with an exception.
      if (identityMap.isReserved(identity)) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      return (FavoritesCollection) identityMap.get(identity);
    } else {
      // Reserving first marks the new object as in progress before its fields are read. Fields are
      // then read in the order write used, int first, so a change to one method must be copied to
      // the other.
      int reservedKey = identityMap.reserve();
      FavoritesCollection favoritesCollection = new FavoritesCollection();
      identityMap.put(reservedKey, favoritesCollection);
      favoritesCollection.setId(parcel.readInt());
      favoritesCollection.setCollectionName(parcel.readString());
      favoritesCollection.setCollectionImage(parcel.readString());
      favoritesCollection.setEpisodeIds(parcel.readString());
      // Also registers the object under the key read from the parcel, so a later reference to that
      // key returns this same instance.
      identityMap.put(identity, favoritesCollection);
      return favoritesCollection;
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public FavoritesCollection getParcel() {
    return favoritesCollection;
  }
}

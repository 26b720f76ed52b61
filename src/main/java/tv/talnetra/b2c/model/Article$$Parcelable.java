/*
 * Wraps an Article so it can be passed through an Android Parcel. write stores the fields behind
 * an identity key, read rebuilds an Article from them, and CREATOR calls read when the platform
 * unparcels. Each top-level call shares one IdentityCollection, so an Article already handled in
 * that pass is sent as its key alone and comes back as the same instance. write and read must
 * handle the fields in exactly the same order.
 */
package tv.talnetra.b2c.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class  Article$$Parcelable implements Parcelable, ParcelWrapper<Article> {

  /**
   * Platform entry point for unparcelling; each call starts a fresh IdentityCollection, so
   * identities never carry over from one parcel to another.
   */
  public static final Parcelable.Creator<Article$$Parcelable> CREATOR = new Creator<Article$$Parcelable>() {

    @Override
    public Article$$Parcelable[] newArray(int size) {
        return new Article$$Parcelable[size];
    }

    @Override
    public Article$$Parcelable createFromParcel(Parcel parcel) {
        return new Article$$Parcelable(read(parcel, new IdentityCollection()));
    }
  };

  private Article article;

  public Article$$Parcelable(Article article) {
    this.article = article;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(article, parcel, flags, new IdentityCollection());
  }

  public static void write(Article article, Parcel parcel, int flags, IdentityCollection identityMap) {

      // A key of -1 means this Article has not been written in this pass, so its fields follow;
      // otherwise only the key is written.
      int identity = identityMap.getKey(article);

      if (identity != -1) {
          parcel.writeInt(identity);
      } else {
          parcel.writeInt(identityMap.put(article));
          // The field order is date, image, link, id, title, content and must match the reads in
          // read, or each value lands in the wrong setter.
          parcel.writeLong(article.getDate());
          parcel.writeString(article.getImage());
          parcel.writeString(article.getLink());
          parcel.writeString(article.getId());
          parcel.writeString(article.getTitle());
          parcel.writeString(article.getContent());
      }
  }

  public static Article read(Parcel parcel, IdentityCollection identityMap) {
      int identity = parcel.readInt();

      // A known key means this Article was already read from this parcel, so the stored instance
      // is returned and no fields are consumed; a key that is only reserved means a loop was met,
      // and reading throws.
      if (identityMap.containsKey(identity)) {
          if (identityMap.isReserved(identity)) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
          return (Article) identityMap.get(identity);
      }

      int reservation = identityMap.reserve();
      Article article = new Article();
      identityMap.put(reservation, article);
      article.setDate(parcel.readLong());
      article.setImage(parcel.readString());
      article.setLink(parcel.readString());
      article.setId(parcel.readString());
      article.setTitle(parcel.readString());
      article.setContent(parcel.readString());
      identityMap.put(identity, article);
      return article;
  }

  /**
   * No file descriptors are carried, so the content flags are 0.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public Article getParcel() {
    return article;
  }

}

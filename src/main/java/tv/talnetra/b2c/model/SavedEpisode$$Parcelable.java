/*
 * Turns a SavedEpisode into Parcel values and back, writing and reading fields in one fixed
 * sequence so the two sides line up. write and read are static and take a shared
 * IdentityCollection, so an instance met a second time in the same parcel is sent as its key alone
 * and read back as the same object. The episode's Program is nested through Program$$Parcelable
 * with the same map. The wrapper instance only holds the episode for the Android Parcelable
 * contract.
 */
package tv.talnetra.b2c.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Carries a SavedEpisode to DownloadService. The link-to-file map is not written: the service
 * fills it after reading. read takes the fields in the order write puts them.
 */
public class SavedEpisode$$Parcelable implements Parcelable, ParcelWrapper<SavedEpisode> {
  private SavedEpisode savedEpisode;

  /**
   * Each createFromParcel starts a new IdentityCollection, so identity keys never carry over from
   * one parcel to another.
   */
  public static final Parcelable.Creator<SavedEpisode$$Parcelable> CREATOR = new Creator<SavedEpisode$$Parcelable>() {
    @Override
    public SavedEpisode$$Parcelable createFromParcel(Parcel parcel) {
      return new SavedEpisode$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public SavedEpisode$$Parcelable[] newArray(int size) {
      return new SavedEpisode$$Parcelable[size];
    }
  };

  public SavedEpisode$$Parcelable(SavedEpisode savedEpisode) {
    this.savedEpisode = savedEpisode;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(savedEpisode, parcel, flags, new IdentityCollection());
  }

  public static void write(SavedEpisode savedEpisode, Parcel parcel, int flags, IdentityCollection identityMap) {
    // -1 means this episode has not been written yet in this parcel; any other value is the key it
    // got the first time.
    int identity = identityMap.getKey(savedEpisode);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      // The key from put goes first, so read can tell a new instance from a repeat before reading
      // any field.
      parcel.writeInt(identityMap.put(savedEpisode));
      parcel.writeString(savedEpisode.getEpisodeId());
      parcel.writeString(savedEpisode.getEpisodeTitle());
      parcel.writeString(savedEpisode.getProgramTitle());
      parcel.writeString(savedEpisode.getEpisodeLink());
      parcel.writeString(savedEpisode.getProgramImageLink());
      parcel.writeString(savedEpisode.getEpisodeImage());
      parcel.writeString(savedEpisode.getEpisodeFolderPath());
      parcel.writeString(savedEpisode.getEpisodeFilePath());
      parcel.writeLong(savedEpisode.getEpisodeSize());
      parcel.writeInt(savedEpisode.isQaEpisode() ? 1 : 0);
      // -1 stands for a null isDownloaded.
      parcel.writeInt(savedEpisode.isDownloaded() == null ? -1 : savedEpisode.isDownloaded() ? 1 : 0);
      parcel.writeInt(savedEpisode.isPaused() ? 1 : 0);
      parcel.writeInt(savedEpisode.getPercentDownloaded());
      parcel.writeString(savedEpisode.getCategory());
      parcel.writeInt(savedEpisode.isDownloading() ? 1 : 0);
      parcel.writeInt(savedEpisode.isWatched() ? 1 : 0);
      parcel.writeInt(savedEpisode.getDownloadPercentage());
      parcel.writeString(savedEpisode.getIdVimeoVideo());
      parcel.writeString(savedEpisode.getStatus());
      // Passing the same identityMap means a Program shared by several episodes in one parcel is
      // written out in full only once.
      Program$$Parcelable.write(savedEpisode.getProgram(), parcel, flags, identityMap);
    }
  }

  public static SavedEpisode read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // A key already in the map means this episode was read earlier in the same parcel, so the
    // earlier object is returned instead of reading fields again.
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      return (SavedEpisode) identityMap.get(identity);
    } else {
      // The empty episode is stored under a freshly reserved key before any field is read, and
      // under the parcel's own key at the end, once it is complete.
      int reservedKey = identityMap.reserve();
      SavedEpisode savedEpisode = new SavedEpisode();
      identityMap.put(reservedKey, savedEpisode);
      savedEpisode.setEpisodeId(parcel.readString());
      savedEpisode.setEpisodeTitle(parcel.readString());
      savedEpisode.setProgramTitle(parcel.readString());
      savedEpisode.setEpisodeLink(parcel.readString());
      savedEpisode.setProgramImageLink(parcel.readString());
      savedEpisode.setEpisodeImage(parcel.readString());
      savedEpisode.setEpisodeFolderPath(parcel.readString());
      savedEpisode.setEpisodeFilePath(parcel.readString());
      savedEpisode.setEpisodeSize(parcel.readLong());
      savedEpisode.setQaEpisode(parcel.readInt() == 1);
      int downloaded = parcel.readInt();
      // Maps the three written values back: -1 to null, 1 to true and any other value to false.
      savedEpisode.setDownloaded(downloaded < 0 ? null : downloaded == 1);
      savedEpisode.setPaused(parcel.readInt() == 1);
      savedEpisode.setPercentDownloaded(parcel.readInt());
      savedEpisode.setCategory(parcel.readString());
      savedEpisode.setDownloading(parcel.readInt() == 1);
      savedEpisode.setWatched(parcel.readInt() == 1);
      savedEpisode.setDownloadPercentage(parcel.readInt());
      savedEpisode.setIdVimeoVideo(parcel.readString());
      savedEpisode.setStatus(parcel.readString());
      // Reads the nested Program with the same map, as write wrote it last.
      savedEpisode.setProgram(Program$$Parcelable.read(parcel, identityMap));
      identityMap.put(identity, savedEpisode);
      return savedEpisode;
    }
  }

  @Override
  public int describeContents() {
    // 0 says the parcel holds no file descriptors.
    return 0;
  }

  @Override
  public SavedEpisode getParcel() {
    // Returns the wrapped episode object itself.
    return savedEpisode;
  }
}

/*
 * Turns an Episode into Parcel data and back for the Parceler library, writing and reading the
 * fields in one fixed order. An IdentityCollection tracks every object already handled. An
 * instance that has already been written is stored only as its integer key, and on reading that
 * key returns the earlier object. Nested QualityLink and Program objects go through their own
 * wrappers with the same identity collection, so shared references survive the round trip. read
 * must consume values in exactly the order write produces them.
 */
package tv.talnetra.b2c.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Episode$$Parcelable implements Parcelable, ParcelWrapper<Episode> {
  /**
   * The wrapped instance; it is set by the constructor and handed out unchanged by getParcel.
   */
  private Episode episode;

  public static final Parcelable.Creator<Episode$$Parcelable> CREATOR = new Parcelable.Creator<Episode$$Parcelable>() {
    @Override
    public Episode$$Parcelable createFromParcel(Parcel parcel) {
      // A fresh IdentityCollection per top-level parcel keeps identity keys local to that one
      // parcel.
      return new Episode$$Parcelable(Episode$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public Episode$$Parcelable[] newArray(int size) {
      return new Episode$$Parcelable[size];
    }
  };

  public Episode$$Parcelable(Episode episode) {
    this.episode = episode;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    Episode$$Parcelable.write(episode, parcel, flags, new IdentityCollection());
  }

  public static void write(Episode episode, Parcel parcel, int flags, IdentityCollection identityMap) {
    // -1 means this Episode has not been written yet in this parcel; otherwise only its key is
    // written, and read resolves it to the instance built earlier.
    int identity = identityMap.getKey(episode);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      
      // The new key is written before the fields, so read can register the object under that key
      // before it reads any nested objects that may point back to it.
      parcel.writeInt(identityMap.put(episode));
      parcel.writeString(episode.getImg());
      // Booleans travel as 1 or 0; read treats only 1 as true.
      parcel.writeInt(episode.isPaused() ? 1 : 0);
      if (episode.getVideos() == null) {
        // -1 marks a null list, so it stays distinct from an empty list, which is written as size
        // 0 with no elements.
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(episode.getVideos().size());
        for (QualityLink id : episode.getVideos()){
          QualityLink$$Parcelable.write(id, parcel, flags, identityMap);
        }
      }
      parcel.writeString(episode.getTitle());
      parcel.writeInt(episode.isDownloaded() ? 1 : 0);
      parcel.writeString(episode.getIdVimeoVideo());
      parcel.writeString(episode.getProgramTitle());
      parcel.writeInt(episode.isWatched() ? 1 : 0);
      parcel.writeString(episode.getDirectoryPath());
      parcel.writeInt(episode.isDownloading() ? 1 : 0);
      parcel.writeString(episode.getDownloadLink());
      // The program is written with the same identity collection, so a program that refers back to
      // this episode writes only its key instead of recursing.
      Program$$Parcelable.write(episode.getEpisodeProgram(), parcel, flags, identityMap);
      parcel.writeString(episode.getLocalPath());
      parcel.writeInt(episode.isQaEpisode() ? 1 : 0);
      parcel.writeString(episode.getId());
      parcel.writeInt(episode.isFree() ? 1 : 0);
      parcel.writeString(episode.getCategory());
      parcel.writeInt(episode.getDownloadPercentage());
      parcel.writeString(episode.getStatus());
      parcel.writeInt(episode.isFavorited() ? 1 : 0);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public Episode getParcel() {
    return episode;
  }

  public static Episode read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // A key already present is either still reserved, meaning the object is mid-construction and
    // cannot be returned, or it maps to a finished instance that is returned as is.
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (Episode) identityMap.get(identity);
    } else {
      // The empty Episode is registered under a reservation before any field is read, so nested
      // reads that meet this episode's key find an object rather than recursing.
      int reservation = identityMap.reserve();
      Episode episode = new Episode();

      identityMap.put(reservation, episode);
      // Each read mirrors the matching write field for field; swapping the order on only one side
      // would shift every later value into the wrong field.
      episode.setImg(parcel.readString());
      episode.setPaused(parcel.readInt() == 1);
      int size = parcel.readInt();
      // For a negative size the list stays null and the loop below does not run, so the null is
      // never dereferenced.
      List<QualityLink> videos = size < 0 ? null : new ArrayList<QualityLink>(size);
      for (int i = 0; i < size; i++) {
        videos.add(QualityLink$$Parcelable.read(parcel, identityMap));
      }

      episode.setVideos(videos);
      episode.setTitle(parcel.readString());
      episode.setDownloaded(parcel.readInt() == 1);
      episode.setIdVimeoVideo(parcel.readString());
      episode.setProgramTitle(parcel.readString());
      episode.setWatched(parcel.readInt() == 1);
      episode.setDirectoryPath(parcel.readString());
      episode.setDownloading(parcel.readInt() == 1);
      episode.setDownloadLink(parcel.readString());
      episode.setEpisodeProgram(Program$$Parcelable.read(parcel, identityMap));
      episode.setLocalPath(parcel.readString());
      episode.setQaEpisode(parcel.readInt() == 1);
      episode.setId(parcel.readString());
      episode.setFree(parcel.readInt() == 1);
      episode.setCategory(parcel.readString());
      episode.setDownloadPercentage(parcel.readInt());
      episode.setStatus(parcel.readString());
      episode.setFavorited(parcel.readInt() == 1);
      // Registers the finished instance under the key read from the parcel, so later references to
      // that key return it.
      identityMap.put(identity, episode);
      return episode;
    }
  }
}

/*
 * Holds an episode's metadata, download state and playback flags as mutable fields, together with
 * optional QualityLink videos and an optional parent Program. The full constructor and the setters
 * for nine string fields reject null, while category, videos and episodeProgram accept it. The
 * no-argument constructor builds an all-default instance through the mask constructor, and that is
 * the instance Episode$$Parcelable fills through the setters. isForKids derives a kids flag from
 * the episode's own category or its program's category. Two conversion methods copy selected
 * fields into FavoritedEpisode and SavedEpisode.
 */
package tv.talnetra.b2c.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

/**
 * Episode$$Parcelable relies on the no-argument constructor and the public setters to rebuild
 * instances.
 */
@Parcel
public final class Episode {
   private String category;
   private int downloadPercentage;
   private boolean isDownloaded;
   private boolean isDownloading;
   private boolean isFavorited;
   private boolean isFree;
   private boolean isPaused;
   private boolean isQaEpisode;
   private boolean isWatched;
   private Program episodeProgram;
   private String id;
   private String idVimeoVideo;
   private String img;
   private String programTitle;
   private String status;
   private String title;
   private String directoryPath;
   private String downloadLink;
   private String localPath;
   private List<QualityLink> videos;

   public Episode() {
      // 1048575 is 2^20 - 1, which sets all 20 mask bits, so every null, false and 0 passed here
      // is replaced by a default: "" for the strings, a new empty list for videos, false, 0, and
      // null for episodeProgram.
      this(null, null, null, null, null, false, null, null, false, false, 0, false, null, false, null, null, false, false, null, null, 1048575, null);
   }

   /**
    * The nine checked strings make this constructor throw on null; videos, episodeProgram and
    * category are not checked and may be null.
    */
   public Episode(String id, String title, String img, String idVimeoVideo, String programTitle, boolean isFree, String status, List<QualityLink> videos, boolean isDownloading, boolean isDownloaded, int downloadPercentage, boolean isWatched, String localPath, boolean isPaused, String downloadLink, String directoryPath, boolean isFavorited, boolean isQaEpisode, Program episodeProgram, String category) {
      Intrinsics.checkParameterIsNotNull(id, "id");
      Intrinsics.checkParameterIsNotNull(title, "title");
      Intrinsics.checkParameterIsNotNull(img, "img");
      Intrinsics.checkParameterIsNotNull(idVimeoVideo, "idVimeoVideo");
      Intrinsics.checkParameterIsNotNull(programTitle, "programTitle");
      Intrinsics.checkParameterIsNotNull(status, "status");
      Intrinsics.checkParameterIsNotNull(localPath, "localPath");
      Intrinsics.checkParameterIsNotNull(downloadLink, "downloadLink");
      Intrinsics.checkParameterIsNotNull(directoryPath, "directoryPath");
      this.id = id;
      this.title = title;
      this.img = img;
      this.idVimeoVideo = idVimeoVideo;
      this.programTitle = programTitle;
      this.isFree = isFree;
      this.status = status;
      this.videos = videos;
      this.isDownloading = isDownloading;
      this.isDownloaded = isDownloaded;
      this.downloadPercentage = downloadPercentage;
      this.isWatched = isWatched;
      this.localPath = localPath;
      this.isPaused = isPaused;
      this.downloadLink = downloadLink;
      this.directoryPath = directoryPath;
      this.isFavorited = isFavorited;
      this.isQaEpisode = isQaEpisode;
      this.episodeProgram = episodeProgram;
      this.category = category;
   }

   // Each set bit in the mask replaces the matching parameter with its default value.
   public Episode(String id, String title, String img, String idVimeoVideo, String programTitle, boolean isFree, String status, List videos, boolean isDownloading, boolean isDownloaded, int downloadPercentage, boolean isWatched, String localPath, boolean isPaused, String downloadLink, String directoryPath, boolean isFavorited, boolean isQaEpisode, Program episodeProgram, String category, int mask, DefaultConstructorMarker marker) {
      // For example, mask 129 (1 + 128) sets id to "" and videos to a new empty list, and keeps
      // every other argument as passed.
      this((mask & 1) != 0 ? "" : id,
            (mask & 2) != 0 ? "" : title,
            (mask & 4) != 0 ? "" : img,
            (mask & 8) != 0 ? "" : idVimeoVideo,
            (mask & 16) != 0 ? "" : programTitle,
            (mask & 32) != 0 ? false : isFree,
            (mask & 64) != 0 ? "" : status,
            (mask & 128) != 0 ? (List) new ArrayList() : videos,
            (mask & 256) != 0 ? false : isDownloading,
            (mask & 512) != 0 ? false : isDownloaded,
            (mask & 1024) != 0 ? 0 : downloadPercentage,
            (mask & 2048) != 0 ? false : isWatched,
            (mask & 4096) != 0 ? "" : localPath,
            (mask & 8192) != 0 ? false : isPaused,
            (mask & 16384) != 0 ? "" : downloadLink,
            (mask & 32768) != 0 ? "" : directoryPath,
            (mask & 65536) != 0 ? false : isFavorited,
            (mask & 131072) != 0 ? false : isQaEpisode,
            (mask & 262144) != 0 ? (Program) null : episodeProgram,
            (mask & 524288) != 0 ? "" : category);
   }

   public final String getCategory() {
      return this.category;
   }

   public final String getDirectoryPath() {
      return this.directoryPath;
   }

   public final String getDownloadLink() {
      return this.downloadLink;
   }

   public final int getDownloadPercentage() {
      return this.downloadPercentage;
   }

   public final Program getEpisodeProgram() {
      return this.episodeProgram;
   }

   public final String getId() {
      return this.id;
   }

   public final String getIdVimeoVideo() {
      return this.idVimeoVideo;
   }

   public final String getImg() {
      return this.img;
   }

   public final String getLocalPath() {
      return this.localPath;
   }

   public final String getProgramTitle() {
      return this.programTitle;
   }

   public final String getStatus() {
      return this.status;
   }

   public final String getTitle() {
      return this.title;
   }

   public final List<QualityLink> getVideos() {
      return this.videos;
   }

   public final boolean isDownloaded() {
      return this.isDownloaded;
   }

   public final boolean isDownloading() {
      return this.isDownloading;
   }

   public final boolean isFavorited() {
      return this.isFavorited;
   }

   /**
    * The result is true when the episode's own category equals "For kids"; otherwise it falls back
    * to the program's category. For example, an episode with category "Drama" whose program has
    * "For kids" returns true.
    */
   public final boolean isForKids() {
      boolean forKids;
      check: {
         if(!Intrinsics.areEqual(this.category, "For kids")) {
            String programCategory;
            Program program = this.episodeProgram;
            // A missing program counts as a null category, which areEqual treats as unequal to
            // "For kids", so the result is false.
            if(program != null) {
               programCategory = program.getCategory();
            } else {
               programCategory = null;
            }

            if(!Intrinsics.areEqual(programCategory, "For kids")) {
               forKids = false;
               // Leaving the labelled block skips the assignment of true below.
               break check;
            }
         }

         forKids = true;
      }

      return forKids;
   }

   public final boolean isFree() {
      return this.isFree;
   }

   public final boolean isPaused() {
      return this.isPaused;
   }

   public final boolean isQaEpisode() {
      return this.isQaEpisode;
   }

   public final boolean isWatched() {
      return this.isWatched;
   }

   /**
    * Unlike the other string setters there is no null check, which matches category being nullable
    * in the full constructor.
    */
   public final void setCategory(String category) {
      this.category = category;
   }

   public final void setDirectoryPath(String directoryPath) {
      // Episode$$Parcelable.read passes readString results straight into setters like this one, so
      // a null written for any of these nine fields makes reading throw.
      Intrinsics.checkParameterIsNotNull(directoryPath, "<set-?>");
      this.directoryPath = directoryPath;
   }

   public final void setDownloadLink(String downloadLink) {
      Intrinsics.checkParameterIsNotNull(downloadLink, "<set-?>");
      this.downloadLink = downloadLink;
   }

   public final void setDownloadPercentage(int downloadPercentage) {
      this.downloadPercentage = downloadPercentage;
   }

   public final void setDownloaded(boolean isDownloaded) {
      this.isDownloaded = isDownloaded;
   }

   public final void setDownloading(boolean isDownloading) {
      this.isDownloading = isDownloading;
   }

   public final void setEpisodeProgram(Program episodeProgram) {
      this.episodeProgram = episodeProgram;
   }

   public final void setFavorited(boolean isFavorited) {
      this.isFavorited = isFavorited;
   }

   public final void setFree(boolean isFree) {
      this.isFree = isFree;
   }

   public final void setId(String id) {
      Intrinsics.checkParameterIsNotNull(id, "<set-?>");
      this.id = id;
   }

   public final void setIdVimeoVideo(String idVimeoVideo) {
      Intrinsics.checkParameterIsNotNull(idVimeoVideo, "<set-?>");
      this.idVimeoVideo = idVimeoVideo;
   }

   public final void setImg(String img) {
      Intrinsics.checkParameterIsNotNull(img, "<set-?>");
      this.img = img;
   }

   public final void setLocalPath(String localPath) {
      Intrinsics.checkParameterIsNotNull(localPath, "<set-?>");
      this.localPath = localPath;
   }

   public final void setPaused(boolean isPaused) {
      this.isPaused = isPaused;
   }

   public final void setProgramTitle(String programTitle) {
      Intrinsics.checkParameterIsNotNull(programTitle, "<set-?>");
      this.programTitle = programTitle;
   }

   public final void setQaEpisode(boolean isQaEpisode) {
      this.isQaEpisode = isQaEpisode;
   }

   public final void setStatus(String status) {
      Intrinsics.checkParameterIsNotNull(status, "<set-?>");
      this.status = status;
   }

   public final void setTitle(String title) {
      Intrinsics.checkParameterIsNotNull(title, "<set-?>");
      this.title = title;
   }

   /**
    * Accepts null, which Episode$$Parcelable writes as size -1 and reads back as null.
    */
   public final void setVideos(List<QualityLink> videos) {
      this.videos = videos;
   }

   public final void setWatched(boolean isWatched) {
      this.isWatched = isWatched;
   }

   public final FavoritedEpisode toFavoritedEpisode(String programImage) {
      Intrinsics.checkParameterIsNotNull(programImage, "programImage");
      // Only id, title, programTitle, idVimeoVideo, isQaEpisode and category are carried over,
      // along with the caller's programImage; download and playback state is dropped.
      return new FavoritedEpisode(this.id, this.title, this.programTitle, programImage, this.idVimeoVideo, this.isQaEpisode, this.category);
   }

   public final SavedEpisode toSavedEpisode(String link, String programImage) {
      Intrinsics.checkParameterIsNotNull(link, "link");
      Intrinsics.checkParameterIsNotNull(programImage, "programImage");
      // id, title, programTitle, img, isQaEpisode and category come from this episode, and link
      // and programImage come from the caller; every other argument is a fixed null, zero or
      // false, passed together with the constant mask 515520.
      return new SavedEpisode(this.id, this.title, this.programTitle, link, programImage, this.img, (String)null, (String)null, 0L, this.isQaEpisode, (Boolean)null, false, 0, this.category, false, false, 0, (String)null, (String)null, 515520, (DefaultConstructorMarker)null);
   }
}

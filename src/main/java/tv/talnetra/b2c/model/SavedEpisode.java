/*
 * Holds an offline episode's data and its download progress in one set of fields that three paths
 * share. Constructors fill the values; the mask constructor lets a caller give only some of them
 * and take defaults for the rest. The DownloadItem methods let a download flow read the link and
 * title and write the size, folder, file path and progress back into the same fields the episode
 * getters return. toEpisode turns the whole state into an Episode for playback. The program and
 * the link-to-file map are not constructor values and are set only through their setters.
 */
package tv.talnetra.b2c.model;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.raizlabs.android.dbflow.structure.BaseModel;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.parceler.Parcel;

import tv.talnetra.b2c.model.interfaces.DownloadItem;

/**
 * An episode kept for offline viewing, a row of the `SavedEpisode` table. The first fourteen
 * constructor values are the columns, in SavedEpisode_Table's order; the rest is screen state.
 * As a DownloadItem its id, link, title and sizes are the episode's columns.
 */
@Parcel
public final class SavedEpisode extends BaseModel implements DownloadItem {
    /**
     * Also returned as the DownloadItem id by getId.
     */
    private String episodeId;
    private String episodeTitle;
    private String programTitle;
    private String episodeLink;
    private String programImageLink;
    private String episodeImage;
    private String episodeFolderPath;
    private String episodeFilePath;
    /**
     * Normally the file's size, but markPaused overwrites it with the bytes loaded so far.
     */
    private long episodeSize;
    private boolean isQaEpisode;
    /**
     * A Boolean rather than a boolean so a row can hold no value; the parcel wrapper writes that
     * case as -1 and toEpisode treats it as downloaded.
     */
    private Boolean isDownloaded;
    private boolean isPaused;
    /**
     * Set by markPaused and markFullyDownloaded; downloadPercentage below is a separate value that
     * neither of them changes.
     */
    private int percentDownloaded;
    private String category;
    private boolean isDownloading;
    private boolean isWatched;
    private int downloadPercentage;
    private String idVimeoVideo;
    private String status;
    /**
     * Set only through setProgram, so it stays null after any constructor.
     */
    private Program program;
    /**
     * Starts as an empty LinkedHashMap, which keeps entries in insertion order; setItemFileLinkMap
     * swaps in the caller's map object rather than copying it.
     */
    private Map<String, String> itemLinkFileMap = new LinkedHashMap<>();

    /**
     * Routes through the mask constructor, so the strings end up "" rather than null while program
     * stays null.
     */
    public SavedEpisode() {
        // 524287 is 2^19 - 1: every value takes its default.
        this(null, null, null, null, null, null, null, null, 0L, false, null, false, 0, null, false, false, 0, null, null, 524287, null);
    }

    /**
     * Stores every value as given, nulls included; no value is checked or defaulted here.
     */
    public SavedEpisode(String episodeId, String episodeTitle, String programTitle, String episodeLink, String programImageLink, String episodeImage, String episodeFolderPath, String episodeFilePath, long episodeSize, boolean isQaEpisode, Boolean isDownloaded, boolean isPaused, int percentDownloaded, String category, boolean isDownloading, boolean isWatched, int downloadPercentage, String idVimeoVideo, String status) {
        this.episodeId = episodeId;
        this.episodeTitle = episodeTitle;
        this.programTitle = programTitle;
        this.episodeLink = episodeLink;
        this.programImageLink = programImageLink;
        this.episodeImage = episodeImage;
        this.episodeFolderPath = episodeFolderPath;
        this.episodeFilePath = episodeFilePath;
        this.episodeSize = episodeSize;
        this.isQaEpisode = isQaEpisode;
        this.isDownloaded = isDownloaded;
        this.isPaused = isPaused;
        this.percentDownloaded = percentDownloaded;
        this.category = category;
        this.isDownloading = isDownloading;
        this.isWatched = isWatched;
        this.downloadPercentage = downloadPercentage;
        this.idVimeoVideo = idVimeoVideo;
        this.status = status;
    }

    // Each set bit in the mask replaces the matching parameter (bit 0 the first) with its default:
    // "" for the strings and category null, 0, false, and isDownloaded false (a row read back with
    // NULL there counts as downloaded, as rows saved before the column existed were).
    public SavedEpisode(String episodeId, String episodeTitle, String programTitle, String episodeLink, String programImageLink, String episodeImage, String episodeFolderPath, String episodeFilePath, long episodeSize, boolean isQaEpisode, Boolean isDownloaded, boolean isPaused, int percentDownloaded, String category, boolean isDownloading, boolean isWatched, int downloadPercentage, String idVimeoVideo, String status, int mask, DefaultConstructorMarker marker) {
        // Example: a mask of 3 has bits 0 and 1 set, so episodeId and episodeTitle become "" and
        // every other value is taken as passed.
        this((mask & 1) != 0 ? "" : episodeId,
                (mask & 2) != 0 ? "" : episodeTitle,
                (mask & 4) != 0 ? "" : programTitle,
                (mask & 8) != 0 ? "" : episodeLink,
                (mask & 16) != 0 ? "" : programImageLink,
                (mask & 32) != 0 ? "" : episodeImage,
                (mask & 64) != 0 ? "" : episodeFolderPath,
                (mask & 128) != 0 ? "" : episodeFilePath,
                (mask & 256) != 0 ? 0L : episodeSize,
                (mask & 512) != 0 ? false : isQaEpisode,
                (mask & 1024) != 0 ? Boolean.FALSE : isDownloaded,
                (mask & 2048) != 0 ? false : isPaused,
                (mask & 4096) != 0 ? 0 : percentDownloaded,
                (mask & 8192) != 0 ? null : category,
                (mask & 16384) != 0 ? false : isDownloading,
                (mask & 32768) != 0 ? false : isWatched,
                (mask & 65536) != 0 ? 0 : downloadPercentage,
                (mask & 131072) != 0 ? "" : idVimeoVideo,
                (mask & 262144) != 0 ? "" : status);
    }

    public final String getEpisodeId() {
        return episodeId;
    }

    public final void setEpisodeId(String episodeId) {
        this.episodeId = episodeId;
    }

    public final String getEpisodeTitle() {
        return episodeTitle;
    }

    public final void setEpisodeTitle(String episodeTitle) {
        this.episodeTitle = episodeTitle;
    }

    public final String getProgramTitle() {
        return programTitle;
    }

    public final void setProgramTitle(String programTitle) {
        this.programTitle = programTitle;
    }

    public final String getEpisodeLink() {
        return episodeLink;
    }

    public final void setEpisodeLink(String episodeLink) {
        this.episodeLink = episodeLink;
    }

    public final String getProgramImageLink() {
        return programImageLink;
    }

    public final void setProgramImageLink(String programImageLink) {
        this.programImageLink = programImageLink;
    }

    public final String getEpisodeImage() {
        return episodeImage;
    }

    public final void setEpisodeImage(String episodeImage) {
        this.episodeImage = episodeImage;
    }

    public final String getEpisodeFolderPath() {
        return episodeFolderPath;
    }

    public final void setEpisodeFolderPath(String episodeFolderPath) {
        this.episodeFolderPath = episodeFolderPath;
    }

    public final String getEpisodeFilePath() {
        return episodeFilePath;
    }

    public final void setEpisodeFilePath(String episodeFilePath) {
        this.episodeFilePath = episodeFilePath;
    }

    public final long getEpisodeSize() {
        return episodeSize;
    }

    public final void setEpisodeSize(long episodeSize) {
        this.episodeSize = episodeSize;
    }

    public final boolean isQaEpisode() {
        return isQaEpisode;
    }

    public final void setQaEpisode(boolean isQaEpisode) {
        this.isQaEpisode = isQaEpisode;
    }

    public final Boolean isDownloaded() {
        return isDownloaded;
    }

    public final void setDownloaded(Boolean isDownloaded) {
        this.isDownloaded = isDownloaded;
    }

    public final boolean isPaused() {
        return isPaused;
    }

    public final void setPaused(boolean isPaused) {
        this.isPaused = isPaused;
    }

    public final int getPercentDownloaded() {
        return percentDownloaded;
    }

    public final void setPercentDownloaded(int percentDownloaded) {
        this.percentDownloaded = percentDownloaded;
    }

    public final String getCategory() {
        return category;
    }

    public final void setCategory(String category) {
        this.category = category;
    }

    public final boolean isDownloading() {
        return isDownloading;
    }

    public final void setDownloading(boolean isDownloading) {
        this.isDownloading = isDownloading;
    }

    public final boolean isWatched() {
        return isWatched;
    }

    public final void setWatched(boolean isWatched) {
        this.isWatched = isWatched;
    }

    public final int getDownloadPercentage() {
        return downloadPercentage;
    }

    public final void setDownloadPercentage(int downloadPercentage) {
        this.downloadPercentage = downloadPercentage;
    }

    public final String getIdVimeoVideo() {
        return idVimeoVideo;
    }

    public final void setIdVimeoVideo(String idVimeoVideo) {
        this.idVimeoVideo = idVimeoVideo;
    }

    public final String getStatus() {
        return status;
    }

    public final void setStatus(String status) {
        this.status = status;
    }

    public final Program getProgram() {
        return program;
    }

    public final void setProgram(Program program) {
        this.program = program;
    }

    /**
     * The DownloadItem getters and setters below read and write the same fields as the episode
     * accessors, so a change made through either view shows up in the other.
     */
    @Override
    public String getId() {
        return episodeId;
    }

    @Override
    public String getTitle() {
        return episodeTitle;
    }

    @Override
    public String getLink() {
        return episodeLink;
    }

    @Override
    public String getParentName() {
        return programTitle;
    }

    @Override
    public long getFileSize() {
        return episodeSize;
    }

    /**
     * A download that learns the real size replaces whatever size was stored, including a partial
     * size left by markPaused.
     */
    @Override
    public void setFileSize(long size) {
        episodeSize = size;
    }

    @Override
    public String getFileFolderPath() {
        return episodeFolderPath;
    }

    @Override
    public void setFileFolderPath(String fileFolderPath) {
        episodeFolderPath = fileFolderPath;
    }

    @Override
    public void setFilePath(String path) {
        episodeFilePath = path;
    }

    /**
     * Hands out the live map, not a copy, so a caller's changes go straight into this episode.
     */
    @Override
    public Map<String, String> getItemLinkFileMap() {
        return itemLinkFileMap;
    }

    @Override
    public void setItemFileLinkMap(Map<String, String> itemFileLinkMap) {
        this.itemLinkFileMap = itemFileLinkMap;
    }

    /**
     * Keeps the bytes loaded so far as the size shown, as the saved-episodes screen does while
     * downloading, and the percentage reached.
     */
    @Override
    public void markPaused(long downloadedBytes, int percent) {
        // Paused and downloading are set opposite each other so the item never reads as both at
        // once.
        isPaused = true;
        isDownloading = false;
        // After this, getFileSize reports the bytes loaded so far rather than the full size.
        episodeSize = downloadedBytes;
        percentDownloaded = percent;
    }

    @Override
    public void markFullyDownloaded() {
        // Sets isDownloaded to TRUE, so toEpisode reports the episode as downloaded; episodeSize
        // is left unchanged.
        isDownloaded = true;
        isPaused = false;
        isDownloading = false;
        // Forces the percentage to 100 whatever the last progress report was.
        percentDownloaded = 100;
    }

    /**
     * Opens the saved episodes of this episode's program. The screen is named by its class name
     * because the activity package is built apart from the models.
     */
    @Override
    public PendingIntent createNotificationIntent(Context context, int requestOffset) {
        // Only the program title travels as an extra, so the screen opens on that program's list
        // rather than on this episode.
        Intent intent = new Intent().setClassName(context, "tv.talnetra.b2c.activity.SavedEpisodesActivity")
                .putExtra("EXTRA_PROGRAM_TITLE", programTitle);
        // requestOffset is the request code. PendingIntents whose intents differ only in extras
        // are matched by request code, and FLAG_UPDATE_CURRENT replaces the stored extras when one
        // already exists.
        return PendingIntent.getActivity(context, requestOffset, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * The episode to play from its file; a NULL isDownloaded counts as downloaded.
     */
    public final Episode toEpisode() {
        // !Boolean.FALSE.equals turns both null and TRUE into true and only FALSE into false; the
        // quality link list is always new and empty.
        return new Episode(episodeId, episodeTitle, episodeImage, idVimeoVideo, programTitle, false, status,
                new ArrayList<QualityLink>(), isDownloading, !Boolean.FALSE.equals(isDownloaded), percentDownloaded,
                isWatched, episodeFilePath, isPaused, episodeLink, episodeFolderPath, false, isQaEpisode, program, category);
    }
}

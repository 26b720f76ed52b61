/*
 * A DBFlow model for one favorited episode: text fields for the episode and program plus a QA
 * flag, read and written by FavoritedEpisode_Table through the getters and setters.
 * FavoritedEpisode_Table.newInstance calls the no-argument constructor, and toEpisode turns a
 * stored row back into an Episode.
 */
package tv.talnetra.b2c.model;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.ArrayList;

/**
 * An episode the user marked as a favorite, a row of the `FavoritedEpisode` table keyed by
 * episodeId. Fields are in the table's column order.
 */
public final class FavoritedEpisode extends BaseModel {
    /**
     * This is the primary key of the table. The adapter writes a null id as "", so two models with
     * null ids map to the same row.
     */
    private String episodeId;
    private String episodeTitle;
    private String programTitle;
    private String programImageLink;
    private String idVimeoVideo;
    private boolean isQaEpisode;
    private String category;

    /**
     * Every string defaults to "" except category, which stays null. The table adapter also writes
     * "" for null strings but stores category as NULL.
     */
    public FavoritedEpisode() {
        this("", "", "", "", "", false, null);
    }

    public FavoritedEpisode(String episodeId, String episodeTitle, String programTitle, String programImageLink, String idVimeoVideo, boolean isQaEpisode, String category) {
        this.episodeId = episodeId;
        this.episodeTitle = episodeTitle;
        this.programTitle = programTitle;
        this.programImageLink = programImageLink;
        this.idVimeoVideo = idVimeoVideo;
        this.isQaEpisode = isQaEpisode;
        this.category = category;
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

    public final String getProgramImageLink() {
        return programImageLink;
    }

    public final void setProgramImageLink(String programImageLink) {
        this.programImageLink = programImageLink;
    }

    public final String getIdVimeoVideo() {
        return idVimeoVideo;
    }

    public final void setIdVimeoVideo(String idVimeoVideo) {
        this.idVimeoVideo = idVimeoVideo;
    }

    public final boolean isQaEpisode() {
        return isQaEpisode;
    }

    public final void setQaEpisode(boolean isQaEpisode) {
        this.isQaEpisode = isQaEpisode;
    }

    public final String getCategory() {
        return category;
    }

    public final void setCategory(String category) {
        this.category = category;
    }

    /**
     * The episode to load and play; its links are fetched again by idVimeoVideo.
     */
    public final Episode toEpisode() {
        // Only episodeId, episodeTitle, idVimeoVideo, programTitle, isQaEpisode and category come
        // from this row. programImageLink is not passed, and the other arguments are fixed
        // literals, including a new empty QualityLink list on each call.
        return new Episode(episodeId, episodeTitle, "", idVimeoVideo, programTitle, false, "",
                new ArrayList<QualityLink>(), false, false, 0, false, "", false, "", "", true, isQaEpisode, null, category);
    }
}

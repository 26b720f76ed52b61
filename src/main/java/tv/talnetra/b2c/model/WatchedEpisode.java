/*
 * Holds one watched-episode record as a DBFlow BaseModel: an integer id plus program and episode
 * titles, which WatchedEpisode_Table reads and writes.
 */
package tv.talnetra.b2c.model;

import com.raizlabs.android.dbflow.structure.BaseModel;

public final class WatchedEpisode extends BaseModel {

    private int id;
    private String programTitle;
    private String episodeTitle;

    /**
     * Starts at id 0 with empty titles. WatchedEpisode_Table.exists treats id 0 as a row not yet
     * stored.
     */
    public WatchedEpisode() {
        this(0, "", "");
    }

    public WatchedEpisode(int id, String programTitle, String episodeTitle) {
        this.id = id;
        this.programTitle = programTitle;
        this.episodeTitle = episodeTitle;
    }

    public final String getEpisodeTitle() {
        return episodeTitle;
    }

    public final int getId() {
        return id;
    }

    public final String getProgramTitle() {
        return programTitle;
    }

    public final void setEpisodeTitle(String episodeTitle) {
        this.episodeTitle = episodeTitle;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setProgramTitle(String programTitle) {
        this.programTitle = programTitle;
    }
}

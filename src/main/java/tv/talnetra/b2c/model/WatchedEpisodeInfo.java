/*
 * Holds a string id and a long watchedMillis value as a DBFlow BaseModel; WatchedEpisodeInfo_Table
 * maps it to a table keyed by that string.
 */
package tv.talnetra.b2c.model;

import com.raizlabs.android.dbflow.structure.BaseModel;

public final class WatchedEpisodeInfo extends BaseModel {

    private String id;
    private long watchedMillis;

    /**
     * Defaults to an empty-string id and a watchedMillis of 0.
     */
    public WatchedEpisodeInfo() {
        this("", 0);
    }

    public WatchedEpisodeInfo(String id, long watchedMillis) {
        this.id = id;
        this.watchedMillis = watchedMillis;
    }

    public final String getId() {
        return id;
    }

    public final long getWatchedMillis() {
        return watchedMillis;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setWatchedMillis(long watchedMillis) {
        this.watchedMillis = watchedMillis;
    }
}

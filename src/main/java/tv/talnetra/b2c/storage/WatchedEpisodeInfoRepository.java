/*
 * Looks up, lists and saves per-episode watch info in the local DBFlow table, synchronously on the
 * caller's thread.
 */
package tv.talnetra.b2c.storage;

import com.raizlabs.android.dbflow.sql.language.Select;

import java.util.List;

import tv.talnetra.b2c.model.WatchedEpisodeInfo;
import tv.talnetra.b2c.model.WatchedEpisodeInfo_Table;

public final class WatchedEpisodeInfoRepository implements tv.talnetra.b2c.database.repository.WatchedEpisodeInfoRepository {
    @Override
    public WatchedEpisodeInfo getWatchedEpisodeInfoById(String id) {
        // Null when no row has this id.
        return (WatchedEpisodeInfo) new Select().from(WatchedEpisodeInfo.class).where(WatchedEpisodeInfo_Table.id.eq(id)).querySingle();
    }

    @Override
    public List<WatchedEpisodeInfo> getWatchedEpisodeInfos() {
        List<WatchedEpisodeInfo> queryList = new Select().from(WatchedEpisodeInfo.class).queryList();
        return queryList;
    }

    @Override
    public void saveWatchedEpisodeInfo(WatchedEpisodeInfo watchedEpisodeInfo) {
        // Inserts a new row or updates the one with the same primary key.
        watchedEpisodeInfo.save();
    }
}

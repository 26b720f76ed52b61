/*
 * Reads every stored watched episode from the local DBFlow table on the caller's thread, in no set
 * order.
 */
package tv.talnetra.b2c.storage;

import com.raizlabs.android.dbflow.sql.language.Select;

import java.util.List;

import tv.talnetra.b2c.model.WatchedEpisode;

public final class WatchedEpisodeRepository implements tv.talnetra.b2c.database.repository.WatchedEpisodeRepository {
    @Override
    public List<WatchedEpisode> getWatchedEpisodes() {
        List<WatchedEpisode> queryList = new Select().from(WatchedEpisode.class).queryList();
        return queryList;
    }
}

/*
 * Keeps saved episodes in the local DBFlow table, looked up by episodeId, with every read and
 * write run synchronously on the caller's thread.
 */
package tv.talnetra.b2c.storage;

import com.raizlabs.android.dbflow.sql.language.OrderBy;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.Where;

import java.util.List;

import tv.talnetra.b2c.model.SavedEpisode;
import tv.talnetra.b2c.model.SavedEpisode_Table;

public final class SavedEpisodeRepository implements tv.talnetra.b2c.database.repository.SavedEpisodeRepository {
    @Override
    public List<SavedEpisode> getSavedEpisodes() {
        List<SavedEpisode> queryList = new Select().from(SavedEpisode.class).orderBy(OrderBy.fromProperty(SavedEpisode_Table.episodeTitle).ascending()).queryList();
        return queryList;
    }

    @Override
    public SavedEpisode getSavedEpisodeById(String id) {
        // Null when no row has this episodeId.
        return (SavedEpisode) new Select().from(SavedEpisode.class).where(SavedEpisode_Table.episodeId.eq(id)).querySingle();
    }

    @Override
    public void saveSavedEpisode(SavedEpisode savedEpisode) {
        // DBFlow's save updates the row if it already exists and inserts it otherwise.
        savedEpisode.save();
    }

    @Override
    public void deleteSavedEpisodeById(String id) {
        Where<SavedEpisode> where = new Select().from(SavedEpisode.class).where(SavedEpisode_Table.episodeId.eq(id));
        // If no row matches the id, nothing is deleted and no error is raised.
        SavedEpisode savedEpisode = (SavedEpisode) where.querySingle();
        if (savedEpisode != null) {
            savedEpisode.delete();
        }
    }
}

/*
 * Keeps the user's favorited episodes in the local DBFlow table, each found by its episodeId.
 * Every call runs synchronously on the caller's thread; removal by id looks the row up first and
 * deletes it only if one is found.
 */
package tv.talnetra.b2c.storage;

import com.raizlabs.android.dbflow.sql.language.OrderBy;
import com.raizlabs.android.dbflow.sql.language.Select;

import java.util.List;

import tv.talnetra.b2c.model.FavoritedEpisode;
import tv.talnetra.b2c.model.FavoritedEpisode_Table;

public final class FavoritedEpisodeRepository implements tv.talnetra.b2c.database.repository.FavoritedEpisodeRepository {
    @Override
    public List<FavoritedEpisode> getFavoritedEpisodes() {
        List<FavoritedEpisode> queryList = new Select().from(FavoritedEpisode.class).orderBy(OrderBy.fromProperty(FavoritedEpisode_Table.episodeTitle).ascending()).queryList();
        return queryList;
    }

    @Override
    public void removeFavoritedEpisodeById(String id) {
        // An unknown id finds no row, so the call does nothing.
        FavoritedEpisode findByEpisodeId = findByEpisodeId(id);
        if (findByEpisodeId != null) {
            findByEpisodeId.delete();
        }
    }

    @Override
    public void addFavoritedEpisode(FavoritedEpisode favoritedEpisode) {
        favoritedEpisode.save();
    }

    public FavoritedEpisode findByEpisodeId(String id) {
        // querySingle yields null when no row has this episodeId.
        return (FavoritedEpisode) new Select().from(FavoritedEpisode.class).where(FavoritedEpisode_Table.episodeId.eq(id)).querySingle();
    }

    @Override
    public void removeFavoritedEpisode(FavoritedEpisode favoritedEpisode) {
        favoritedEpisode.delete();
    }
}

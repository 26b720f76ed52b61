/*
 * Reads, saves and deletes favorites collections in the local DBFlow table, all synchronously on
 * the caller's thread, looking a single one up by its integer id.
 */
package tv.talnetra.b2c.storage;

import com.raizlabs.android.dbflow.sql.language.Select;

import java.util.List;

import tv.talnetra.b2c.model.FavoritesCollection;
import tv.talnetra.b2c.model.FavoritesCollection_Table;

public final class FavoritesCollectionRepository implements tv.talnetra.b2c.database.repository.FavoritesCollectionRepository {
    @Override
    public List<FavoritesCollection> getFavoritesCollections() {
        // No order is set, so rows come back in whatever order SQLite returns them.
        List<FavoritesCollection> queryList = new Select().from(FavoritesCollection.class).queryList();
        return queryList;
    }

    @Override
    public FavoritesCollection getFavoritesCollectionById(int id) {
        // Returns null when no collection has this id.
        return (FavoritesCollection) new Select().from(FavoritesCollection.class).where(FavoritesCollection_Table.id.eq(Integer.valueOf(id))).querySingle();
    }

    @Override
    public void saveFavoritesCollection(FavoritesCollection favoritesCollection) {
        // A null collection is ignored here; deleteFavoritesCollection, by contrast, needs a
        // non-null argument.
        if (favoritesCollection != null) {
            favoritesCollection.save();
        }
    }

    @Override
    public void deleteFavoritesCollection(FavoritesCollection favoritesCollection) {
        favoritesCollection.delete();
    }
}

/*
 * Contract for listing favorites collections, fetching one by integer id, and saving or deleting a
 * given collection.
 */
package tv.talnetra.b2c.database.repository;

import java.util.List;

import tv.talnetra.b2c.model.FavoritesCollection;

public interface FavoritesCollectionRepository {

    List<FavoritesCollection> getFavoritesCollections();

    FavoritesCollection getFavoritesCollectionById(int id);

    void saveFavoritesCollection(FavoritesCollection fc);

    void deleteFavoritesCollection(FavoritesCollection fc);
}

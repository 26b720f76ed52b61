/*
 * Contract for listing favorited episodes and for adding or removing one, either as an object or
 * by its string id.
 */
package tv.talnetra.b2c.database.repository;

import java.util.List;

import tv.talnetra.b2c.model.FavoritedEpisode;

public interface FavoritedEpisodeRepository {

    List<FavoritedEpisode> getFavoritedEpisodes();

    void removeFavoritedEpisodeById(String id);

    void addFavoritedEpisode(FavoritedEpisode episode);

    void removeFavoritedEpisode(FavoritedEpisode episode);
}

/*
 * Lookup and deletion take a string episode id, while saving takes the whole SavedEpisode object.
 */
package tv.talnetra.b2c.database.repository;

import java.util.List;

import tv.talnetra.b2c.model.SavedEpisode;

/**
 * Provides database operations for {@link SavedEpisode} table.
 */
public interface SavedEpisodeRepository {

    List<SavedEpisode> getSavedEpisodes();

    SavedEpisode getSavedEpisodeById(String episodeId);

    void saveSavedEpisode(SavedEpisode savedEpisode);

    void deleteSavedEpisodeById(String id);
}

/*
 * Read-only contract returning the stored list of WatchedEpisode records.
 */
package tv.talnetra.b2c.database.repository;

import java.util.List;

import tv.talnetra.b2c.model.WatchedEpisode;

public interface WatchedEpisodeRepository {

    List<WatchedEpisode> getWatchedEpisodes();
}

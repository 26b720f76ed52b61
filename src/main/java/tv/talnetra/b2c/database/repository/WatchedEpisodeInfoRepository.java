/*
 * Lookup uses a string episode id and saving takes a whole WatchedEpisodeInfo; this contract
 * offers no delete.
 */
package tv.talnetra.b2c.database.repository;

import java.util.List;

import tv.talnetra.b2c.model.WatchedEpisodeInfo;

/**
 * Provides database operations for {@link WatchedEpisodeInfo} table.
 */
public interface WatchedEpisodeInfoRepository {

    List<WatchedEpisodeInfo> getWatchedEpisodeInfos();

    WatchedEpisodeInfo getWatchedEpisodeInfoById(String episodeId);

    void saveWatchedEpisodeInfo(WatchedEpisodeInfo watchedEpisodeInfo);
}

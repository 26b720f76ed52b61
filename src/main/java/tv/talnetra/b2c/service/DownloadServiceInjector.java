/*
 * Stores the given repository in DownloadService's savedEpisodeDao field; nothing is checked, so a
 * null is stored as it is.
 */
package tv.talnetra.b2c.service;

import tv.talnetra.b2c.database.repository.SavedEpisodeRepository;

public final class DownloadServiceInjector {

    public static void injectSavedEpisodeDao(DownloadService downloadService, SavedEpisodeRepository savedEpisodeDao) {
        downloadService.savedEpisodeDao = savedEpisodeDao;
    }
}

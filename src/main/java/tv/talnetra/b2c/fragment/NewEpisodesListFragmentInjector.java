/*
 * Writes seven dependencies into NewEpisodesListFragment fields through static setters, one plain
 * field assignment each. None of them checks for null, and because they touch separate fields
 * their order does not matter. Several setter names differ from the field they fill, so follow the
 * assignment rather than the name when tracing a dependency.
 */
package tv.talnetra.b2c.fragment;

import android.content.SharedPreferences;

import tv.talnetra.b2c.api.TalneTraApi;
import tv.talnetra.b2c.database.repository.WatchedEpisodeInfoRepository;
import tv.talnetra.b2c.database.repository.WatchedEpisodeRepository;
import tv.talnetra.b2c.episode.EpisodeLinkLoader;
import tv.talnetra.b2c.util.AnalyticsUtil;
import tv.talnetra.b2c.util.CastHelper;

public final class NewEpisodesListFragmentInjector {
  public static void setPreferences(final NewEpisodesListFragment injectedFragment,
                                    final SharedPreferences preferences) {
    injectedFragment.preferences = preferences;
  }

  public static void setApi(final NewEpisodesListFragment injectedFragment,
                            final TalneTraApi api) {
    injectedFragment.api = api;
  }

  /**
   * The WatchedEpisodeInfoRepository goes into the field named episodeRepository.
   */
  public static void setWatchedEpisodeInfoRepository(final NewEpisodesListFragment injectedFragment,
                                          final WatchedEpisodeInfoRepository episodeRepository) {
    injectedFragment.episodeRepository = episodeRepository;
  }

  /**
   * The WatchedEpisodeRepository goes into the field named linkRepository.
   */
  public static void setWatchedEpisodeRepository(final NewEpisodesListFragment injectedFragment,
                                       final WatchedEpisodeRepository linkRepository) {
    injectedFragment.linkRepository = linkRepository;
  }

  public static void setEpisodeLinkLoader(final NewEpisodesListFragment injectedFragment,
                                          final EpisodeLinkLoader episodeLinkLoader) {
    injectedFragment.episodeLinkLoader = episodeLinkLoader;
  }

  public static void setAnalytics(final NewEpisodesListFragment injectedFragment,
                                  final AnalyticsUtil analytics) {
    injectedFragment.analytics = analytics;
  }

  /**
   * The CastHelper is stored in the field named networkMonitor.
   */
  public static void setCastHelper(final NewEpisodesListFragment injectedFragment,
                                       final CastHelper networkMonitor) {
    injectedFragment.networkMonitor = networkMonitor;
  }
}

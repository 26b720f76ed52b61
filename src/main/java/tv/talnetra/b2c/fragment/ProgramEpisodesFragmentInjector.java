/*
 * Ten static setters assign dependencies straight to fields of a ProgramEpisodesFragment:
 * preferences, the API, four episode repositories, the subscription manager, the link loader,
 * analytics and the cast helper. Each setter writes its own field, so they may be called in any
 * order. None checks its argument, so null leaves the field null and a repeated call overwrites
 * the value.
 */
package tv.talnetra.b2c.fragment;

import android.content.SharedPreferences;

import tv.talnetra.b2c.api.TalneTraApi;
import tv.talnetra.b2c.database.repository.FavoritedEpisodeRepository;
import tv.talnetra.b2c.database.repository.SavedEpisodeRepository;
import tv.talnetra.b2c.database.repository.WatchedEpisodeInfoRepository;
import tv.talnetra.b2c.database.repository.WatchedEpisodeRepository;
import tv.talnetra.b2c.episode.EpisodeLinkLoader;
import tv.talnetra.b2c.purchase.SubscriptionManager;
import tv.talnetra.b2c.util.AnalyticsUtil;
import tv.talnetra.b2c.util.CastHelper;

/**
 * Static setters for ProgramEpisodesFragment. Setter names follow the parameter types, not the
 * field names, so check the target field before renaming either.
 */
public final class ProgramEpisodesFragmentInjector {
  public static void setPreferences(final ProgramEpisodesFragment injectedFragment,
                                    final SharedPreferences sharedPreferences) {
    injectedFragment.sharedPreferences = sharedPreferences;
  }

  /**
   * Takes the TalneTraApi type, as ProgramListFragment's setApi does.
   */
  public static void setApi(final ProgramEpisodesFragment injectedFragment, final TalneTraApi api) {
    injectedFragment.api = api;
  }

  /**
   * WatchedEpisodeInfoRepository and WatchedEpisodeRepository are separate types kept in separate
   * fields, so each needs its own setter call.
   */
  public static void setWatchedEpisodeInfoRepository(final ProgramEpisodesFragment injectedFragment,
                                          final WatchedEpisodeInfoRepository episodeRepository) {
    // The WatchedEpisodeInfoRepository is stored in episodeInfoDao.
    injectedFragment.episodeInfoDao = episodeRepository;
  }

  public static void setFavoritedEpisodeRepository(final ProgramEpisodesFragment injectedFragment,
                                                   final FavoritedEpisodeRepository favoritedEpisodeRepository) {
    // The favorited repository is stored in favoritedEpisodeDao.
    injectedFragment.favoritedEpisodeDao = favoritedEpisodeRepository;
  }

  /**
   * SavedProgramListFragment receives the same SavedEpisodeRepository type through its own setter,
   * into mSavedEpisodeDao.
   */
  public static void setSavedEpisodeRepository(final ProgramEpisodesFragment injectedFragment,
                                           final SavedEpisodeRepository savedEpisodeRepository) {
    // setCategoryRepository stores a SavedEpisodeRepository in savedEpisodeDao.
    injectedFragment.savedEpisodeDao = savedEpisodeRepository;
  }

  public static void setWatchedEpisodeRepository(final ProgramEpisodesFragment injectedFragment,
                                       final WatchedEpisodeRepository watchedEpisodeRepository) {
    // The WatchedEpisodeRepository is stored in watchedEpisodeDao.
    injectedFragment.watchedEpisodeDao = watchedEpisodeRepository;
  }

  /**
   * The field receives the same SubscriptionManager type that PricingFragment gets through its own
   * setSubscriptionManager.
   */
  public static void setSubscriptionManager(final ProgramEpisodesFragment injectedFragment,
                                     final SubscriptionManager profileStore) {
    // profileStore is stored in purchaseManager.
    injectedFragment.purchaseManager = profileStore;
  }

  /**
   * FavoritedEpisodeListFragment takes the same EpisodeLinkLoader and CastHelper types through
   * setters of the same names.
   */
  public static void setEpisodeLinkLoader(final ProgramEpisodesFragment injectedFragment,
                                          final EpisodeLinkLoader episodeLinkLoader) {
    injectedFragment.episodeLinkLoader = episodeLinkLoader;
  }

  public static void setAnalytics(final ProgramEpisodesFragment injectedFragment,
                                  final AnalyticsUtil analytics) {
    injectedFragment.analytics = analytics;
  }

  public static void setCastHelper(final ProgramEpisodesFragment injectedFragment,
                                       final CastHelper castHelper) {
    // The CastHelper is stored in castHelper.
    injectedFragment.castHelper = castHelper;
  }
}

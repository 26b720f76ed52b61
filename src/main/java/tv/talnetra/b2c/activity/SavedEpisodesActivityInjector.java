package tv.talnetra.b2c.activity;

import android.content.SharedPreferences;

import tv.talnetra.b2c.api.TalneTraApi;
import tv.talnetra.b2c.database.repository.SavedEpisodeRepository;
import tv.talnetra.b2c.database.repository.WatchedEpisodeInfoRepository;
import tv.talnetra.b2c.database.repository.WatchedEpisodeRepository;
import tv.talnetra.b2c.episode.EpisodeLinkLoader;
import tv.talnetra.b2c.purchase.SubscriptionManager;
import tv.talnetra.b2c.util.AnalyticsUtil;
import tv.talnetra.b2c.util.CastHelper;

/**
 * Each method assigns one package-visible field and checks nothing, so a null argument is stored
 * as is.
 */
public final class SavedEpisodesActivityInjector
{
  public static void injectAnalytics(SavedEpisodesActivity paramSavedEpisodesActivity, AnalyticsUtil paramAnalyticsUtil)
  {
    paramSavedEpisodesActivity.analytics = paramAnalyticsUtil;
  }
  
  public static void injectMediaUtil(SavedEpisodesActivity paramSavedEpisodesActivity, CastHelper paramCastHelper)
  {
    paramSavedEpisodesActivity.mediaUtil = paramCastHelper;
  }
  
  public static void injectApi(SavedEpisodesActivity paramSavedEpisodesActivity, TalneTraApi paramTalneTraApi)
  {
    paramSavedEpisodesActivity.api = paramTalneTraApi;
  }
  
  public static void injectSharedPreferences(SavedEpisodesActivity paramSavedEpisodesActivity, SharedPreferences paramSharedPreferences)
  {
    paramSavedEpisodesActivity.sharedPreferences = paramSharedPreferences;
  }
  
  /**
   * Same SubscriptionManager type that MainActivity stores as appSettings.
   */
  public static void injectPurchaseManager(SavedEpisodesActivity paramSavedEpisodesActivity, SubscriptionManager paramSubscriptionManager)
  {
    paramSavedEpisodesActivity.purchaseManager = paramSubscriptionManager;
  }
  
  /**
   * The field named downloadRepository receives an EpisodeLinkLoader.
   */
  public static void injectDownloadRepository(SavedEpisodesActivity paramSavedEpisodesActivity, EpisodeLinkLoader paramEpisodeLinkLoader)
  {
    paramSavedEpisodesActivity.downloadRepository = paramEpisodeLinkLoader;
  }
  
  public static void injectSavedEpisodeDao(SavedEpisodesActivity paramSavedEpisodesActivity, SavedEpisodeRepository paramSavedEpisodeRepository)
  {
    paramSavedEpisodesActivity.savedEpisodeDao = paramSavedEpisodeRepository;
  }
  
  /**
   * Takes WatchedEpisodeRepository; episodeInfoDao below takes the separate
   * WatchedEpisodeInfoRepository type, so the two must not be swapped.
   */
  public static void injectWatchedEpisodeDao(SavedEpisodesActivity paramSavedEpisodesActivity, WatchedEpisodeRepository paramWatchedEpisodeRepository)
  {
    paramSavedEpisodesActivity.watchedEpisodeDao = paramWatchedEpisodeRepository;
  }
  
  public static void injectEpisodeInfoDao(SavedEpisodesActivity paramSavedEpisodesActivity, WatchedEpisodeInfoRepository paramWatchedEpisodeInfoRepository)
  {
    paramSavedEpisodesActivity.episodeInfoDao = paramWatchedEpisodeInfoRepository;
  }
}

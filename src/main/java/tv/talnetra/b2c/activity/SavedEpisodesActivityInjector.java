/*
 * Fills nine fields of a SavedEpisodesActivity, covering analytics, casting, the API client,
 * preferences, subscriptions, episode link loading and three episode repositories. Each static
 * setter makes a single unchecked assignment, so calls may come in any order and a null argument
 * is stored as given. Some target fields carry an m prefix and others do not, and some names
 * differ from the injected type, so check the field name when adding a setter.
 */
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

public final class SavedEpisodesActivityInjector
{
  public static void setAnalytics(SavedEpisodesActivity paramSavedEpisodesActivity, AnalyticsUtil paramAnalyticsUtil)
  {
    paramSavedEpisodesActivity.mAnalytics = paramAnalyticsUtil;
  }
  
  public static void setCastHelper(SavedEpisodesActivity paramSavedEpisodesActivity, CastHelper paramCastHelper)
  {
    paramSavedEpisodesActivity.mCastHelper = paramCastHelper;
  }
  
  public static void setApi(SavedEpisodesActivity paramSavedEpisodesActivity, TalneTraApi paramTalneTraApi)
  {
    // The api field is unprefixed as well.
    paramSavedEpisodesActivity.api = paramTalneTraApi;
  }
  
  public static void setPreferences(SavedEpisodesActivity paramSavedEpisodesActivity, SharedPreferences paramSharedPreferences)
  {
    // Preferences go to sharedPreferences, without the m prefix.
    paramSavedEpisodesActivity.sharedPreferences = paramSharedPreferences;
  }
  
  public static void setSubscriptionManager(SavedEpisodesActivity paramSavedEpisodesActivity, SubscriptionManager paramSubscriptionManager)
  {
    // SubscriptionManager is stored in the field mPurchaseManager.
    paramSavedEpisodesActivity.mPurchaseManager = paramSubscriptionManager;
  }
  
  public static void setEpisodeLinkLoader(SavedEpisodesActivity paramSavedEpisodesActivity, EpisodeLinkLoader paramEpisodeLinkLoader)
  {
    paramSavedEpisodesActivity.episodeLinkLoader = paramEpisodeLinkLoader;
  }
  
  public static void setSavedEpisodeRepository(SavedEpisodesActivity paramSavedEpisodesActivity, SavedEpisodeRepository paramSavedEpisodeRepository)
  {
    // SavedEpisodeRepository is kept in mSavedEpisodeDao, next to the two watched-episode
    // repositories.
    paramSavedEpisodesActivity.mSavedEpisodeDao = paramSavedEpisodeRepository;
  }
  
  /**
   * Takes WatchedEpisodeRepository; mEpisodeInfoDao below takes the separate
   * WatchedEpisodeInfoRepository type, so the two must not be swapped.
   */
  public static void setWatchedEpisodeRepository(SavedEpisodesActivity paramSavedEpisodesActivity, WatchedEpisodeRepository paramWatchedEpisodeRepository)
  {
    paramSavedEpisodesActivity.mWatchedEpisodeDao = paramWatchedEpisodeRepository;
  }
  
  public static void setWatchedEpisodeInfoRepository(SavedEpisodesActivity paramSavedEpisodesActivity, WatchedEpisodeInfoRepository paramWatchedEpisodeInfoRepository)
  {
    // The info repository is stored in mEpisodeInfoDao.
    paramSavedEpisodesActivity.mEpisodeInfoDao = paramWatchedEpisodeInfoRepository;
  }
}

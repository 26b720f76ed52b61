/*
 * Provides a MediaPlayerActivity with an episode link loader, the watched-episode-info repository,
 * analytics, shared preferences and a Cast helper by writing each into a field of the activity.
 */
package tv.talnetra.b2c.activity;

import android.content.SharedPreferences;

import tv.talnetra.b2c.database.repository.WatchedEpisodeInfoRepository;
import tv.talnetra.b2c.episode.EpisodeLinkLoader;
import tv.talnetra.b2c.util.AnalyticsUtil;
import tv.talnetra.b2c.util.CastHelper;

public final class MediaPlayerActivityInjector
{
  public static void setEpisodeLinkLoader(MediaPlayerActivity paramMediaPlayerActivity, EpisodeLinkLoader paramEpisodeLinkLoader)
  {
    // This is assignment only; passing null leaves the activity without a loader.
    paramMediaPlayerActivity.episodeLinkLoader = paramEpisodeLinkLoader;
  }
  
  public static void setWatchedEpisodeInfoRepository(MediaPlayerActivity paramMediaPlayerActivity, WatchedEpisodeInfoRepository paramWatchedEpisodeInfoRepository)
  {
    // The repository is stored in the field watchedEpisodeInfoDao.
    paramMediaPlayerActivity.watchedEpisodeInfoDao = paramWatchedEpisodeInfoRepository;
  }
  
  public static void setAnalytics(MediaPlayerActivity paramMediaPlayerActivity, AnalyticsUtil paramAnalyticsUtil)
  {
    paramMediaPlayerActivity.analytics = paramAnalyticsUtil;
  }
  
  public static void setPreferences(MediaPlayerActivity paramMediaPlayerActivity, SharedPreferences paramSharedPreferences)
  {
    // The preferences field here is sharedPreferences, not prefs or preferences as in the other
    // injectors.
    paramMediaPlayerActivity.sharedPreferences = paramSharedPreferences;
  }
  
  public static void setCastHelper(MediaPlayerActivity paramMediaPlayerActivity, CastHelper paramCastHelper)
  {
    paramMediaPlayerActivity.castHelper = paramCastHelper;
  }
}

/*
 * Static setters that assign injected dependencies straight onto NewsFragment's fields, one field
 * per method. Each overwrites the field with whatever it is given, with no null check and no
 * return value.
 */
package tv.talnetra.b2c.fragment;

import android.content.SharedPreferences;

import tv.talnetra.b2c.api.TalneTraApi;
import tv.talnetra.b2c.database.repository.ArticleRepository;
import tv.talnetra.b2c.util.AnalyticsUtil;

/**
 * Targets NewsFragment. Its setters write sharedPreferences, talneTraApi, articleDao and
 * analytics directly.
 */
public final class NewsFragmentInjector {
  public static void setPreferences(final NewsFragment injectedFragment,
                                    final SharedPreferences sharedPreferences) {
    injectedFragment.sharedPreferences = sharedPreferences;
  }

  /**
   * The target field is talneTraApi, not api.
   */
  public static void setApi(final NewsFragment injectedFragment,
                            final TalneTraApi talneTraApi) {
    injectedFragment.talneTraApi = talneTraApi;
  }

  public static void setArticleRepository(final NewsFragment injectedFragment,
                                   final ArticleRepository articleDao) {
    // The ArticleRepository is stored in articleDao.
    injectedFragment.articleDao = articleDao;
  }

  public static void setAnalytics(final NewsFragment injectedFragment,
                                  final AnalyticsUtil analytics) {
    injectedFragment.analytics = analytics;
  }
}

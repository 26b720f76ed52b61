/*
 * Hands an AnalyticsUtil to an ArticleActivity by writing it straight into the activity's
 * package-visible analytics field.
 */
package tv.talnetra.b2c.activity;

import tv.talnetra.b2c.util.AnalyticsUtil;

public final class ArticleActivityInjector
{
  public static void setAnalytics(ArticleActivity paramArticleActivity, AnalyticsUtil paramAnalyticsUtil)
  {
    paramArticleActivity.analytics = paramAnalyticsUtil;
  }
}

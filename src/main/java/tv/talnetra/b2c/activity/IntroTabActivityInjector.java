/*
 * Writes an AnalyticsUtil into the analytics field of an IntroTabActivity.
 */
package tv.talnetra.b2c.activity;

import tv.talnetra.b2c.util.AnalyticsUtil;

public final class IntroTabActivityInjector
{
  public static void setAnalytics(IntroTabActivity paramIntroTabActivity, AnalyticsUtil paramAnalyticsUtil)
  {
    paramIntroTabActivity.analytics = paramAnalyticsUtil;
  }
}

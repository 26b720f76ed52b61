/*
 * Assigns an AnalyticsUtil straight into an IntroFragment's analytics field, with no null check.
 */
package tv.talnetra.b2c.fragment;

import tv.talnetra.b2c.util.AnalyticsUtil;

public final class IntroFragmentInjector {
  public static void setAnalytics(final IntroFragment injectedFragment,
                                  final AnalyticsUtil analytics) {
    injectedFragment.analytics = analytics;
  }
}

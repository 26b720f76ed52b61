/*
 * Two static setters assign shared preferences and the analytics helper to a QaPricingFragment's
 * fields, storing null as given and overwriting any earlier value.
 */
package tv.talnetra.b2c.fragment;

import android.content.SharedPreferences;

import tv.talnetra.b2c.util.AnalyticsUtil;

/**
 * Targets QaPricingFragment. It writes mSharedPreferences and mAnalytics directly.
 */
public final class QaPricingFragmentInjector {
  /**
   * Fills a field with the same name, mSharedPreferences, as PricingFragment's setter.
   */
  public static void setPreferences(final QaPricingFragment injectedFragment,
                                    final SharedPreferences sharedPreferences) {
    injectedFragment.mSharedPreferences = sharedPreferences;
  }

  public static void setAnalytics(final QaPricingFragment injectedFragment,
                                  final AnalyticsUtil analytics) {
    injectedFragment.mAnalytics = analytics;
  }
}

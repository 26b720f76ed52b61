/*
 * Static setters that each assign one dependency straight to a field of a PricingFragment: the
 * auth API, shared preferences, subscription manager and analytics helper. Nothing is checked, so
 * null is stored as given and calling a setter again replaces the earlier value.
 */
package tv.talnetra.b2c.fragment;

import android.content.SharedPreferences;

import tv.talnetra.b2c.api.TalneTraAuthApi;
import tv.talnetra.b2c.purchase.SubscriptionManager;
import tv.talnetra.b2c.util.AnalyticsUtil;

/**
 * Targets PricingFragment. Each setter writes one field directly.
 */
public final class PricingFragmentInjector {
  /**
   * Takes the TalneTraAuthApi type, unlike SignInKeyFragment, which receives
   * TalneTraAuthStandaloneApi.
   */
  public static void setAuthApi(final PricingFragment injectedFragment,
                                final TalneTraAuthApi authApi) {
    injectedFragment.authApi = authApi;
  }

  public static void setPreferences(final PricingFragment injectedFragment,
                                    final SharedPreferences preferences) {
    injectedFragment.mSharedPreferences = preferences;
  }

  public static void setSubscriptionManager(final PricingFragment injectedFragment,
                                     final SubscriptionManager profileStore) {
    // profileStore is stored in mPurchaseManager.
    injectedFragment.mPurchaseManager = profileStore;
  }

  public static void setAnalytics(final PricingFragment injectedFragment,
                                  final AnalyticsUtil analytics) {
    injectedFragment.mAnalytics = analytics;
  }
}

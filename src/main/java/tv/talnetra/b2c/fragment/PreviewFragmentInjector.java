/*
 * Writes a subscription manager, analytics and a cast helper into PreviewFragment fields through
 * static setters. Each is a plain assignment with no null check, and the setters may run in any
 * order.
 */
package tv.talnetra.b2c.fragment;

import tv.talnetra.b2c.purchase.SubscriptionManager;
import tv.talnetra.b2c.util.AnalyticsUtil;
import tv.talnetra.b2c.util.CastHelper;

public final class PreviewFragmentInjector {
  /**
   * The SubscriptionManager is stored in purchaseManager.
   */
  public static void setSubscriptionManager(final PreviewFragment injectedFragment,
                                     final SubscriptionManager purchaseManager) {
    injectedFragment.purchaseManager = purchaseManager;
  }

  public static void setAnalytics(final PreviewFragment injectedFragment,
                                  final AnalyticsUtil analytics) {
    injectedFragment.analytics = analytics;
  }

  public static void setCastHelper(final PreviewFragment injectedFragment,
                                       final CastHelper castHelper) {
    // The CastHelper is stored as castHelper.
    injectedFragment.castHelper = castHelper;
  }
}

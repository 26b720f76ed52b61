/*
 * Writes the auth API, session store and subscription manager into ProfileFragment fields through
 * static setters. Each is a plain assignment with no null check, so a null argument leaves the
 * field null.
 */
package tv.talnetra.b2c.fragment;

import tv.talnetra.b2c.api.TalneTraAuthApi;
import tv.talnetra.b2c.purchase.SessionCookieStore;
import tv.talnetra.b2c.purchase.SubscriptionManager;

public final class ProfileFragmentInjector {
  /**
   * The auth API goes into mTalneTraAuthApi.
   */
  public static void setAuthApi(final ProfileFragment injectedFragment,
                                final TalneTraAuthApi authApi) {
    injectedFragment.mTalneTraAuthApi = authApi;
  }

  public static void setSessionStore(final ProfileFragment injectedFragment,
                                     final SessionCookieStore authManager) {
    // The SessionCookieStore is stored in mAuthManager.
    injectedFragment.mAuthManager = authManager;
  }

  public static void setSubscriptionManager(final ProfileFragment injectedFragment,
                                     final SubscriptionManager purchaseManager) {
    // The SubscriptionManager is stored in mPurchaseManager.
    injectedFragment.mPurchaseManager = purchaseManager;
  }
}

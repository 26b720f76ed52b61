package tv.talnetra.b2c.fragment;

import tv.talnetra.b2c.api.TalneTraAuthApi;
import tv.talnetra.b2c.purchase.SessionCookieStore;
import tv.talnetra.b2c.purchase.SubscriptionManager;

/**
 * Targets ProfileFragment with three direct field writes.
 */
public final class RegisterFragmentInjector {
  public static void setAuthApi(final ProfileFragment injectedFragment,
                                final TalneTraAuthApi authApi) {
    injectedFragment.authApi = authApi;
  }

  public static void setSessionStore(final ProfileFragment injectedFragment,
                                     final SessionCookieStore authManager) {
    // The SessionCookieStore is stored in authManager.
    injectedFragment.authManager = authManager;
  }

  public static void setProfileStore(final ProfileFragment injectedFragment,
                                     final SubscriptionManager purchaseManager) {
    // The SubscriptionManager is stored in purchaseManager.
    injectedFragment.purchaseManager = purchaseManager;
  }
}

package tv.talnetra.b2c.fragment;

import android.content.SharedPreferences;

import tv.talnetra.b2c.api.TalneTraAuthApi;
import tv.talnetra.b2c.purchase.SessionCookieStore;
import tv.talnetra.b2c.purchase.SubscriptionManager;

/**
 * Static setters for LoginFragment. Each writes one field directly, so those fields must stay
 * visible in this package.
 */
public final class AuthFragmentInjector {
  public static void setPreferences(final LoginFragment injectedFragment,
                                    final SharedPreferences preferences) {
    injectedFragment.preferences = preferences;
  }

  public static void setAuthApi(final LoginFragment injectedFragment,
                                final TalneTraAuthApi authApi) {
    injectedFragment.authApi = authApi;
  }

  public static void setSessionStore(final LoginFragment injectedFragment,
                                     final SessionCookieStore authManager) {
    // The SessionCookieStore is stored in authManager.
    injectedFragment.authManager = authManager;
  }

  public static void setProfileStore(final LoginFragment injectedFragment,
                                     final SubscriptionManager purchaseManager) {
    // The SubscriptionManager is stored in purchaseManager.
    injectedFragment.purchaseManager = purchaseManager;
  }
}

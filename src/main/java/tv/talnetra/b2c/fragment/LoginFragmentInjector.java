/*
 * Writes dependencies straight into four LoginFragment fields through static setters. No setter
 * checks for null, so a null argument leaves its field null. Each setter touches a separate field,
 * so they may run in any order. Calling a setter again replaces the earlier value.
 */
package tv.talnetra.b2c.fragment;

import android.content.SharedPreferences;

import tv.talnetra.b2c.api.TalneTraAuthApi;
import tv.talnetra.b2c.purchase.SessionCookieStore;
import tv.talnetra.b2c.purchase.SubscriptionManager;

public final class LoginFragmentInjector {
  public static void setPreferences(final LoginFragment injectedFragment,
                                    final SharedPreferences preferences) {
    injectedFragment.mSharedPreferences = preferences;
  }

  /**
   * The auth API goes into mTalneTraAuthApi, which is separate from the session store held in
   * mAuthManager.
   */
  public static void setAuthApi(final LoginFragment injectedFragment,
                                final TalneTraAuthApi authApi) {
    injectedFragment.mTalneTraAuthApi = authApi;
  }

  public static void setSessionStore(final LoginFragment injectedFragment,
                                     final SessionCookieStore authManager) {
    // The SessionCookieStore is stored in mAuthManager.
    injectedFragment.mAuthManager = authManager;
  }

  public static void setSubscriptionManager(final LoginFragment injectedFragment,
                                     final SubscriptionManager purchaseManager) {
    // The SubscriptionManager is stored in mPurchaseManager.
    injectedFragment.mPurchaseManager = purchaseManager;
  }
}

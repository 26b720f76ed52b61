/*
 * Two static setters store shared preferences and the standalone auth API in a SignInKeyFragment's
 * fields; null is stored as given and a later call replaces the earlier value.
 */
package tv.talnetra.b2c.fragment;

import android.content.SharedPreferences;

import tv.talnetra.b2c.api.TalneTraAuthStandaloneApi;

/**
 * Targets SignInKeyFragment. It sets preferences and the standalone auth API.
 */
public final class SignInKeyFragmentInjector {
  public static void setPreferences(final SignInKeyFragment injectedFragment,
                                    final SharedPreferences preferences) {
    injectedFragment.mSharedPreferences = preferences;
  }

  public static void setAuthApi(final SignInKeyFragment injectedFragment,
                                final TalneTraAuthStandaloneApi authApi) {
    injectedFragment.mTalneTraAuthStandaloneApi = authApi;
  }
}

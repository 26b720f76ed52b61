/*
 * Assigns a SharedPreferences straight into a SettingsFragment's preferences field, with no null
 * check.
 */
package tv.talnetra.b2c.fragment;

import android.content.SharedPreferences;

public final class SettingsFragmentInjector {
  public static void setPreferences(final SettingsFragment injectedFragment,
                                    final SharedPreferences preferences) {
    injectedFragment.preferences = preferences;
  }
}

/*
 * Gives a CompetitionInfoFragment its SharedPreferences by assigning the argument directly to
 * mSharedPreferences, null included.
 */
package tv.talnetra.b2c.fragment.competition;

public final class CompetitionInfoFragmentInjector {
  public static void setPreferences(tv.talnetra.b2c.fragment.competition.CompetitionInfoFragment target,
      android.content.SharedPreferences sharedPreferences) {
    target.mSharedPreferences = sharedPreferences;
  }
}

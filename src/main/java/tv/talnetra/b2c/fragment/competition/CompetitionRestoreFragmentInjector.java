/*
 * Gives a CompetitionRestoreFragment its API client and SharedPreferences through two independent
 * setters that assign the fields directly, with no null check.
 */
package tv.talnetra.b2c.fragment.competition;

public final class CompetitionRestoreFragmentInjector {
  public static void setApi(tv.talnetra.b2c.fragment.competition.CompetitionRestoreFragment target,
      tv.talnetra.b2c.api.TalneTraApiNew api) {
    target.api = api;
  }

  public static void setPreferences(tv.talnetra.b2c.fragment.competition.CompetitionRestoreFragment target,
      android.content.SharedPreferences preferences) {
    target.preferences = preferences;
  }
}

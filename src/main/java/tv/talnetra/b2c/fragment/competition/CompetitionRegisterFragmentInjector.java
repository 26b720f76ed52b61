/*
 * Wires a CompetitionRegisterFragment's SharedPreferences, API client, analytics and user
 * preferences. Each static setter writes its argument straight into one field, null included, so
 * the caller controls which ones are set.
 */
package tv.talnetra.b2c.fragment.competition;

public final class CompetitionRegisterFragmentInjector {
  public static void setPreferences(tv.talnetra.b2c.fragment.competition.CompetitionRegisterFragment target,
      android.content.SharedPreferences preferences) {
    target.preferences = preferences;
  }

  public static void setApi(tv.talnetra.b2c.fragment.competition.CompetitionRegisterFragment target,
      tv.talnetra.b2c.api.TalneTraApiNew api) {
    target.api = api;
  }

  public static void setAnalytics(tv.talnetra.b2c.fragment.competition.CompetitionRegisterFragment target,
      tv.talnetra.b2c.util.AnalyticsUtil analyticsUtil) {
    target.analyticsUtil = analyticsUtil;
  }

  /**
   * The UserPreferences argument lands in the competitionUtil field.
   */
  public static void setUserPreferences(tv.talnetra.b2c.fragment.competition.CompetitionRegisterFragment target,
      tv.talnetra.b2c.util.UserPreferences navigator) {
    target.competitionUtil = navigator;
  }
}

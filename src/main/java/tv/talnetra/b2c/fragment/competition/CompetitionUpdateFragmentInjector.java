package tv.talnetra.b2c.fragment.competition;

/**
 * Setters assign the update fragment's fields directly and unchecked, null included.
 * UserPreferences is stored in mCompetitionUtil.
 */
public final class CompetitionUpdateFragmentInjector {
  public static void setApi(tv.talnetra.b2c.fragment.competition.CompetitionUpdateFragment target,
      tv.talnetra.b2c.api.TalneTraApiNew api) {
    target.mTalneTraApi = api;
  }

  public static void setPreferences(tv.talnetra.b2c.fragment.competition.CompetitionUpdateFragment target,
      android.content.SharedPreferences preferences) {
    target.mSharedPreferences = preferences;
  }

  public static void setUserPreferences(tv.talnetra.b2c.fragment.competition.CompetitionUpdateFragment target,
      tv.talnetra.b2c.util.UserPreferences navigator) {
    target.mCompetitionUtil = navigator;
  }
}

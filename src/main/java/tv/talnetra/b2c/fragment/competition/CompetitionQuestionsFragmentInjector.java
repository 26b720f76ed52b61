/*
 * Wires a CompetitionQuestionsFragment's API client, user preferences and cast helper. Each is set
 * by direct field assignment, with no null check and no required order.
 */
package tv.talnetra.b2c.fragment.competition;

public final class CompetitionQuestionsFragmentInjector {
  public static void setApi(tv.talnetra.b2c.fragment.competition.CompetitionQuestionsFragment target,
      tv.talnetra.b2c.api.TalneTraApiNew talneTraApi) {
    target.talneTraApi = talneTraApi;
  }

  /**
   * The UserPreferences argument, named navigator, is stored in competitionUtil.
   */
  public static void setUserPreferences(tv.talnetra.b2c.fragment.competition.CompetitionQuestionsFragment target,
      tv.talnetra.b2c.util.UserPreferences navigator) {
    target.competitionUtil = navigator;
  }

  public static void setCastHelper(tv.talnetra.b2c.fragment.competition.CompetitionQuestionsFragment target,
      tv.talnetra.b2c.util.CastHelper castHelper) {
    target.castHelper = castHelper;
  }
}

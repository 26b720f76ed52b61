/*
 * Wires a CompetitionListFragment's collaborators by plain field assignment: preferences, two API
 * clients, two repositories and analytics. Each has its own static setter with no null check, and
 * the fragment holds both API types at once in separate fields.
 */
package tv.talnetra.b2c.fragment.competition;

public final class CompetitionListFragmentInjector {
  public static void setPreferences(tv.talnetra.b2c.fragment.competition.CompetitionListFragment target,
      android.content.SharedPreferences sharedPreferences) {
    target.sharedPreferences = sharedPreferences;
  }

  /**
   * The older TalneTraApi goes into api, while TalneTraApiNew goes into apiNew through
   * setApi.
   */
  public static void setOldApi(tv.talnetra.b2c.fragment.competition.CompetitionListFragment target,
      tv.talnetra.b2c.api.TalneTraApi api) {
    target.api = api;
  }

  public static void setApi(tv.talnetra.b2c.fragment.competition.CompetitionListFragment target,
      tv.talnetra.b2c.api.TalneTraApiNew apiNew) {
    target.apiNew = apiNew;
  }

  /**
   * The CompetitionRepository is stored in the field competitionDao.
   */
  public static void setCompetitionRepository(tv.talnetra.b2c.fragment.competition.CompetitionListFragment target,
      tv.talnetra.b2c.database.repository.CompetitionRepository competitionDao) {
    target.competitionDao = competitionDao;
  }

  /**
   * The PreviewRepository is stored in the field named store.
   */
  public static void setPreviewRepository(tv.talnetra.b2c.fragment.competition.CompetitionListFragment target,
      tv.talnetra.b2c.database.repository.PreviewRepository store) {
    target.store = store;
  }

  public static void setAnalytics(tv.talnetra.b2c.fragment.competition.CompetitionListFragment target,
      tv.talnetra.b2c.util.AnalyticsUtil analytics) {
    target.analytics = analytics;
  }
}

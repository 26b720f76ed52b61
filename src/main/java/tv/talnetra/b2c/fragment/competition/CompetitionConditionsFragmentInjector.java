/*
 * Hands a CompetitionConditionsFragment its collaborators by writing each argument straight into
 * one of its fields. There is no check, so a null is stored as given, and the caller decides the
 * order and whether each setter runs at all.
 */
package tv.talnetra.b2c.fragment.competition;

public final class CompetitionConditionsFragmentInjector {
  public static void setApi(tv.talnetra.b2c.fragment.competition.CompetitionConditionsFragment target,
      tv.talnetra.b2c.api.TalneTraApiNew api) {
    target.mTalneTraApi = api;
  }

  public static void setSubscriptionManager(tv.talnetra.b2c.fragment.competition.CompetitionConditionsFragment target,
      tv.talnetra.b2c.purchase.SubscriptionManager purchaseManager) {
    target.mPurchaseManager = purchaseManager;
  }

  public static void setAnalytics(tv.talnetra.b2c.fragment.competition.CompetitionConditionsFragment target,
      tv.talnetra.b2c.util.AnalyticsUtil tracker) {
    target.mAnalyticsUtil = tracker;
  }

  /**
   * The UserPreferences argument, named navigator, is stored in mCompetitionUtil, not in a field
   * named after preferences.
   */
  public static void setUserPreferences(tv.talnetra.b2c.fragment.competition.CompetitionConditionsFragment target,
      tv.talnetra.b2c.util.UserPreferences navigator) {
    target.mCompetitionUtil = navigator;
  }
}

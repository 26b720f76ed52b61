/*
 * Gives a CompetitionOverVideoFragment its CastHelper by assigning the argument directly to
 * castHelper, with no null check.
 */
package tv.talnetra.b2c.fragment.competition;

public final class CompetitionOverVideoFragmentInjector {
  public static void setCastHelper(tv.talnetra.b2c.fragment.competition.CompetitionOverVideoFragment target,
      tv.talnetra.b2c.util.CastHelper castHelper) {
    target.castHelper = castHelper;
  }
}

/*
 * Static setters that each assign one dependency straight to a field of a ProgramListFragment:
 * shared preferences, the TalneTraApi, the program repository and the analytics helper. No
 * argument is checked, so null is stored as given and a second call overwrites the first.
 */
package tv.talnetra.b2c.fragment;

import android.content.SharedPreferences;

import tv.talnetra.b2c.api.TalneTraApi;
import tv.talnetra.b2c.database.repository.ProgramRepository;
import tv.talnetra.b2c.util.AnalyticsUtil;

/**
 * Targets ProgramListFragment. Each setter writes one field directly.
 */
public final class ProgramListFragmentInjector {
  public static void setPreferences(final ProgramListFragment injectedFragment,
                                    final SharedPreferences sharedPreferences) {
    injectedFragment.mSharedPreferences = sharedPreferences;
  }

  public static void setApi(final ProgramListFragment injectedFragment,
                            final TalneTraApi talneTraApi) {
    injectedFragment.mTalneTraApi = talneTraApi;
  }

  /**
   * The setter name leaves out the repository type, but it accepts only a ProgramRepository.
   */
  public static void setRepository(final ProgramListFragment injectedFragment,
                                   final ProgramRepository programDao) {
    // The ProgramRepository is stored in mProgramDao.
    injectedFragment.mProgramDao = programDao;
  }

  public static void setAnalytics(final ProgramListFragment injectedFragment,
                                  final AnalyticsUtil analytics) {
    injectedFragment.mAnalytics = analytics;
  }
}

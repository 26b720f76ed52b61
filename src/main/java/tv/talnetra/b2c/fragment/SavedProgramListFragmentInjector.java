/*
 * Two static setters assign shared preferences and the saved-episode repository to a
 * SavedProgramListFragment, with no null check, so each call stores exactly the argument it gets.
 */
package tv.talnetra.b2c.fragment;

import android.content.SharedPreferences;

import tv.talnetra.b2c.database.repository.SavedEpisodeRepository;

/**
 * Targets SavedProgramListFragment. The SavedEpisodeRepository goes into mSavedEpisodeDao.
 */
public final class SavedProgramListFragmentInjector {
  /**
   * Writes the field named preferences, not mSharedPreferences as in the pricing fragments.
   */
  public static void setPreferences(final SavedProgramListFragment injectedFragment,
                                    final SharedPreferences preferences) {
    injectedFragment.preferences = preferences;
  }

  public static void setSavedEpisodeRepository(final SavedProgramListFragment injectedFragment,
                                           final SavedEpisodeRepository savedEpisodeRepository) {
    injectedFragment.mSavedEpisodeDao = savedEpisodeRepository;
  }
}

/*
 * Writes six dependencies into PreviewListFragment fields through static setters, each a plain
 * assignment with no null check. The fragment receives two API objects, api and apiNew, which are
 * set separately, so both setters are needed. Because the setters touch separate fields, they may
 * run in any order.
 */
package tv.talnetra.b2c.fragment;

import android.content.SharedPreferences;

import tv.talnetra.b2c.api.TalneTraApi;
import tv.talnetra.b2c.api.TalneTraApiNew;
import tv.talnetra.b2c.database.repository.CompetitionRepository;
import tv.talnetra.b2c.database.repository.PreviewRepository;
import tv.talnetra.b2c.util.AnalyticsUtil;

public final class PreviewListFragmentInjector {
  public static void setPreferences(final PreviewListFragment injectedFragment,
                                    final SharedPreferences preferences) {
    injectedFragment.preferences = preferences;
  }

  public static void setApi(final PreviewListFragment injectedFragment,
                            final TalneTraApi api) {
    injectedFragment.api = api;
  }

  public static void setApiNew(final PreviewListFragment injectedFragment,
                               final TalneTraApiNew apiNew) {
    injectedFragment.apiNew = apiNew;
  }

  /**
   * Despite its generic name, setRepository fills competitionRepository; the preview repository
   * has its own setter.
   */
  public static void setRepository(final PreviewListFragment injectedFragment,
                                   final CompetitionRepository competitionRepository) {
    injectedFragment.competitionRepository = competitionRepository;
  }

  public static void setPreviewRepository(final PreviewListFragment injectedFragment,
                               final PreviewRepository previewRepository) {
    injectedFragment.previewRepository = previewRepository;
  }

  public static void setAnalytics(final PreviewListFragment injectedFragment,
                                  final AnalyticsUtil analytics) {
    injectedFragment.analytics = analytics;
  }
}

/*
 * Static setters that write dependencies straight into fields of a FavoritesCollectionFragment,
 * one field per setter: preferences, the favorites repository, the episode link loader, analytics
 * and the cast helper. Each call overwrites the field and checks nothing, so a null argument is
 * stored as it is. The fields must be visible from this package.
 */
package tv.talnetra.b2c.fragment.favorites;

import android.content.SharedPreferences;

import tv.talnetra.b2c.database.repository.FavoritesCollectionRepository;
import tv.talnetra.b2c.episode.EpisodeLinkLoader;
import tv.talnetra.b2c.util.AnalyticsUtil;
import tv.talnetra.b2c.util.CastHelper;

public final class FavoritesCollectionFragmentInjector {
    public static void setPreferences(FavoritesCollectionFragment instance, SharedPreferences preferences) {
        instance.preferences = preferences;
    }

    public static void setFavoritesCollectionRepository(FavoritesCollectionFragment instance, FavoritesCollectionRepository favoritesCollectionDao) {
        instance.mFavoritesCollectionDao = favoritesCollectionDao;
    }

    /**
     * The fragment gets the shared loader instance passed here, not a copy; any attachView it
     * makes affects every holder of the same loader.
     */
    public static void setEpisodeLinkLoader(FavoritesCollectionFragment instance, EpisodeLinkLoader episodeLinkLoader) {
        instance.mEpisodeLinkLoader = episodeLinkLoader;
    }

    public static void setAnalytics(FavoritesCollectionFragment instance, AnalyticsUtil analytics) {
        instance.mAnalytics = analytics;
    }

    public static void setCastHelper(FavoritesCollectionFragment instance, CastHelper castHelper) {
        instance.mCastHelper = castHelper;
    }
}

/*
 * Six static setters each write one dependency to a FavoritedEpisodeListFragment field:
 * preferences, the favorited-episode and favorites-collection repositories, the episode link
 * loader, analytics and the cast helper. The setters touch separate fields, so their order does
 * not matter.
 */
package tv.talnetra.b2c.fragment.favorites;

import android.content.SharedPreferences;

import tv.talnetra.b2c.database.repository.FavoritedEpisodeRepository;
import tv.talnetra.b2c.database.repository.FavoritesCollectionRepository;
import tv.talnetra.b2c.episode.EpisodeLinkLoader;
import tv.talnetra.b2c.util.AnalyticsUtil;
import tv.talnetra.b2c.util.CastHelper;

/**
 * Static setters that assign dependencies directly to fields of a FavoritedEpisodeListFragment.
 * Nothing is checked here, so a null argument leaves the field null, and each call overwrites any
 * earlier value.
 */
public final class FavoritedEpisodeListFragmentInjector {
    public static void setPreferences(FavoritedEpisodeListFragment instance, SharedPreferences preferences) {
        instance.sharedPreferences = preferences;
    }

    /**
     * FavoritesCollectionFragment receives only the collection repository, while this fragment
     * also takes the favorited-episode repository.
     */
    public static void setFavoritedEpisodeRepository(FavoritedEpisodeListFragment instance, FavoritedEpisodeRepository favoritedEpisodeDao) {
        instance.mFavoritedEpisodeDao = favoritedEpisodeDao;
    }

    public static void setFavoritesCollectionRepository(FavoritedEpisodeListFragment instance, FavoritesCollectionRepository favoritesCollectionDao) {
        instance.mFavoritesCollectionDao = favoritesCollectionDao;
    }

    /**
     * ProgramEpisodesFragment and FavoritesCollectionFragment receive the same EpisodeLinkLoader
     * type through their own setters.
     */
    public static void setEpisodeLinkLoader(FavoritedEpisodeListFragment instance, EpisodeLinkLoader episodeLinkLoader) {
        instance.mEpisodeLinkLoader = episodeLinkLoader;
    }

    public static void setAnalytics(FavoritedEpisodeListFragment instance, AnalyticsUtil analytics) {
        instance.mAnalytics = analytics;
    }

    public static void setCastHelper(FavoritedEpisodeListFragment instance, CastHelper castHelper) {
        instance.mCastHelper = castHelper;
    }
}

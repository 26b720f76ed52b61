/*
 * Dagger factory that builds CastHelper from three providers. create only wraps the providers;
 * get, provide and newInstance all end in one constructor call that takes the application, the
 * preferences and the repository in that order. The providers are queried only at build time, not
 * when the factory is made, so each get builds a new CastHelper with whatever the providers return
 * at that moment.
 */
package tv.talnetra.b2c.util;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.talnetra.b2c.database.repository.WatchedEpisodeInfoRepository;

public final class CastHelperFactory implements Factory<CastHelper> {

    private final Provider<Application> applicationProvider;
    private final Provider<SharedPreferences> sharedPreferencesProvider;
    private final Provider<WatchedEpisodeInfoRepository> episodeInfoDaoProvider;

    public CastHelperFactory(Provider<Application> applicationProvider,
                             Provider<SharedPreferences> sharedPreferencesProvider,
                             Provider<WatchedEpisodeInfoRepository> episodeInfoDaoProvider) {
        this.applicationProvider = applicationProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.episodeInfoDaoProvider = episodeInfoDaoProvider;
    }

    @Override
    public CastHelper get() {
        return provide();
    }

    public CastHelper provide() {
        return newInstance(applicationProvider, sharedPreferencesProvider, episodeInfoDaoProvider);
    }

    /**
     * Usable without a factory instance, for example when the code building the object already
     * holds the providers.
     */
    public static CastHelper newInstance(Provider<Application> applicationProvider,
                                         Provider<SharedPreferences> sharedPreferencesProvider, Provider<WatchedEpisodeInfoRepository> episodeInfoDaoProvider) {
        return new CastHelper(applicationProvider.get(), sharedPreferencesProvider.get(), episodeInfoDaoProvider.get());
    }

    public static CastHelperFactory create(Provider<Application> applicationProvider,
                                           Provider<SharedPreferences> sharedPreferencesProvider, Provider<WatchedEpisodeInfoRepository> episodeInfoDaoProvider) {
        return new CastHelperFactory(applicationProvider, sharedPreferencesProvider, episodeInfoDaoProvider);
    }
}

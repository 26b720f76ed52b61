/*
 * Wires the app's object graph: a builder collects modules, the component wraps each module
 * binding in a memoizing provider, and the application, its screens and its services call inject
 * to receive those objects through their static injector helpers. initialize assigns every
 * provider field in dependency order, but no module object is built until some provider's first
 * get(), after which the same instance is returned for the life of the component. Two HTTP clients
 * are wired from one Cache and the same logging and header interceptors; the second also takes the
 * cookie authenticator and cookie interceptor. The auth APIs sit on that second client, while the
 * content and Sputnik APIs sit on the first. SharedPreferences, the SessionCookieStore and the
 * SubscriptionManager are single instances passed to every screen that takes them, while an
 * EpisodeLinkLoader is assembled anew for each injection that needs one.
 */
package tv.talnetra.b2c.component;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import tv.talnetra.b2c.TalneTraApp;
import tv.talnetra.b2c.TalneTraAppInjector;
import tv.talnetra.b2c.activity.ArticleActivity;
import tv.talnetra.b2c.activity.ArticleActivityInjector;
import tv.talnetra.b2c.activity.CompetitionStatusActivity;
import tv.talnetra.b2c.activity.CompetitionStatusActivityInjector;
import tv.talnetra.b2c.activity.CreateCollectionActivity;
import tv.talnetra.b2c.activity.CreateCollectionActivityInjector;
import tv.talnetra.b2c.activity.IntroTabActivity;
import tv.talnetra.b2c.activity.IntroTabActivityInjector;
import tv.talnetra.b2c.activity.MainActivity;
import tv.talnetra.b2c.activity.MainActivityInjector;
import tv.talnetra.b2c.activity.MediaPlayerActivity;
import tv.talnetra.b2c.activity.MediaPlayerActivityInjector;
import tv.talnetra.b2c.activity.PreloadProgramsActivity;
import tv.talnetra.b2c.activity.PreloadProgramsActivityInjector;
import tv.talnetra.b2c.activity.RestorePasswordActivity;
import tv.talnetra.b2c.activity.RestorePasswordActivityInjector;
import tv.talnetra.b2c.activity.SavedEpisodesActivity;
import tv.talnetra.b2c.activity.SavedEpisodesActivityInjector;
import tv.talnetra.b2c.activity.SignUpActivity;
import tv.talnetra.b2c.activity.SignUpActivityInjector;
import tv.talnetra.b2c.api.TalneTraApi;
import tv.talnetra.b2c.api.TalneTraApiNew;
import tv.talnetra.b2c.api.TalneTraAuthApi;
import tv.talnetra.b2c.api.TalneTraAuthStandaloneApi;
import tv.talnetra.b2c.api.TalneTraSputnikApi;
import tv.talnetra.b2c.api.authenticator.CookieAuthenticator;
import tv.talnetra.b2c.api.interceptor.CacheHeaderInterceptor;
import tv.talnetra.b2c.api.interceptor.CookieInterceptor;
import tv.talnetra.b2c.api.interceptor.DeviceTypeHeaderInterceptor;
import tv.talnetra.b2c.api.interceptor.LanguageHeaderInterceptor;
import tv.talnetra.b2c.database.repository.CompetitionRepository;
import tv.talnetra.b2c.database.repository.FavoritedEpisodeRepository;
import tv.talnetra.b2c.database.repository.FavoritesCollectionRepository;
import tv.talnetra.b2c.database.repository.PreviewRepository;
import tv.talnetra.b2c.database.repository.ProgramRepository;
import tv.talnetra.b2c.database.repository.SavedEpisodeRepository;
import tv.talnetra.b2c.database.repository.ScheduleRepository;
import tv.talnetra.b2c.database.repository.WatchedEpisodeInfoRepository;
import tv.talnetra.b2c.database.repository.WatchedEpisodeRepository;
import tv.talnetra.b2c.di.module.AppModule;
import tv.talnetra.b2c.di.module.ApplicationFactory;
import tv.talnetra.b2c.di.module.ArticleRepositoryFactory;
import tv.talnetra.b2c.di.module.CompetitionRepositoryFactory;
import tv.talnetra.b2c.di.module.ContextFactory;
import tv.talnetra.b2c.di.module.FavoritedEpisodeRepositoryFactory;
import tv.talnetra.b2c.di.module.FavoritesCollectionRepositoryFactory;
import tv.talnetra.b2c.di.module.PreferencesModule;
import tv.talnetra.b2c.di.module.NetworkModule;
import tv.talnetra.b2c.di.module.NotificationManagerFactory;
import tv.talnetra.b2c.di.module.OkHttpClientFactory;
import tv.talnetra.b2c.di.module.CookieAuthenticatorFactory;
import tv.talnetra.b2c.di.module.CacheHeaderInterceptorFactory;
import tv.talnetra.b2c.di.module.CookieInterceptorFactory;
import tv.talnetra.b2c.di.module.DeviceTypeHeaderInterceptorFactory;
import tv.talnetra.b2c.di.module.LanguageHeaderInterceptorFactory;
import tv.talnetra.b2c.di.module.HttpLoggingInterceptorFactory;
import tv.talnetra.b2c.di.module.PreviewRepositoryFactory;
import tv.talnetra.b2c.di.module.ProgramRepositoryFactory;
import tv.talnetra.b2c.di.module.RepositoryModule;
import tv.talnetra.b2c.di.module.SavedEpisodeRepositoryFactory;
import tv.talnetra.b2c.di.module.ScheduleRepositoryFactory;
import tv.talnetra.b2c.di.module.SharedPreferencesFactory;
import tv.talnetra.b2c.di.module.SputnikApiFactory;
import tv.talnetra.b2c.di.module.UtilModule;
import tv.talnetra.b2c.di.module.AnalyticsUtilFactory;
import tv.talnetra.b2c.di.module.UserPreferencesFactory;
import tv.talnetra.b2c.di.module.AuthenticatedOkHttpClientFactory;
import tv.talnetra.b2c.di.module.TalneTraApiFactory;
import tv.talnetra.b2c.di.module.TalneTraApiNewFactory;
import tv.talnetra.b2c.di.module.TalneTraAuthApiFactory;
import tv.talnetra.b2c.di.module.TalneTraAuthStandaloneApiFactory;
import tv.talnetra.b2c.di.module.GsonFactory;
import tv.talnetra.b2c.di.module.CacheFactory;
import tv.talnetra.b2c.di.module.WatchedEpisodeInfoRepositoryFactory;
import tv.talnetra.b2c.di.module.WatchedEpisodeRepositoryFactory;
import tv.talnetra.b2c.fragment.LoginFragmentInjector;
import tv.talnetra.b2c.fragment.SignInKeyFragmentInjector;
import tv.talnetra.b2c.fragment.IntroFragmentInjector;
import tv.talnetra.b2c.fragment.SettingsFragmentInjector;
import tv.talnetra.b2c.fragment.ProgramEpisodesFragmentInjector;
import tv.talnetra.b2c.fragment.IntroFragment;
import tv.talnetra.b2c.fragment.LoginFragment;
import tv.talnetra.b2c.fragment.PricingFragmentInjector;
import tv.talnetra.b2c.fragment.NewEpisodesListFragment;
import tv.talnetra.b2c.fragment.NewEpisodesListFragmentInjector;
import tv.talnetra.b2c.fragment.NewsFragment;
import tv.talnetra.b2c.fragment.NewsFragmentInjector;
import tv.talnetra.b2c.fragment.PreviewFragment;
import tv.talnetra.b2c.fragment.PreviewListFragment;
import tv.talnetra.b2c.fragment.PreviewListFragmentInjector;
import tv.talnetra.b2c.fragment.PricingFragment;
import tv.talnetra.b2c.fragment.ProfileFragment;
import tv.talnetra.b2c.fragment.SavedProgramListFragmentInjector;
import tv.talnetra.b2c.fragment.ProgramEpisodesFragment;
import tv.talnetra.b2c.fragment.ProgramListFragment;
import tv.talnetra.b2c.fragment.QaPricingFragment;
import tv.talnetra.b2c.fragment.ProfileFragmentInjector;
import tv.talnetra.b2c.fragment.SavedProgramListFragment;
import tv.talnetra.b2c.fragment.ProgramListFragmentInjector;
import tv.talnetra.b2c.fragment.SettingsFragment;
import tv.talnetra.b2c.fragment.QaPricingFragmentInjector;
import tv.talnetra.b2c.fragment.PreviewFragmentInjector;
import tv.talnetra.b2c.fragment.SignInKeyFragment;
import tv.talnetra.b2c.fragment.competition.CompetitionRestoreFragmentInjector;
import tv.talnetra.b2c.fragment.competition.CompetitionConditionsFragment;
import tv.talnetra.b2c.fragment.competition.CompetitionInfoFragment;
import tv.talnetra.b2c.fragment.competition.CompetitionInfoFragmentInjector;
import tv.talnetra.b2c.fragment.competition.CompetitionListFragment;
import tv.talnetra.b2c.fragment.competition.CompetitionOverVideoFragment;
import tv.talnetra.b2c.fragment.competition.CompetitionQuestionsFragment;
import tv.talnetra.b2c.fragment.competition.CompetitionRegisterFragment;
import tv.talnetra.b2c.fragment.competition.CompetitionRestoreFragment;
import tv.talnetra.b2c.fragment.competition.CompetitionUpdateFragment;
import tv.talnetra.b2c.fragment.competition.CompetitionConditionsFragmentInjector;
import tv.talnetra.b2c.fragment.competition.CompetitionRegisterFragmentInjector;
import tv.talnetra.b2c.fragment.competition.CompetitionQuestionsFragmentInjector;
import tv.talnetra.b2c.fragment.competition.CompetitionUpdateFragmentInjector;
import tv.talnetra.b2c.fragment.competition.CompetitionOverVideoFragmentInjector;
import tv.talnetra.b2c.fragment.competition.CompetitionListFragmentInjector;
import tv.talnetra.b2c.fragment.favorites.FavoritesCollectionFragmentInjector;
import tv.talnetra.b2c.fragment.favorites.FavoritedEpisodeListFragment;
import tv.talnetra.b2c.fragment.favorites.FavoritesCollectionFragment;
import tv.talnetra.b2c.fragment.favorites.FavoritedEpisodeListFragmentInjector;
import tv.talnetra.b2c.fragment.schedule.DayOfWeekFragment;
import tv.talnetra.b2c.fragment.schedule.DayOfWeekFragmentInjector;
import tv.talnetra.b2c.fragment.schedule.ScheduleFragment;
import tv.talnetra.b2c.fragment.schedule.ScheduleFragmentInjector;
import tv.talnetra.b2c.episode.EpisodeLinkLoader;
import tv.talnetra.b2c.service.AppFirebaseMessagingService;
import tv.talnetra.b2c.service.AppFirebaseMessagingServiceInjector;
import tv.talnetra.b2c.service.DownloadService;
import tv.talnetra.b2c.service.DownloadServiceInjector;
import tv.talnetra.b2c.purchase.PurchaseManagerFactory;
import tv.talnetra.b2c.purchase.SessionCookieStore;
import tv.talnetra.b2c.purchase.SessionCookieStoreFactory;
import tv.talnetra.b2c.purchase.SubscriptionManager;
import tv.talnetra.b2c.util.AnalyticsUtil;
import tv.talnetra.b2c.util.CastHelper;
import tv.talnetra.b2c.util.CastHelperFactory;
import tv.talnetra.b2c.util.UserPreferences;

/**
 * Implements Injector with one inject overload per injectable class, each forwarding to a private
 * method that hands singletons to the target through its injector helper. Instances exist only
 * through builder().build(), because the constructor is private.
 */
public final class DaggerAppComponent implements Injector {
  /**
   * Built from the PreferencesModule and the context. AppFirebaseMessagingService is the only
   * target that receives it.
   */
  private Provider<NotificationManager> notificationManagerProvider;

  /**
   * Root binding taken from AppModule. The preferences, cache, language and cache header
   * interceptors, cookie authenticator, analytics util and NotificationManager are all built from
   * it, so it is assigned first in initialize.
   */
  private Provider<Context> contextProvider;

  /**
   * The most widely used binding: the application, many screens, the analytics util, the session
   * store, the cookie interceptor, UserPreferences, the CastHelper and each EpisodeLinkLoader all
   * receive this one instance.
   */
  private Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * One Gson per component, passed to each of the five API factories and also injected directly
   * into CompetitionStatusActivity.
   */
  private Provider<Gson> gsonProvider;

  /**
   * Typed as the okhttp3 Cache and built from the context by CacheFactory. Both
   * OkHttpClient bindings receive it.
   */
  private Provider<Cache> cacheProvider;

  /**
   * Needs only the NetworkModule. The same instance is passed to both client factories.
   */
  private Provider<okhttp3.logging.HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  /**
   * Built from the context; both client factories receive this same instance.
   */
  private Provider<LanguageHeaderInterceptor> languageHeaderInterceptorProvider;

  /**
   * Needs only the NetworkModule and, like the other header interceptors, is passed to both client
   * factories.
   */
  private Provider<DeviceTypeHeaderInterceptor> deviceTypeHeaderInterceptorProvider;

  /**
   * Built from the NetworkModule and the context, and passed to both client factories.
   */
  private Provider<CacheHeaderInterceptor> cacheHeaderInterceptorProvider;

  /**
   * Client without the cookie authenticator or cookie interceptor. TalneTraApi,
   * TalneTraApiNew and the Sputnik API are built on it.
   */
  private Provider<OkHttpClient> apiClientProvider;

  /**
   * Sputnik API built on the client without cookies. The analytics util, MainActivity and the
   * messaging service receive it.
   */
  private Provider<TalneTraSputnikApi> sputnikApiProvider;

  /**
   * The AnalyticsUtil is built from the context, the Sputnik API and shared preferences,
   * so the first get() also builds apiClientProvider's client.
   */
  private Provider<AnalyticsUtil> analyticsUtilProvider;

  /**
   * Content API on the client without cookies. It is the most widely injected API, and every
   * EpisodeLinkLoader also takes it.
   */
  private Provider<TalneTraApi> talneTraApiProvider;

  /**
   * The SessionCookieStore, built only from SharedPreferences. The cookie authenticator,
   * SubscriptionManager and several screens all receive this same instance.
   */
  private Provider<SessionCookieStore> sessionCookieStoreProvider;

  /**
   * Built from the shared SessionCookieStore and the context. Only the authenticated client takes
   * it.
   */
  private Provider<CookieAuthenticator> cookieAuthenticatorProvider;

  /**
   * Built from the NetworkModule and SharedPreferences. Only the authenticated client takes it.
   */
  private Provider<CookieInterceptor> cookieInterceptorProvider;

  /**
   * Second OkHttpClient, given the same cache, logging and header interceptor providers as
   * apiClientProvider plus the cookie authenticator and cookie interceptor. It is memoized
   * separately from apiClientProvider, while both receive the one Cache instance.
   */
  private Provider<OkHttpClient> authClientProvider;

  /**
   * Auth API on the authenticated client. MainActivity and SignInKeyFragment are the only targets
   * that receive it.
   */
  private Provider<TalneTraAuthStandaloneApi> authStandaloneApiProvider;

  /**
   * Application taken from AppModule. The SubscriptionManager, the CastHelper and each
   * EpisodeLinkLoader consume it.
   */
  private Provider<Application> applicationProvider;

  /**
   * A second API binding on the same authenticated client as authStandaloneApiProvider. The
   * sign-up, password restore, login, profile and pricing screens receive it.
   */
  private Provider<TalneTraAuthApi> talneTraAuthApiProvider;

  /**
   * The SubscriptionManager depends on TalneTraAuthApi, so the first get() builds the
   * whole cookie-enabled client chain.
   */
  private Provider<SubscriptionManager> subscriptionManagerProvider;

  /**
   * Each repository binding is built from RepositoryModule with no other provider passed in. It is
   * therefore one instance per component, whichever screen asks for it first.
   */
  private Provider<ProgramRepository> programRepositoryProvider;

  private Provider<WatchedEpisodeInfoRepository> watchedEpisodeInfoRepositoryProvider;

  /**
   * The loader, SavedEpisodesActivity and the episode list fragments all read this one instance.
   */
  private Provider<WatchedEpisodeRepository> watchedEpisodeRepositoryProvider;

  /**
   * The CastHelper, built from the application, preferences and
   * WatchedEpisodeInfoRepository.
   */
  private Provider<CastHelper> castHelperProvider;

  /**
   * Second content API, also on the client without cookies. The competition screens receive it.
   */
  private Provider<TalneTraApiNew> talneTraApiNewProvider;

  /**
   * Built from the UtilModule and SharedPreferences, and injected into the competition screens.
   */
  private Provider<UserPreferences> userPreferencesProvider;

  /**
   * The DownloadService, ProgramEpisodesFragment and the saved-episode screens receive this single
   * instance.
   */
  private Provider<SavedEpisodeRepository> savedEpisodeRepositoryProvider;

  private Provider<FavoritesCollectionRepository> favoritesCollectionRepositoryProvider;

  private Provider<PreviewRepository> previewRepositoryProvider;

  private Provider<CompetitionRepository> competitionRepositoryProvider;

  private Provider<ScheduleRepository> scheduleRepositoryProvider;

  /**
   * Written with its full package name because it is not imported.
   */
  private Provider<tv.talnetra.b2c.database.repository.ArticleRepository> articleRepositoryProvider;

  private Provider<FavoritedEpisodeRepository> favoritedEpisodeRepositoryProvider;

  /**
   * Only Builder.build calls this, after filling in default modules, so initialize can read every
   * module field of the builder without null checks.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Each call returns a fresh Builder, and each component built from it holds its own singletons.
   * Two components would therefore create two SharedPreferences bindings, two pairs of clients,
   * and so on.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fields are assigned so that every provider passed into a factory is already set. A field read
   * before its assignment is still null, and that null would be handed to the factory. DoubleCheck
   * makes each binding one instance per component and creates it on the first get(), even when
   * several threads ask at once.
   */
  private void initialize(final Builder builder) {

    // AppModule is non-null here because build throws without it.
    this.contextProvider = DoubleCheck.provider(ContextFactory.create(builder.appModule));

    // Reads contextProvider, so it must come after it.
    this.sharedPreferencesProvider =
        DoubleCheck.provider(
            SharedPreferencesFactory.create(builder.preferencesModule, contextProvider));

    // Depends only on the NetworkModule, so its place before the API factories is all that
    // matters.
    this.gsonProvider = DoubleCheck.provider(GsonFactory.create(builder.networkModule));

    // Created once and handed to both client factories below, so both clients are given one Cache
    // object.
    this.cacheProvider =
        DoubleCheck.provider(
            CacheFactory.create(builder.networkModule, contextProvider));

    this.httpLoggingInterceptorProvider = DoubleCheck.provider(HttpLoggingInterceptorFactory.create(builder.networkModule));

    this.languageHeaderInterceptorProvider =
        DoubleCheck.provider(
            LanguageHeaderInterceptorFactory.create(
                builder.networkModule, contextProvider));

    // Takes no provider, unlike the language and cache header interceptors beside it.
    this.deviceTypeHeaderInterceptorProvider =
        DoubleCheck.provider(DeviceTypeHeaderInterceptorFactory.create(builder.networkModule));

    this.cacheHeaderInterceptorProvider =
        DoubleCheck.provider(CacheHeaderInterceptorFactory.create(builder.networkModule,contextProvider));

    // Needs the Cache, httpLoggingInterceptorProvider and the three header interceptors to be assigned above this
    // line.
    this.apiClientProvider =
        DoubleCheck.provider(
            OkHttpClientFactory.create(
                builder.networkModule,
                cacheProvider,
                httpLoggingInterceptorProvider,
                languageHeaderInterceptorProvider,
                deviceTypeHeaderInterceptorProvider,
                cacheHeaderInterceptorProvider));

    // The Sputnik API is built on the client without cookies.
    this.sputnikApiProvider =
        DoubleCheck.provider(
            SputnikApiFactory.create(builder.networkModule, gsonProvider, apiClientProvider));

    // Must follow sputnikApiProvider and sharedPreferencesProvider, since both are passed in here.
    this.analyticsUtilProvider =
        DoubleCheck.provider(
            AnalyticsUtilFactory.create(
                builder.utilModule,contextProvider, sputnikApiProvider,sharedPreferencesProvider));

    // Shares Gson and the client without cookies with the Sputnik API.
    this.talneTraApiProvider =
        DoubleCheck.provider(
            TalneTraApiFactory.create(builder.networkModule, gsonProvider, apiClientProvider));

    // Must come before cookieAuthenticatorProvider and subscriptionManagerProvider, which both take it.
    this.sessionCookieStoreProvider =
        DoubleCheck.provider(
            SessionCookieStoreFactory.create(sharedPreferencesProvider));

    // Uses the SessionCookieStore assigned just above, plus the context.
    this.cookieAuthenticatorProvider =
        DoubleCheck.provider(
            CookieAuthenticatorFactory.create(builder.networkModule,
                sessionCookieStoreProvider,contextProvider));

    // Takes SharedPreferences as its only provider.
    this.cookieInterceptorProvider =
        DoubleCheck.provider(CookieInterceptorFactory.create(builder.networkModule,sharedPreferencesProvider));

    // Receives the same interceptor providers as apiClientProvider, so an interceptor built for
    // one client is reused by the other. Only the two cookie providers at the end differ.
    this.authClientProvider =
        DoubleCheck.provider(
            AuthenticatedOkHttpClientFactory.create(
                builder.networkModule,
                cacheProvider,
                httpLoggingInterceptorProvider,
                languageHeaderInterceptorProvider,
                deviceTypeHeaderInterceptorProvider,
                cacheHeaderInterceptorProvider,
                cookieAuthenticatorProvider,
                cookieInterceptorProvider));

    // Both auth APIs are built on this single client, so they share its authenticator and cookie
    // interceptor.
    this.authStandaloneApiProvider =
        DoubleCheck.provider(
            TalneTraAuthStandaloneApiFactory.create(
                builder.networkModule, gsonProvider, authClientProvider));

    // Assigned here so it exists before subscriptionManagerProvider and castHelperProvider take it.
    // createSharedDependencies reads it only at injection time.
    this.applicationProvider =
        DoubleCheck.provider(ApplicationFactory.create(builder.appModule));

    // Built on the authenticated client like the standalone API, but as its own memoized binding.
    this.talneTraAuthApiProvider =
        DoubleCheck.provider(
            TalneTraAuthApiFactory.create(
                builder.networkModule, gsonProvider, authClientProvider));

    // Needs applicationProvider, talneTraAuthApiProvider and sessionCookieStoreProvider to be
    // assigned above.
    this.subscriptionManagerProvider =
        DoubleCheck.provider(
            PurchaseManagerFactory.create(
                applicationProvider, talneTraAuthApiProvider, sessionCookieStoreProvider));

    // The repository bindings depend only on RepositoryModule, so their order among themselves
    // does not matter.
    this.programRepositoryProvider =
        DoubleCheck.provider(
            ProgramRepositoryFactory.create(builder.repositoryModule));

    this.watchedEpisodeInfoRepositoryProvider =
        DoubleCheck.provider(
            WatchedEpisodeInfoRepositoryFactory.create(builder.repositoryModule));

    this.watchedEpisodeRepositoryProvider =
        DoubleCheck.provider(
            WatchedEpisodeRepositoryFactory.create(builder.repositoryModule));

    // watchedEpisodeInfoRepositoryProvider must already be assigned.
    this.castHelperProvider =
        DoubleCheck.provider(CastHelperFactory.create(applicationProvider,sharedPreferencesProvider,watchedEpisodeInfoRepositoryProvider));

    // Uses the client without cookies and the shared Gson, like TalneTraApi.
    this.talneTraApiNewProvider =
        DoubleCheck.provider(TalneTraApiNewFactory
                .create(builder.networkModule, gsonProvider, apiClientProvider));

    // Built from the UtilModule and SharedPreferences only.
    this.userPreferencesProvider =
        DoubleCheck.provider(UserPreferencesFactory.create(builder.utilModule,sharedPreferencesProvider));

    this.savedEpisodeRepositoryProvider =
        DoubleCheck.provider(
            SavedEpisodeRepositoryFactory.create(builder.repositoryModule));

    this.favoritesCollectionRepositoryProvider =
        DoubleCheck.provider(
            FavoritesCollectionRepositoryFactory.create(builder.repositoryModule));

    this.previewRepositoryProvider =
        DoubleCheck.provider(
            PreviewRepositoryFactory.create(builder.repositoryModule));

    this.competitionRepositoryProvider =
        DoubleCheck.provider(
            CompetitionRepositoryFactory.create(builder.repositoryModule));

    this.scheduleRepositoryProvider =
        DoubleCheck.provider(
            ScheduleRepositoryFactory.create(builder.repositoryModule));

    this.articleRepositoryProvider =
        DoubleCheck.provider(
            ArticleRepositoryFactory.create(builder.repositoryModule));

    this.favoritedEpisodeRepositoryProvider =
        DoubleCheck.provider(
            FavoritedEpisodeRepositoryFactory.create(builder.repositoryModule));

    // Assigned last, yet it needs only contextProvider and the PreferencesModule, so any position
    // after contextProvider would satisfy it.
    this.notificationManagerProvider =
        DoubleCheck.provider(NotificationManagerFactory.create(builder.preferencesModule ,contextProvider));
  }

  /**
   * Java picks among these overloads by the argument's declared type, so each target class reaches
   * its own private injector method.
   */
  @Override
  public void inject(TalneTraApp app) {
    // The return value of each private injector method is ignored by these public overloads.
    injectTalneTraApp(app);
  }

  @Override
  public void inject(ArticleActivity activity) {
    injectArticleActivity(activity);
  }

  @Override
  public void inject(CompetitionStatusActivity activity) {
    injectCompetitionStatusActivity(activity);
  }

  @Override
  public void inject(CreateCollectionActivity activity) {
    injectCreateCollectionActivity(activity);
  }

  @Override
  public void inject(IntroTabActivity activity) {
    injectIntroTabActivity(activity);
  }

  /**
   * MainActivity takes bindings from both clients; see injectMainActivity for the order in which
   * they are built.
   */
  @Override
  public void inject(MainActivity activity) {
    injectMainActivity(activity);
  }

  /**
   * The media player is one of several targets that receive a freshly built EpisodeLinkLoader.
   */
  @Override
  public void inject(MediaPlayerActivity activity) {
    injectMediaPlayerActivity(activity);
  }

  @Override
  public void inject(PreloadProgramsActivity activity) {
    injectPreloadProgramsActivity(activity);
  }

  @Override
  public void inject(RestorePasswordActivity activity) {
    injectRestorePasswordActivity(activity);
  }

  @Override
  public void inject(SavedEpisodesActivity activity) {
    injectSavedEpisodesActivity(activity);
  }

  @Override
  public void inject(SignUpActivity activity) {
    injectSignUpActivity(activity);
  }

  @Override
  public void inject(NewEpisodesListFragment fragment) {
    injectNewEpisodesListFragment(fragment);
  }

  @Override
  public void inject(PreviewListFragment fragment) {
    injectPreviewListFragment(fragment);
  }

  @Override
  public void inject(CompetitionConditionsFragment fragment) {
    injectCompetitionConditionsFragment(fragment);
  }

  @Override
  public void inject(CompetitionInfoFragment fragment) {
    injectCompetitionInfoFragment(fragment);
  }

  @Override
  public void inject(CompetitionListFragment fragment) {
    injectCompetitionListFragment(fragment);
  }

  @Override
  public void inject(CompetitionOverVideoFragment fragment) {
    injectCompetitionOverVideoFragment(fragment);
  }

  @Override
  public void inject(CompetitionQuestionsFragment fragment) {
    injectCompetitionQuestionsFragment(fragment);
  }

  @Override
  public void inject(CompetitionRegisterFragment fragment) {
    injectCompetitionRegisterFragment(fragment);
  }

  @Override
  public void inject(CompetitionRestoreFragment fragment) {
    injectCompetitionRestoreFragment(fragment);
  }

  @Override
  public void inject(CompetitionUpdateFragment fragment) {
    injectCompetitionUpdateFragment(fragment);
  }

  @Override
  public void inject(FavoritesCollectionFragment fragment) {
    injectFavoritesCollectionFragment(fragment);
  }

  @Override
  public void inject(FavoritedEpisodeListFragment fragment) {
    injectFavoritedEpisodeListFragment(fragment);
  }

  @Override
  public void inject(IntroFragment fragment) {
    injectIntroFragment(fragment);
  }

  @Override
  public void inject(DayOfWeekFragment fragment) {
    injectDayOfWeekFragment(fragment);
  }

  @Override
  public void inject(ScheduleFragment fragment) {
    injectScheduleFragment(fragment);
  }

  @Override
  public void inject(NewsFragment fragment) {
    injectNewsFragment(fragment);
  }

  @Override
  public void inject(PreviewFragment fragment) {
    injectPreviewFragment(fragment);
  }

  @Override
  public void inject(PricingFragment fragment) {
    injectPricingFragment(fragment);
  }

  @Override
  public void inject(ProfileFragment fragment) {
    injectProfileFragment(fragment);
  }

  @Override
  public void inject(ProgramListFragment fragment) {
    injectProgramListFragment(fragment);
  }

  @Override
  public void inject(ProgramEpisodesFragment fragment) {
    injectProgramEpisodesFragment(fragment);
  }

  @Override
  public void inject(QaPricingFragment fragment) {
    injectQaPricingFragment(fragment);
  }

  @Override
  public void inject(SavedProgramListFragment fragment) {
    injectSavedProgramListFragment(fragment);
  }

  @Override
  public void inject(SettingsFragment fragment) {
    injectSettingsFragment(fragment);
  }

  @Override
  public void inject(SignInKeyFragment fragment) {
    injectSignInKeyFragment(fragment);
  }

  @Override
  public void inject(LoginFragment fragment) {
    injectLoginFragment(fragment);
  }

  /**
   * Services are injected through the same pattern as screens, with injector helpers whose methods
   * are named inject rather than set.
   */
  @Override
  public void inject(AppFirebaseMessagingService service) {
    injectAppFirebaseMessagingService(service);
  }

  @Override
  public void inject(DownloadService service) {
    injectDownloadService(service);
  }

  /**
   * Returns the same instance it received.
   */
  private TalneTraApp injectTalneTraApp(TalneTraApp instance) {
    // Only SharedPreferences is injected here, so injecting the application builds the context and
    // preferences but none of the network bindings.
    TalneTraAppInjector.injectPreferences(instance, sharedPreferencesProvider.get());
    return instance;
  }

  private ArticleActivity injectArticleActivity(ArticleActivity instance) {
    // Takes only the analytics util, which itself depends on the Sputnik API.
    ArticleActivityInjector.setAnalytics(instance, analyticsUtilProvider.get());
    return instance;
  }

  private CompetitionStatusActivity injectCompetitionStatusActivity(CompetitionStatusActivity instance) {
    // Besides the new API, this activity is handed the shared Gson directly.
    CompetitionStatusActivityInjector.setApiNew(instance, talneTraApiNewProvider.get());
    CompetitionStatusActivityInjector.setGson(instance, gsonProvider.get());
    CompetitionStatusActivityInjector.setPreferences(instance, sharedPreferencesProvider.get());
    CompetitionStatusActivityInjector.setUserPreferences(instance, userPreferencesProvider.get());
    return instance;
  }

  private CreateCollectionActivity injectCreateCollectionActivity(CreateCollectionActivity instance) {
    // The same FavoritesCollectionRepository instance also reaches the favorites fragments.
    CreateCollectionActivityInjector.setFavoritesCollectionRepository(instance, favoritesCollectionRepositoryProvider.get());
    return instance;
  }

  private IntroTabActivity injectIntroTabActivity(IntroTabActivity instance) {
    IntroTabActivityInjector.setAnalytics(instance, analyticsUtilProvider.get());
    return instance;
  }

  /**
   * Bindings from both clients arrive here: the analytics util, TalneTraApi and Sputnik API use
   * the client without cookies, while the standalone auth API and the SubscriptionManager use the
   * authenticated one. Setters run in this order, so on a first injection the authenticated client
   * is built at setAuthStandaloneApi.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    MainActivityInjector.setPreferences(instance, sharedPreferencesProvider.get());
    MainActivityInjector.setAnalytics(instance, analyticsUtilProvider.get());
    MainActivityInjector.setApi(instance, talneTraApiProvider.get());
    MainActivityInjector.setSputnikApi(instance, sputnikApiProvider.get());
    // This same SessionCookieStore is the one held by the cookie authenticator and the
    // SubscriptionManager.
    MainActivityInjector.setSessionCookieStore(instance, sessionCookieStoreProvider.get());
    MainActivityInjector.setAuthStandaloneApi(instance, authStandaloneApiProvider.get());
    MainActivityInjector.setSubscriptionManager(instance, subscriptionManagerProvider.get());
    return instance;
  }

  /**
   * The WatchedEpisodeInfoRepository is passed directly here and again inside the new
   * EpisodeLinkLoader, and both references point to the one singleton.
   */
  private MediaPlayerActivity injectMediaPlayerActivity(MediaPlayerActivity instance) {
    MediaPlayerActivityInjector.setWatchedEpisodeInfoRepository(instance, watchedEpisodeInfoRepositoryProvider.get());
    // Building the loader calls get() on six bindings, including the SubscriptionManager, so this
    // line can be the first to build the authenticated client.
    MediaPlayerActivityInjector.setEpisodeLinkLoader(instance, createSharedDependencies());
    MediaPlayerActivityInjector.setAnalytics(instance, analyticsUtilProvider.get());
    MediaPlayerActivityInjector.setPreferences(instance, sharedPreferencesProvider.get());
    MediaPlayerActivityInjector.setCastHelper(instance, castHelperProvider.get());
    return instance;
  }

  /**
   * Uses the same ProgramRepository instance that DayOfWeekFragment and ProgramListFragment
   * receive.
   */
  private PreloadProgramsActivity injectPreloadProgramsActivity(PreloadProgramsActivity instance) {
    PreloadProgramsActivityInjector.setApi(instance, talneTraApiProvider.get());
    PreloadProgramsActivityInjector.setPreferences(instance, sharedPreferencesProvider.get());
    PreloadProgramsActivityInjector.setProgramRepository(instance, programRepositoryProvider.get());
    return instance;
  }

  private RestorePasswordActivity injectRestorePasswordActivity(RestorePasswordActivity instance) {
    // Gets TalneTraAuthApi, the auth API built as its own binding rather than the standalone one.
    RestorePasswordActivityInjector.setAuthApi(instance, talneTraAuthApiProvider.get());
    return instance;
  }

  /**
   * Nine setters, one of which passes a fresh EpisodeLinkLoader. The loader holds the same watched
   * repositories, TalneTraApi, preferences and SubscriptionManager that the activity is handed
   * directly, so both work on one shared set of instances.
   */
  private SavedEpisodesActivity injectSavedEpisodesActivity(SavedEpisodesActivity instance) {
    SavedEpisodesActivityInjector.setApi(instance, talneTraApiProvider.get());
    SavedEpisodesActivityInjector.setWatchedEpisodeRepository(instance, watchedEpisodeRepositoryProvider.get());
    SavedEpisodesActivityInjector.setSavedEpisodeRepository(instance, savedEpisodeRepositoryProvider.get());
    SavedEpisodesActivityInjector.setWatchedEpisodeInfoRepository(instance, watchedEpisodeInfoRepositoryProvider.get());
    SavedEpisodesActivityInjector.setEpisodeLinkLoader(instance, createSharedDependencies());
    SavedEpisodesActivityInjector.setPreferences(instance, sharedPreferencesProvider.get());
    SavedEpisodesActivityInjector.setAnalytics(instance, analyticsUtilProvider.get());
    SavedEpisodesActivityInjector.setCastHelper(instance, castHelperProvider.get());
    SavedEpisodesActivityInjector.setSubscriptionManager(instance, subscriptionManagerProvider.get());
    return instance;
  }

  private SignUpActivity injectSignUpActivity(SignUpActivity instance) {
    // Receives TalneTraAuthApi on the authenticated client.
    SignUpActivityInjector.setAuthApi(instance, talneTraAuthApiProvider.get());
    return instance;
  }

  /**
   * Same set of episode bindings as the favorites fragments, plus TalneTraApi and the watched
   * repositories.
   */
  private NewEpisodesListFragment injectNewEpisodesListFragment(NewEpisodesListFragment instance) {
    NewEpisodesListFragmentInjector.setApi(instance, talneTraApiProvider.get());
    NewEpisodesListFragmentInjector.setPreferences(instance, sharedPreferencesProvider.get());
    NewEpisodesListFragmentInjector.setEpisodeLinkLoader(instance, createSharedDependencies());
    NewEpisodesListFragmentInjector.setWatchedEpisodeRepository(instance, watchedEpisodeRepositoryProvider.get());
    NewEpisodesListFragmentInjector.setWatchedEpisodeInfoRepository(instance, watchedEpisodeInfoRepositoryProvider.get());
    NewEpisodesListFragmentInjector.setAnalytics(instance, analyticsUtilProvider.get());
    NewEpisodesListFragmentInjector.setCastHelper(instance, castHelperProvider.get());
    return instance;
  }

  /**
   * Given both content APIs and two repositories.
   */
  private PreviewListFragment injectPreviewListFragment(PreviewListFragment instance) {
    PreviewListFragmentInjector.setApi(instance, talneTraApiProvider.get());
    PreviewListFragmentInjector.setApiNew(instance, talneTraApiNewProvider.get());
    PreviewListFragmentInjector.setPreferences(instance, sharedPreferencesProvider.get());
    // setRepository receives the CompetitionRepository.
    PreviewListFragmentInjector.setPreviewRepository(instance, previewRepositoryProvider.get());
    PreviewListFragmentInjector.setRepository(instance, competitionRepositoryProvider.get());
    PreviewListFragmentInjector.setAnalytics(instance, analyticsUtilProvider.get());
    return instance;
  }

  /**
   * setApi here takes TalneTraApiNew, not TalneTraApi.
   */
  private CompetitionConditionsFragment injectCompetitionConditionsFragment(CompetitionConditionsFragment instance) {
    CompetitionConditionsFragmentInjector.setUserPreferences(instance, userPreferencesProvider.get());
    CompetitionConditionsFragmentInjector.setApi(instance, talneTraApiNewProvider.get());
    CompetitionConditionsFragmentInjector.setAnalytics(instance, analyticsUtilProvider.get());
    CompetitionConditionsFragmentInjector.setSubscriptionManager(instance, subscriptionManagerProvider.get());
    return instance;
  }

  private CompetitionInfoFragment injectCompetitionInfoFragment(CompetitionInfoFragment instance) {
    // SharedPreferences is the only binding this fragment receives.
    CompetitionInfoFragmentInjector.setPreferences(instance, sharedPreferencesProvider.get());
    return instance;
  }

  /**
   * setOldApi and setApi take the two different API bindings.
   */
  private CompetitionListFragment injectCompetitionListFragment(CompetitionListFragment instance) {
    // setOldApi takes TalneTraApi and setApi takes TalneTraApiNew; both are built on the client
    // without cookies.
    CompetitionListFragmentInjector.setOldApi(instance, talneTraApiProvider.get());
    CompetitionListFragmentInjector.setApi(instance, talneTraApiNewProvider.get());
    CompetitionListFragmentInjector.setPreferences(instance, sharedPreferencesProvider.get());
    CompetitionListFragmentInjector.setPreviewRepository(instance, previewRepositoryProvider.get());
    CompetitionListFragmentInjector.setCompetitionRepository(instance, competitionRepositoryProvider.get());
    CompetitionListFragmentInjector.setAnalytics(instance, analyticsUtilProvider.get());
    return instance;
  }

  private CompetitionOverVideoFragment injectCompetitionOverVideoFragment(CompetitionOverVideoFragment instance) {
    // CastHelper is built from the application, preferences and WatchedEpisodeInfoRepository, so
    // this injection builds no HTTP client.
    CompetitionOverVideoFragmentInjector.setCastHelper(instance, castHelperProvider.get());
    return instance;
  }

  private CompetitionQuestionsFragment injectCompetitionQuestionsFragment(CompetitionQuestionsFragment instance) {
    // Competition screens use TalneTraApiNew together with UserPreferences.
    CompetitionQuestionsFragmentInjector.setApi(instance, talneTraApiNewProvider.get());
    CompetitionQuestionsFragmentInjector.setUserPreferences(instance, userPreferencesProvider.get());
    CompetitionQuestionsFragmentInjector.setCastHelper(instance, castHelperProvider.get());
    return instance;
  }

  private CompetitionRegisterFragment injectCompetitionRegisterFragment(CompetitionRegisterFragment instance) {
    // Gets the same four kinds of binding as CompetitionUpdateFragment, plus the analytics util.
    CompetitionRegisterFragmentInjector.setApi(instance, talneTraApiNewProvider.get());
    CompetitionRegisterFragmentInjector.setPreferences(instance, sharedPreferencesProvider.get());
    CompetitionRegisterFragmentInjector.setUserPreferences(instance, userPreferencesProvider.get());
    CompetitionRegisterFragmentInjector.setAnalytics(instance, analyticsUtilProvider.get());
    return instance;
  }

  private CompetitionRestoreFragment injectCompetitionRestoreFragment(CompetitionRestoreFragment instance) {
    // Needs only the new API and preferences.
    CompetitionRestoreFragmentInjector.setApi(instance, talneTraApiNewProvider.get());
    CompetitionRestoreFragmentInjector.setPreferences(instance, sharedPreferencesProvider.get());
    return instance;
  }

  private CompetitionUpdateFragment injectCompetitionUpdateFragment(CompetitionUpdateFragment instance) {
    // The UserPreferences instance here is the same one the other competition fragments receive.
    CompetitionUpdateFragmentInjector.setPreferences(instance, sharedPreferencesProvider.get());
    CompetitionUpdateFragmentInjector.setApi(instance, talneTraApiNewProvider.get());
    CompetitionUpdateFragmentInjector.setUserPreferences(instance, userPreferencesProvider.get());
    return instance;
  }

  private FavoritesCollectionFragment injectFavoritesCollectionFragment(FavoritesCollectionFragment instance) {
    // Collections come from the same repository instance that CreateCollectionActivity writes
    // through.
    FavoritesCollectionFragmentInjector.setFavoritesCollectionRepository(instance, favoritesCollectionRepositoryProvider.get());
    FavoritesCollectionFragmentInjector.setPreferences(instance, sharedPreferencesProvider.get());
    FavoritesCollectionFragmentInjector.setEpisodeLinkLoader(instance, createSharedDependencies());
    FavoritesCollectionFragmentInjector.setAnalytics(instance, analyticsUtilProvider.get());
    FavoritesCollectionFragmentInjector.setCastHelper(instance, castHelperProvider.get());
    return instance;
  }

  private FavoritedEpisodeListFragment injectFavoritedEpisodeListFragment(FavoritedEpisodeListFragment instance) {
    // Receives both favorites repositories plus a fresh EpisodeLinkLoader.
    FavoritedEpisodeListFragmentInjector.setFavoritedEpisodeRepository(instance, favoritedEpisodeRepositoryProvider.get());
    FavoritedEpisodeListFragmentInjector.setFavoritesCollectionRepository(instance, favoritesCollectionRepositoryProvider.get());
    FavoritedEpisodeListFragmentInjector.setPreferences(instance, sharedPreferencesProvider.get());
    FavoritedEpisodeListFragmentInjector.setEpisodeLinkLoader(instance, createSharedDependencies());
    FavoritedEpisodeListFragmentInjector.setAnalytics(instance, analyticsUtilProvider.get());
    FavoritedEpisodeListFragmentInjector.setCastHelper(instance, castHelperProvider.get());
    return instance;
  }

  private IntroFragment injectIntroFragment(IntroFragment instance) {
    // The analytics util is the only binding injected here.
    IntroFragmentInjector.setAnalytics(instance, analyticsUtilProvider.get());
    return instance;
  }

  private DayOfWeekFragment injectDayOfWeekFragment(DayOfWeekFragment instance) {
    // Reads programs from the same ProgramRepository that PreloadProgramsActivity and
    // ProgramListFragment are given.
    DayOfWeekFragmentInjector.setProgramRepository(instance, programRepositoryProvider.get());
    DayOfWeekFragmentInjector.setPreferences(instance, sharedPreferencesProvider.get());
    return instance;
  }

  private ScheduleFragment injectScheduleFragment(ScheduleFragment instance) {
    // ScheduleRepository is injected only into this fragment.
    ScheduleFragmentInjector.setPreferences(instance, sharedPreferencesProvider.get());
    ScheduleFragmentInjector.setScheduleRepository(instance, scheduleRepositoryProvider.get());
    return instance;
  }

  private NewsFragment injectNewsFragment(NewsFragment instance) {
    NewsFragmentInjector.setApi(instance, talneTraApiProvider.get());
    NewsFragmentInjector.setPreferences(instance, sharedPreferencesProvider.get());
    // The article repository is injected only into this fragment.
    NewsFragmentInjector.setArticleRepository(instance, articleRepositoryProvider.get());
    NewsFragmentInjector.setAnalytics(instance, analyticsUtilProvider.get());
    return instance;
  }

  private PreviewFragment injectPreviewFragment(PreviewFragment instance) {
    // The SubscriptionManager get() here can trigger the authenticated client chain if no earlier
    // injection built it.
    PreviewFragmentInjector.setAnalytics(instance, analyticsUtilProvider.get());
    PreviewFragmentInjector.setCastHelper(instance, castHelperProvider.get());
    PreviewFragmentInjector.setSubscriptionManager(instance, subscriptionManagerProvider.get());
    return instance;
  }

  /**
   * Gets the cookie-enabled TalneTraAuthApi, not the standalone one.
   */
  private PricingFragment injectPricingFragment(PricingFragment instance) {
    // Same analytics and preferences as QaPricingFragment, plus the auth API and
    // SubscriptionManager.
    PricingFragmentInjector.setAnalytics(instance, analyticsUtilProvider.get());
    PricingFragmentInjector.setPreferences(instance, sharedPreferencesProvider.get());
    PricingFragmentInjector.setAuthApi(instance, talneTraAuthApiProvider.get());
    PricingFragmentInjector.setSubscriptionManager(instance, subscriptionManagerProvider.get());
    return instance;
  }

  private ProfileFragment injectProfileFragment(ProfileFragment instance) {
    // The SubscriptionManager is built on that same SessionCookieStore.
    ProfileFragmentInjector.setAuthApi(instance, talneTraAuthApiProvider.get());
    // The session store passed here is the instance the cookie authenticator also holds.
    ProfileFragmentInjector.setSessionStore(instance, sessionCookieStoreProvider.get());
    ProfileFragmentInjector.setSubscriptionManager(instance, subscriptionManagerProvider.get());
    return instance;
  }

  private ProgramListFragment injectProgramListFragment(ProgramListFragment instance) {
    // Shares TalneTraApi and ProgramRepository with PreloadProgramsActivity.
    ProgramListFragmentInjector.setApi(instance, talneTraApiProvider.get());
    ProgramListFragmentInjector.setRepository(instance, programRepositoryProvider.get());
    ProgramListFragmentInjector.setPreferences(instance, sharedPreferencesProvider.get());
    ProgramListFragmentInjector.setAnalytics(instance, analyticsUtilProvider.get());
    return instance;
  }

  /**
   * Nine direct get() calls plus six inside createSharedDependencies. Injecting two of these
   * fragments creates two EpisodeLinkLoader objects but still one SubscriptionManager, one
   * TalneTraApi and one of each repository.
   */
  private ProgramEpisodesFragment injectProgramEpisodesFragment(ProgramEpisodesFragment instance) {
    ProgramEpisodesFragmentInjector.setApi(instance, talneTraApiProvider.get());
    ProgramEpisodesFragmentInjector.setWatchedEpisodeRepository(instance, watchedEpisodeRepositoryProvider.get());
    ProgramEpisodesFragmentInjector.setWatchedEpisodeInfoRepository(instance, watchedEpisodeInfoRepositoryProvider.get());
    ProgramEpisodesFragmentInjector.setEpisodeLinkLoader(instance, createSharedDependencies());
    ProgramEpisodesFragmentInjector.setPreferences(instance, sharedPreferencesProvider.get());
    ProgramEpisodesFragmentInjector.setAnalytics(instance, analyticsUtilProvider.get());
    ProgramEpisodesFragmentInjector.setSavedEpisodeRepository(instance, savedEpisodeRepositoryProvider.get());
    ProgramEpisodesFragmentInjector.setFavoritedEpisodeRepository(instance, favoritedEpisodeRepositoryProvider.get());
    ProgramEpisodesFragmentInjector.setCastHelper(instance, castHelperProvider.get());
    ProgramEpisodesFragmentInjector.setSubscriptionManager(instance, subscriptionManagerProvider.get());
    return instance;
  }

  private QaPricingFragment injectQaPricingFragment(QaPricingFragment instance) {
    // Unlike PricingFragment, it gets no auth API or SubscriptionManager, so this injection builds
    // no authenticated client.
    QaPricingFragmentInjector.setAnalytics(instance, analyticsUtilProvider.get());
    QaPricingFragmentInjector.setPreferences(instance, sharedPreferencesProvider.get());
    return instance;
  }

  private SavedProgramListFragment injectSavedProgramListFragment(SavedProgramListFragment instance) {
    // The SavedEpisodeRepository instance is the one DownloadService also receives.
    SavedProgramListFragmentInjector.setSavedEpisodeRepository(instance, savedEpisodeRepositoryProvider.get());
    SavedProgramListFragmentInjector.setPreferences(instance, sharedPreferencesProvider.get());
    return instance;
  }

  private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
    // SharedPreferences is the only binding injected here.
    SettingsFragmentInjector.setPreferences(instance, sharedPreferencesProvider.get());
    return instance;
  }

  private SignInKeyFragment injectSignInKeyFragment(SignInKeyFragment instance) {
    SignInKeyFragmentInjector.setPreferences(instance, sharedPreferencesProvider.get());
    // Gets the standalone auth API, while LoginFragment gets TalneTraAuthApi.
    SignInKeyFragmentInjector.setAuthApi(instance, authStandaloneApiProvider.get());
    return instance;
  }

  private LoginFragment injectLoginFragment(LoginFragment instance) {
    LoginFragmentInjector.setPreferences(instance, sharedPreferencesProvider.get());
    LoginFragmentInjector.setAuthApi(instance, talneTraAuthApiProvider.get());
    // The session store and the SubscriptionManager given here hold the same SessionCookieStore
    // instance.
    LoginFragmentInjector.setSessionStore(instance, sessionCookieStoreProvider.get());
    LoginFragmentInjector.setSubscriptionManager(instance, subscriptionManagerProvider.get());
    return instance;
  }

  private AppFirebaseMessagingService injectAppFirebaseMessagingService(AppFirebaseMessagingService instance) {
    // The NotificationManager comes from the PreferencesModule held in preferencesModule.
    AppFirebaseMessagingServiceInjector.injectNotificationManager(instance, notificationManagerProvider.get());
    AppFirebaseMessagingServiceInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    // injectAppUtils receives the AnalyticsUtil binding.
    AppFirebaseMessagingServiceInjector.injectAppUtils(instance, analyticsUtilProvider.get());
    // Both the Sputnik API and TalneTraApi are built on the client without cookies, so this
    // service never needs the authenticated client for them.
    AppFirebaseMessagingServiceInjector.injectSputnikApi(instance, sputnikApiProvider.get());
    AppFirebaseMessagingServiceInjector.injectApi(instance, talneTraApiProvider.get());
    return instance;
  }

  private DownloadService injectDownloadService(DownloadService instance) {
    // injectSavedEpisodeDao receives the SavedEpisodeRepository singleton, the same one
    // ProgramEpisodesFragment and the saved-episode screens use.
    DownloadServiceInjector.injectSavedEpisodeDao(instance, savedEpisodeRepositoryProvider.get());
    return instance;
  }

  // A new, unscoped loader is built for every injection site.
  private EpisodeLinkLoader createSharedDependencies() {
    // Arguments are evaluated left to right. On a first call this builds, in order, the
    // application, the two watched repositories, TalneTraApi with the client without cookies, the
    // preferences, and finally the SubscriptionManager with the authenticated client. The loader
    // is new on each call, but every argument is a component singleton.
    return new EpisodeLinkLoader(applicationProvider.get(), watchedEpisodeRepositoryProvider.get(), watchedEpisodeInfoRepositoryProvider.get(), talneTraApiProvider.get(), sharedPreferencesProvider.get(), subscriptionManagerProvider.get());
  }

  /**
   * AppModule must be set. The other modules fall back to default instances. networkModule and
   * utilModule have no setter, so they are always the default instances.
   */
  public static final class Builder {
    /**
     * Optional; build supplies a new PreferencesModule when none was set.
     */
    private PreferencesModule preferencesModule;

    /**
     * The only required module; without it build throws before any provider is created.
     */
    private AppModule appModule;

    /**
     * Feeds Gson, the cache, the interceptors, both clients and all five APIs.
     */
    private NetworkModule networkModule;

    /**
     * Feeds the analytics util and UserPreferences.
     */
    private UtilModule utilModule;

    /**
     * Feeds every repository binding.
     */
    private RepositoryModule repositoryModule;

    /**
     * Private, so builder() is the only way to obtain a Builder.
     */
    private Builder() {
    }

    /**
     * Checks the required module first, then fills each missing optional module with a default and
     * passes this builder to the component. Example: builder().appModule(m).build() creates four
     * default modules. Calling build again on the same builder reuses the modules stored by the
     * first call and yields a second, independent component.
     */
    public Injector build() {
      if (appModule == null) {
        // The message is the canonical class name followed by " must be set", so builder().build()
        // reports tv.talnetra.b2c.di.module.AppModule.
        throw new IllegalStateException(
            AppModule.class.getCanonicalName() + " must be set");
      }
      // The PreferencesModule held here feeds SharedPreferences and the NotificationManager.
      if (preferencesModule == null) {
        this.preferencesModule = new PreferencesModule();
      }
      // With no setter for this module, this branch runs on the first build of every builder.
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (utilModule == null) {
        this.utilModule = new UtilModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      // Each build hands over the builder's current module fields; initialize reads them only
      // during construction.
      return new DaggerAppComponent(this);
    }

    public Builder preferencesModule(PreferencesModule preferencesModule) {
      // A null argument fails here with a NullPointerException from checkNotNull, rather than
      // later at build time.
      this.preferencesModule = Preconditions.checkNotNull(preferencesModule);
      return this;
    }

    public Builder appModule(AppModule appModule) {
      // Setters return this, so calls can be chained before build.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder repositoryModule(RepositoryModule module) {
      // A module set here replaces the default and is used for every repository binding.
      this.repositoryModule = Preconditions.checkNotNull(module);
      return this;
    }
  }
}

/*
 * Builds the sputnik API object for the dependency graph from a Gson and an OkHttpClient that come
 * from providers. Instance get() goes through getSputnikApi to the static overload that takes
 * providers. That overload resolves both providers and passes the values to the overload that
 * calls NetworkModule.provideTalneTraSputnikApi. The static create method is equivalent to calling
 * the constructor.
 */
package tv.talnetra.b2c.di.module;

import tv.talnetra.b2c.api.TalneTraSputnikApi;

/**
 * Factory for the sputnik API. Each get() call asks the module again with fresh values from
 * gsonProvider and okHttpProvider. Nothing is cached here.
 */
public final class SputnikApiFactory implements dagger.internal.Factory<TalneTraSputnikApi> {
  private final NetworkModule module;
  private final javax.inject.Provider<com.google.gson.Gson> gsonProvider;
  private final javax.inject.Provider<okhttp3.OkHttpClient> okHttpProvider;

  public SputnikApiFactory(final NetworkModule module, final javax.inject.Provider<com.google.gson.Gson> gsonProvider,
                           final javax.inject.Provider<okhttp3.OkHttpClient> okHttpProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.okHttpProvider = okHttpProvider;
  }

  public static TalneTraSputnikApi provideSputnikApi(final NetworkModule module,
                                                        final com.google.gson.Gson gson, final okhttp3.OkHttpClient okHttpClient) {
    // A null API from the module raises NullPointerException here, so a null never reaches an
    // injected field.
    return dagger.internal.Preconditions.checkNotNull(module.provideTalneTraSputnikApi(gson, okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TalneTraSputnikApi provideSputnikApi(final NetworkModule module,
                                                        final javax.inject.Provider<com.google.gson.Gson> gsonProvider, final javax.inject.Provider<okhttp3.OkHttpClient> okHttpProvider) {
    // Java evaluates arguments left to right, so Gson is fetched before OkHttpClient; if either
    // provider throws, the module is never called.
    return provideSputnikApi(module, gsonProvider.get(), okHttpProvider.get());
  }

  public static SputnikApiFactory create(final NetworkModule module,
                                         final javax.inject.Provider<com.google.gson.Gson> gsonProvider,
                                         final javax.inject.Provider<okhttp3.OkHttpClient> okHttpProvider) {
    return new SputnikApiFactory(module, gsonProvider, okHttpProvider);
  }

  @Override
  public TalneTraSputnikApi get() {
    return getSputnikApi();
  }

  public TalneTraSputnikApi getSputnikApi() {
    // Passes the providers, not their values, so both are resolved again on this call.
    return provideSputnikApi(module, gsonProvider, okHttpProvider);
  }
}

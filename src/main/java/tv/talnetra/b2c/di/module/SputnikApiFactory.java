package tv.talnetra.b2c.di.module;

import tv.talnetra.b2c.api.TalneTraSputnikApi;

/**
 * Factory for the sputnik API. Each a() call asks the module again with fresh values from
 * gsonProvider and okHttpProvider. Nothing is cached here.
 */
public final class SputnikApiFactory implements b.a.b_2<TalneTraSputnikApi> {
  private final NetworkModule2 module;
  private final javax.a.a_2<com.google.a.f_2> gsonProvider;
  private final javax.a.a_2<okhttp3.x> okHttpProvider;

  public SputnikApiFactory(final NetworkModule2 module, final javax.a.a_2<com.google.a.f_2> gsonProvider,
                           final javax.a.a_2<okhttp3.x> okHttpProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.okHttpProvider = okHttpProvider;
  }

  public static TalneTraSputnikApi provideSputnikApi(final NetworkModule2 module,
                                                        final com.google.a.f_2 gson, final okhttp3.x okHttpClient) {
    // The message passed with the module's result states the rule this provider keeps: it must not
    // return null.
    return b.a.d_2.a(module.provideTalneTraSputnikApi(gson, okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TalneTraSputnikApi provideSputnikApi(final NetworkModule2 module,
                                                        final javax.a.a_2<com.google.a.f_2> gsonProvider, final javax.a.a_2<okhttp3.x> okHttpProvider) {
    // Each call reads both providers once, gson first and then the client.
    return provideSputnikApi(module, gsonProvider.a(), okHttpProvider.a());
  }

  public static SputnikApiFactory create(final NetworkModule2 module,
                                         final javax.a.a_2<com.google.a.f_2> gsonProvider,
                                         final javax.a.a_2<okhttp3.x> okHttpProvider) {
    return new SputnikApiFactory(module, gsonProvider, okHttpProvider);
  }

  @Override
  public Object a() {
    return getSputnikApi();
  }

  public TalneTraSputnikApi getSputnikApi() {
    return provideSputnikApi(module, gsonProvider, okHttpProvider);
  }
}

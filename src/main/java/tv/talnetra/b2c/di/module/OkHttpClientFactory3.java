package tv.talnetra.b2c.di.module;

import android.content.Context;

/**
 * The value comes from module.provideCache(context) and is typed okhttp3.Cache. No client is built
 * in this class.
 */
public final class OkHttpClientFactory3 implements dagger.internal.Factory<okhttp3.Cache> {
  private final NetworkModule2 module;
  private final javax.inject.Provider<Context> contextProvider;

  public OkHttpClientFactory3(final NetworkModule2 module, final javax.inject.Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static okhttp3.Cache provideOkHttpClient(final NetworkModule2 module,
                                                final Context context) {
    return dagger.internal.Preconditions.checkNotNull(module.provideCache(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static okhttp3.Cache provideOkHttpClient(final NetworkModule2 module,
                                                final javax.inject.Provider<Context> contextProvider) {
    // Each call takes the context from contextProvider and asks the module again.
    return provideOkHttpClient(module, contextProvider.get());
  }

  public static OkHttpClientFactory3 create(final NetworkModule2 module,
                                            final javax.inject.Provider<Context> contextProvider) {
    return new OkHttpClientFactory3(module, contextProvider);
  }

  @Override
  public okhttp3.Cache get() {
    return getOkHttpClient();
  }

  public okhttp3.Cache getOkHttpClient() {
    return provideOkHttpClient(module, contextProvider);
  }
}

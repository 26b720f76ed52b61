/*
 * Supplies an okhttp3.Cache to dependency injection by calling NetworkModule.provideCache with a
 * Context. get() goes to getCache(), then to the provider overload, which reads the context, then
 * to the instance overload, which calls the module and throws NullPointerException with the given
 * message if the module returns null.
 */
package tv.talnetra.b2c.di.module;

import android.content.Context;

/**
 * The value comes from module.provideCache(context) and is typed okhttp3.Cache. No client is built
 * in this class.
 */
public final class CacheFactory implements dagger.internal.Factory<okhttp3.Cache> {
  /**
   * Kept as given; the context is read on each request, not at construction.
   */
  private final NetworkModule module;
  private final javax.inject.Provider<Context> contextProvider;

  public CacheFactory(final NetworkModule module, final javax.inject.Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static okhttp3.Cache provideCache(final NetworkModule module,
                                                final Context context) {
    return dagger.internal.Preconditions.checkNotNull(module.provideCache(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static okhttp3.Cache provideCache(final NetworkModule module,
                                                final javax.inject.Provider<Context> contextProvider) {
    // Each call takes the context from contextProvider and asks the module again.
    return provideCache(module, contextProvider.get());
  }

  public static CacheFactory create(final NetworkModule module,
                                            final javax.inject.Provider<Context> contextProvider) {
    return new CacheFactory(module, contextProvider);
  }

  @Override
  public okhttp3.Cache get() {
    return getCache();
  }

  /**
   * Same path as get(); it returns whatever the module hands back, not a stored Cache.
   */
  public okhttp3.Cache getCache() {
    return provideCache(module, contextProvider);
  }
}

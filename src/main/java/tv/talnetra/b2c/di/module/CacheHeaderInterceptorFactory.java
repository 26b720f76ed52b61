/*
 * Provides a CacheHeaderInterceptor built by NetworkModule from a Context. get() runs
 * createInstance, which hands the stored Context provider to the provider-taking overload; that
 * overload resolves it and passes the value to the second overload, which calls the module and
 * null-checks the result.
 */
package tv.talnetra.b2c.di.module;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import tv.talnetra.b2c.api.interceptor.CacheHeaderInterceptor;

public final class CacheHeaderInterceptorFactory implements Factory<CacheHeaderInterceptor> {
  private final NetworkModule networkModule;

  private final Provider<Context> context;

  public CacheHeaderInterceptorFactory(NetworkModule networkModule, Provider<Context> context) {
    this.networkModule = networkModule;
    this.context = context;
  }

  @Override
  public CacheHeaderInterceptor get() {
    return createInstance();
  }

  public static CacheHeaderInterceptor provideCacheHeaderInterceptor(NetworkModule instance,
      Provider<Context> context) {
    // The Context provider is queried afresh on every call; this factory keeps neither the Context
    // nor the interceptor it produced.
    return provideCacheHeaderInterceptor(instance, context.get());
  }

  public static CacheHeaderInterceptor provideCacheHeaderInterceptor(NetworkModule instance,
      Context context) {
    // A null from the module becomes a NullPointerException with this message, so callers of get()
    // never receive null.
    return Preconditions.checkNotNull(instance.provideCacheHeaderInterceptor(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  public CacheHeaderInterceptor createInstance() {
    return provideCacheHeaderInterceptor(networkModule, context);
  }

  public static CacheHeaderInterceptorFactory create(NetworkModule networkModule,
      Provider<Context> context) {
    return new CacheHeaderInterceptorFactory(networkModule, context);
  }
}

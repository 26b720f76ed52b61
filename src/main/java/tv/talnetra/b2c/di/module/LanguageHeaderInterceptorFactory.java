/*
 * Provides a LanguageHeaderInterceptor built by NetworkModule from a Context. get() runs
 * createInstance, which hands the stored Context provider to the provider-taking overload; that
 * overload resolves it and passes the value to the overload that calls the module and null-checks
 * the result.
 */
package tv.talnetra.b2c.di.module;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import tv.talnetra.b2c.api.interceptor.LanguageHeaderInterceptor;

public final class LanguageHeaderInterceptorFactory implements Factory<LanguageHeaderInterceptor> {
  private final NetworkModule networkModule;

  private final Provider<Context> context;

  public LanguageHeaderInterceptorFactory(NetworkModule networkModule,
      Provider<Context> context) {
    this.networkModule = networkModule;
    this.context = context;
  }

  @Override
  public LanguageHeaderInterceptor get() {
    return createInstance();
  }

  public static LanguageHeaderInterceptor provideLanguageHeaderInterceptor(NetworkModule instance,
      Provider<Context> context) {
    // The Context provider is queried on each call; nothing from an earlier call is reused by this
    // factory.
    return provideLanguageHeaderInterceptor(instance, context.get());
  }

  public static LanguageHeaderInterceptor provideLanguageHeaderInterceptor(NetworkModule instance,
      Context context) {
    // checkNotNull turns a null from the module into a NullPointerException with this message, so
    // get() never returns null.
    return Preconditions.checkNotNull(instance.provideLanguageHeaderInterceptor(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  public LanguageHeaderInterceptor createInstance() {
    return provideLanguageHeaderInterceptor(networkModule, context);
  }

  public static LanguageHeaderInterceptorFactory create(NetworkModule networkModule,
      Provider<Context> context) {
    return new LanguageHeaderInterceptorFactory(networkModule, context);
  }
}

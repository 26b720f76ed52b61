/*
 * Provides a CookieInterceptor built by NetworkModule from SharedPreferences. get() runs
 * createInstance, which passes the stored provider to the provider-taking overload; that overload
 * resolves it and calls the value overload, which invokes the module and null-checks the result.
 */
package tv.talnetra.b2c.di.module;

import android.content.SharedPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import tv.talnetra.b2c.api.interceptor.CookieInterceptor;

public final class CookieInterceptorFactory implements Factory<CookieInterceptor> {
  private final NetworkModule networkModule;

  private final Provider<SharedPreferences> sharedPreferences;

  public CookieInterceptorFactory(NetworkModule networkModule,
      Provider<SharedPreferences> sharedPreferences) {
    this.networkModule = networkModule;
    this.sharedPreferences = sharedPreferences;
  }

  @Override
  public CookieInterceptor get() {
    return createInstance();
  }

  public static CookieInterceptor provideCookieInterceptor(NetworkModule instance,
      Provider<SharedPreferences> sharedPreferences) {
    // The SharedPreferences provider is asked again on every call; this factory keeps no
    // preferences object and no interceptor between calls.
    return provideCookieInterceptor(instance, sharedPreferences.get());
  }

  public static CookieInterceptor provideCookieInterceptor(NetworkModule instance,
      SharedPreferences sharedPreferences) {
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // get() never yields null.
    return Preconditions.checkNotNull(instance.provideCookieInterceptor(sharedPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }

  public CookieInterceptor createInstance() {
    return provideCookieInterceptor(networkModule, sharedPreferences);
  }

  public static CookieInterceptorFactory create(NetworkModule networkModule,
      Provider<SharedPreferences> sharedPreferences) {
    return new CookieInterceptorFactory(networkModule, sharedPreferences);
  }
}

/*
 * Supplies an OkHttpClient to dependency injection by passing NetworkModule a Cache, a logging
 * interceptor, language, device-type and cache-header interceptors, a cookie authenticator and a
 * cookie interceptor. get() goes through proxyProvideOkHttpClient, which resolves the seven
 * providers, to provideAuthenticatedOkHttpClient, which calls the module and rejects a null
 * result. The factory keeps only the module and the providers and caches nothing, so each get()
 * returns whatever the module builds from freshly resolved inputs.
 */
package tv.talnetra.b2c.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import tv.talnetra.b2c.api.authenticator.CookieAuthenticator;
import tv.talnetra.b2c.api.interceptor.CacheHeaderInterceptor;
import tv.talnetra.b2c.api.interceptor.CookieInterceptor;
import tv.talnetra.b2c.api.interceptor.DeviceTypeHeaderInterceptor;
import tv.talnetra.b2c.api.interceptor.LanguageHeaderInterceptor;

/**
 * Routes to provideAuthenticatedOkHttpClient, so the client it returns always carries
 * cookieInterceptor and cookieAuthenticator.
 */
public final class AuthenticatedOkHttpClientFactory implements Factory<OkHttpClient> {
  /**
   * The module whose provideAuthenticatedOkHttpClient builds the client; the same instance serves
   * every get().
   */
  private final NetworkModule module;
  /**
   * Providers rather than values, so each build asks them again; whether a provider hands back the
   * same object every time is decided where it was created.
   */
  private final Provider<Cache> cacheProvider;
  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;
  private final Provider<LanguageHeaderInterceptor> languageHeaderInterceptorProvider;
  private final Provider<DeviceTypeHeaderInterceptor> deviceTypeHeaderInterceptorProvider;
  private final Provider<CacheHeaderInterceptor> cacheHeaderInterceptorProvider;
  private final Provider<CookieAuthenticator> cookieAuthenticatorProvider;
  private final Provider<CookieInterceptor> cookieInterceptorProvider;

  /**
   * Only stores the providers. Nothing is resolved or built until get() is called.
   */
  public AuthenticatedOkHttpClientFactory(NetworkModule module, Provider<Cache> cacheProvider, Provider<HttpLoggingInterceptor> loggingInterceptorProvider, Provider<LanguageHeaderInterceptor> languageHeaderInterceptorProvider, Provider<DeviceTypeHeaderInterceptor> deviceTypeHeaderInterceptorProvider, Provider<CacheHeaderInterceptor> cacheHeaderInterceptorProvider, Provider<CookieAuthenticator> cookieAuthenticatorProvider, Provider<CookieInterceptor> cookieInterceptorProvider) {
    // Nothing is checked for null here; a null provider fails only when get() calls it.
    this.module = module;
    this.cacheProvider = cacheProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.languageHeaderInterceptorProvider = languageHeaderInterceptorProvider;
    this.deviceTypeHeaderInterceptorProvider = deviceTypeHeaderInterceptorProvider;
    this.cacheHeaderInterceptorProvider = cacheHeaderInterceptorProvider;
    this.cookieAuthenticatorProvider = cookieAuthenticatorProvider;
    this.cookieInterceptorProvider = cookieInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Every get() resolves all seven providers and builds a new client. Whether the Cache is
    // shared between clients depends on cacheProvider.
    return proxyProvideOkHttpClient(module, cacheProvider, loggingInterceptorProvider, languageHeaderInterceptorProvider, deviceTypeHeaderInterceptorProvider, cacheHeaderInterceptorProvider, cookieAuthenticatorProvider, cookieInterceptorProvider);
  }

  /**
   * Static counterpart of the constructor; each call returns a new factory, and two factories over
   * the same providers still call the module separately on every get().
   */
  public static AuthenticatedOkHttpClientFactory create(NetworkModule module, Provider<Cache> cacheProvider, Provider<HttpLoggingInterceptor> loggingInterceptorProvider, Provider<LanguageHeaderInterceptor> languageHeaderInterceptorProvider, Provider<DeviceTypeHeaderInterceptor> deviceTypeHeaderInterceptorProvider, Provider<CacheHeaderInterceptor> cacheHeaderInterceptorProvider, Provider<CookieAuthenticator> cookieAuthenticatorProvider, Provider<CookieInterceptor> cookieInterceptorProvider) {
    return new AuthenticatedOkHttpClientFactory(module, cacheProvider, loggingInterceptorProvider, languageHeaderInterceptorProvider, deviceTypeHeaderInterceptorProvider, cacheHeaderInterceptorProvider, cookieAuthenticatorProvider, cookieInterceptorProvider);
  }

  /**
   * Static, so a client can be built from providers without a factory instance; get() is this call
   * on the stored fields. For example, if deviceTypeHeaderInterceptorProvider throws, the Cache,
   * logging and language interceptors have already been resolved and the module is never called.
   */
  public static OkHttpClient proxyProvideOkHttpClient(NetworkModule instance, Provider<Cache> cacheProvider, Provider<HttpLoggingInterceptor> loggingInterceptorProvider, Provider<LanguageHeaderInterceptor> languageHeaderInterceptorProvider, Provider<DeviceTypeHeaderInterceptor> deviceTypeHeaderInterceptorProvider, Provider<CacheHeaderInterceptor> cacheHeaderInterceptorProvider, Provider<CookieAuthenticator> cookieAuthenticatorProvider, Provider<CookieInterceptor> cookieInterceptorProvider) {
    // Java evaluates the arguments left to right, so providers are resolved in this order. If one
    // throws, the providers after it are never called.
    return provideAuthenticatedOkHttpClient(instance, cacheProvider.get(), loggingInterceptorProvider.get(), languageHeaderInterceptorProvider.get(), deviceTypeHeaderInterceptorProvider.get(), cacheHeaderInterceptorProvider.get(), cookieAuthenticatorProvider.get(), cookieInterceptorProvider.get());
  }

  /**
   * Passes the resolved values to the module in the same order; none of the arguments is checked
   * for null here, only the result.
   */
  public static OkHttpClient provideAuthenticatedOkHttpClient(NetworkModule instance, Cache cache, HttpLoggingInterceptor loggingInterceptor, LanguageHeaderInterceptor languageHeaderInterceptor, DeviceTypeHeaderInterceptor deviceTypeHeaderInterceptor, CacheHeaderInterceptor cacheHeaderInterceptor, CookieAuthenticator cookieAuthenticator, CookieInterceptor cookieInterceptor) {
    // If the module returns null, this throws NullPointerException instead of passing null on.
    return Preconditions.checkNotNull(instance.provideAuthenticatedOkHttpClient(cache, loggingInterceptor, languageHeaderInterceptor, deviceTypeHeaderInterceptor, cacheHeaderInterceptor, cookieAuthenticator, cookieInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}

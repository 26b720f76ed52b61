/*
 * Provides an OkHttpClient that NetworkModule assembles from an okhttp3 Cache, an
 * HttpLoggingInterceptor and the language, device type and cache header interceptors. get() goes
 * through createInstance to the provider-taking overload, which resolves all five providers and
 * passes the values to the overload that calls the module and null-checks its result. Nothing is
 * stored between calls, so whether clients are shared depends on the module and on the providers
 * handed in.
 */
package tv.talnetra.b2c.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import tv.talnetra.b2c.api.interceptor.CacheHeaderInterceptor;
import tv.talnetra.b2c.api.interceptor.DeviceTypeHeaderInterceptor;
import tv.talnetra.b2c.api.interceptor.LanguageHeaderInterceptor;

public final class OkHttpClientFactory implements Factory<OkHttpClient> {
  /**
   * Despite its name, this field holds the module whose provideOkHttpClient builds the client.
   * cache2 is the HttpLoggingInterceptor argument handed to it.
   */
  private final NetworkModule cache;

  /**
   * Supplies the okhttp3.Cache; in every overload it is the first argument after the module.
   */
  private final Provider<okhttp3.Cache> dispatcher;

  private final Provider<okhttp3.logging.HttpLoggingInterceptor> cache2;

  /**
   * The three header interceptor providers are passed to the module in the order language, device
   * type, cache header; how they are arranged inside the built client is left to the module.
   */
  private final Provider<LanguageHeaderInterceptor> languageInterceptor;

  private final Provider<DeviceTypeHeaderInterceptor> deviceTypeInterceptor;

  private final Provider<CacheHeaderInterceptor> cacheInterceptor;

  public OkHttpClientFactory(NetworkModule cache, Provider<okhttp3.Cache> dispatcher,
      Provider<okhttp3.logging.HttpLoggingInterceptor> cache2, Provider<LanguageHeaderInterceptor> languageInterceptor,
      Provider<DeviceTypeHeaderInterceptor> deviceTypeInterceptor,
      Provider<CacheHeaderInterceptor> cacheInterceptor) {
    this.cache = cache;
    this.dispatcher = dispatcher;
    this.cache2 = cache2;
    this.languageInterceptor = languageInterceptor;
    this.deviceTypeInterceptor = deviceTypeInterceptor;
    this.cacheInterceptor = cacheInterceptor;
  }

  @Override
  public OkHttpClient get() {
    return createInstance();
  }

  public static OkHttpClient provideOkHttpClient(NetworkModule instance,
      Provider<okhttp3.Cache> dispatcher, Provider<okhttp3.logging.HttpLoggingInterceptor> cache2,
      Provider<LanguageHeaderInterceptor> languageInterceptor,
      Provider<DeviceTypeHeaderInterceptor> deviceTypeInterceptor,
      Provider<CacheHeaderInterceptor> cacheInterceptor) {
    // Providers are resolved left to right: cache, logging interceptor, language, device type,
    // then cache header; if one throws, the later ones are never called and no client is built.
    return provideOkHttpClient(instance, dispatcher.get(), cache2.get(), languageInterceptor.get(),
        deviceTypeInterceptor.get(), cacheInterceptor.get());
  }

  public static OkHttpClient provideOkHttpClient(NetworkModule instance, okhttp3.Cache dispatcher,
      okhttp3.logging.HttpLoggingInterceptor cache2, LanguageHeaderInterceptor languageInterceptor,
      DeviceTypeHeaderInterceptor deviceTypeInterceptor,
      CacheHeaderInterceptor cacheInterceptor) {
    // Each parameter has a distinct type, so a mismatched argument order here fails to compile
    // instead of silently swapping dependencies; a null client becomes a NullPointerException with
    // this message.
    return Preconditions.checkNotNull(
        instance.provideOkHttpClient(dispatcher, cache2, languageInterceptor, deviceTypeInterceptor, cacheInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }

  public OkHttpClient createInstance() {
    return provideOkHttpClient(cache, dispatcher, cache2, languageInterceptor, deviceTypeInterceptor
        , cacheInterceptor);
  }

  /**
   * create mirrors the constructor argument for argument and stores the providers without
   * resolving any of them.
   */
  public static OkHttpClientFactory create(NetworkModule cache,
      Provider<okhttp3.Cache> dispatcher, Provider<okhttp3.logging.HttpLoggingInterceptor> cache2,
      Provider<LanguageHeaderInterceptor> languageInterceptor,
      Provider<DeviceTypeHeaderInterceptor> deviceTypeInterceptor,
      Provider<CacheHeaderInterceptor> cacheInterceptor) {
    return new OkHttpClientFactory(cache, dispatcher, cache2, languageInterceptor, deviceTypeInterceptor
        , cacheInterceptor);
  }
}

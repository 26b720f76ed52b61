/*
 * Dagger Factory for the logging interceptor. get() passes through createInstance and
 * provideHttpLoggingInterceptor to checkedHttpLoggingInterceptor, which asks NetworkModule for the
 * interceptor and rejects a null result.
 */
package tv.talnetra.b2c.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies an HttpLoggingInterceptor from networkModule with no inputs. Every get() calls the module again.
 */
public final class HttpLoggingInterceptorFactory implements Factory<okhttp3.logging.HttpLoggingInterceptor> {
  /**
   * The module is kept so each get() can call it again.
   */
  private final NetworkModule networkModule;

  public HttpLoggingInterceptorFactory(NetworkModule networkModule) {
    this.networkModule = networkModule;
  }

  @Override
  public okhttp3.logging.HttpLoggingInterceptor get() {
    return createInstance();
  }

  /**
   * Static entry point that callers can use without a factory instance.
   */
  public static okhttp3.logging.HttpLoggingInterceptor provideHttpLoggingInterceptor(NetworkModule instance) {
    return checkedHttpLoggingInterceptor(instance);
  }

  public okhttp3.logging.HttpLoggingInterceptor createInstance() {
    return provideHttpLoggingInterceptor(networkModule);
  }

  public static HttpLoggingInterceptorFactory create(NetworkModule networkModule) {
    return new HttpLoggingInterceptorFactory(networkModule);
  }

  public static okhttp3.logging.HttpLoggingInterceptor checkedHttpLoggingInterceptor(NetworkModule instance) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideHttpLoggingInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

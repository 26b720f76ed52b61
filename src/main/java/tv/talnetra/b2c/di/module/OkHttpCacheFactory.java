package tv.talnetra.b2c.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies an okhttp3.logging.HttpLoggingInterceptor from networkModule with no inputs. Every get() calls the module again.
 */
public final class OkHttpCacheFactory implements Factory<okhttp3.logging.HttpLoggingInterceptor> {
  private final NetworkModule2 networkModule;

  public OkHttpCacheFactory(NetworkModule2 networkModule) {
    this.networkModule = networkModule;
  }

  @Override
  public okhttp3.logging.HttpLoggingInterceptor get() {
    return createInstance();
  }

  public static okhttp3.logging.HttpLoggingInterceptor provideOkHttpCache(NetworkModule2 instance) {
    return checkedOkHttpCache(instance);
  }

  public okhttp3.logging.HttpLoggingInterceptor createInstance() {
    return provideOkHttpCache(networkModule);
  }

  public static OkHttpCacheFactory create(NetworkModule2 networkModule) {
    return new OkHttpCacheFactory(networkModule);
  }

  public static okhttp3.logging.HttpLoggingInterceptor checkedOkHttpCache(NetworkModule2 instance) {
    // A null from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideOkHttpCache(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

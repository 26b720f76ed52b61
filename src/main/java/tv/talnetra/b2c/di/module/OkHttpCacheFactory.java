package tv.talnetra.b2c.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies an okhttp3.a.a_2 from networkModule with no inputs. Every get() calls the module again.
 */
public final class OkHttpCacheFactory implements Factory<okhttp3.a.a_2> {
  private final NetworkModule2 networkModule;

  public OkHttpCacheFactory(NetworkModule2 networkModule) {
    this.networkModule = networkModule;
  }

  @Override
  public okhttp3.a.a_2 get() {
    return createInstance();
  }

  public static okhttp3.a.a_2 provideOkHttpCache(NetworkModule2 instance) {
    return checkedOkHttpCache(instance);
  }

  public okhttp3.a.a_2 createInstance() {
    return provideOkHttpCache(networkModule);
  }

  public static OkHttpCacheFactory create(NetworkModule2 networkModule) {
    return new OkHttpCacheFactory(networkModule);
  }

  public static okhttp3.a.a_2 checkedOkHttpCache(NetworkModule2 instance) {
    // A null from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideOkHttpCache(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

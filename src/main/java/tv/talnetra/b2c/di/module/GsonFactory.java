/*
 * Supplies a Gson to the dependency graph by asking NetworkModule.provideGson again on every
 * get(), with no caching. get, getGson and provideGson all lead into providesGson.
 */
package tv.talnetra.b2c.di.module;

public final class GsonFactory implements dagger.internal.Factory<com.google.gson.Gson> {
  private final NetworkModule module;

  public GsonFactory(final NetworkModule module) {
    this.module = module;
  }

  public static com.google.gson.Gson provideGson(final NetworkModule module) {
    return providesGson(module);
  }

  public static GsonFactory create(final NetworkModule module) {
    return new GsonFactory(module);
  }

  public static com.google.gson.Gson providesGson(final NetworkModule module) {
    // checkNotNull throws NullPointerException with this message when the module returns null, so
    // callers never receive a null Gson.
    return dagger.internal.Preconditions.checkNotNull(module.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public com.google.gson.Gson get() {
    return getGson();
  }

  public com.google.gson.Gson getGson() {
    return provideGson(module);
  }
}

package tv.talnetra.b2c.di.module;

/**
 * Holds only the module, so every get asks module.provideGson() again.
 */
public final class GsonFactory implements b.a.b_2<com.google.a.f_2> {
  private final NetworkModule2 module;

  public GsonFactory(final NetworkModule2 module) {
    this.module = module;
  }

  /**
   * provideGson and providesGson are two names for one path; both end in module.provideGson().
   */
  public static com.google.a.f_2 provideGson(final NetworkModule2 module) {
    return providesGson(module);
  }

  public static GsonFactory create(final NetworkModule2 module) {
    return new GsonFactory(module);
  }

  public static com.google.a.f_2 providesGson(final NetworkModule2 module) {
    return b.a.d_2.a(module.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object a() {
    return getGson();
  }

  public com.google.a.f_2 getGson() {
    return provideGson(module);
  }
}

package tv.talnetra.b2c.di.module;

import android.content.SharedPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import tv.talnetra.b2c.util.UserPreferences;

/**
 * Supplies UserPreferences through UtilModule.providePreferencesHelper, which builds a new
 * instance per call, so get() never returns a shared one.
 */
public final class PreferencesHelperFactory implements Factory<UserPreferences> {
  private final UtilModule utilModule;

  private final Provider<SharedPreferences> sharedPreferences;

  public PreferencesHelperFactory(UtilModule utilModule,
      Provider<SharedPreferences> sharedPreferences) {
    this.utilModule = utilModule;
    this.sharedPreferences = sharedPreferences;
  }

  @Override
  public UserPreferences get() {
    return createInstance();
  }

  public static UserPreferences providePreferencesHelper(UtilModule instance,
      Provider<SharedPreferences> sharedPreferences) {
    // SharedPreferences is taken from its provider on every call.
    return providePreferencesHelper(instance, sharedPreferences.get());
  }

  public static UserPreferences providePreferencesHelper(UtilModule instance,
      SharedPreferences sharedPreferences) {
    // The module always returns a new object, so this null check does not fire.
    return Preconditions.checkNotNull(instance.providePreferencesHelper(sharedPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }

  public UserPreferences createInstance() {
    return providePreferencesHelper(utilModule, sharedPreferences);
  }

  public static PreferencesHelperFactory create(UtilModule utilModule,
      Provider<SharedPreferences> sharedPreferences) {
    return new PreferencesHelperFactory(utilModule, sharedPreferences);
  }
}

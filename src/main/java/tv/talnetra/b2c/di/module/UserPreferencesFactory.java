/*
 * get() goes through createInstance to the provider-taking overload, which resolves
 * SharedPreferences and passes it to the overload that calls UtilModule and null-checks the
 * result.
 */
package tv.talnetra.b2c.di.module;

import android.content.SharedPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import tv.talnetra.b2c.util.UserPreferences;

/**
 * Supplies UserPreferences through UtilModule.provideUserPreferences, which builds a new
 * instance per call, so get() never returns a shared one.
 */
public final class UserPreferencesFactory implements Factory<UserPreferences> {
  private final UtilModule utilModule;

  private final Provider<SharedPreferences> sharedPreferences;

  public UserPreferencesFactory(UtilModule utilModule,
      Provider<SharedPreferences> sharedPreferences) {
    this.utilModule = utilModule;
    this.sharedPreferences = sharedPreferences;
  }

  @Override
  public UserPreferences get() {
    return createInstance();
  }

  public static UserPreferences provideUserPreferences(UtilModule instance,
      Provider<SharedPreferences> sharedPreferences) {
    // The SharedPreferences provider is asked again on every call; this factory stores neither the
    // preferences nor the UserPreferences it built.
    return provideUserPreferences(instance, sharedPreferences.get());
  }

  public static UserPreferences provideUserPreferences(UtilModule instance,
      SharedPreferences sharedPreferences) {
    // With the shown UtilModule, a null SharedPreferences argument already throws inside the
    // module before this check runs; checkNotNull covers a null return value.
    return Preconditions.checkNotNull(instance.provideUserPreferences(sharedPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }

  public UserPreferences createInstance() {
    return provideUserPreferences(utilModule, sharedPreferences);
  }

  public static UserPreferencesFactory create(UtilModule utilModule,
      Provider<SharedPreferences> sharedPreferences) {
    return new UserPreferencesFactory(utilModule, sharedPreferences);
  }
}

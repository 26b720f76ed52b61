/*
 * Provides SharedPreferences from PreferencesModule using a Context. get() runs createInstance,
 * which passes the stored Context provider to the provider-taking overload; it resolves the
 * Context and hands it to the value overload, which calls the module and null-checks the result.
 */
package tv.talnetra.b2c.di.module;

import android.content.Context;
import android.content.SharedPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Each get() reads the Context provider and calls PreferencesModule again. This class keeps no
 * instance.
 */
public final class SharedPreferencesFactory implements Factory<SharedPreferences> {
  private final PreferencesModule networkModule;

  private final Provider<Context> context;

  public SharedPreferencesFactory(PreferencesModule networkModule, Provider<Context> context) {
    this.networkModule = networkModule;
    this.context = context;
  }

  @Override
  public SharedPreferences get() {
    return createInstance();
  }

  public static SharedPreferences provideSharedPreferences(PreferencesModule instance,
      Provider<Context> context) {
    // The Context provider is queried on each call, so a Context change in the provider is seen by
    // the next get().
    return provideSharedPreferences(instance, context.get());
  }

  public static SharedPreferences provideSharedPreferences(PreferencesModule instance,
      Context context) {
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // no caller receives null preferences.
    return Preconditions.checkNotNull(instance.provideSharedPreferences(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  public SharedPreferences createInstance() {
    return provideSharedPreferences(networkModule, context);
  }

  public static SharedPreferencesFactory create(PreferencesModule networkModule,
      Provider<Context> context) {
    return new SharedPreferencesFactory(networkModule, context);
  }
}

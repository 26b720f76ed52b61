/*
 * Wraps UtilModule.provideAnalyticsUtil as a provider. get() goes through createInstance, which
 * passes the three stored providers to the static overload that resolves them; that overload calls
 * the value overload, which invokes the module and rejects a null result. The static overloads
 * also let callers skip the factory object and pass either providers or already resolved values.
 */
package tv.talnetra.b2c.di.module;

import android.content.Context;
import android.content.SharedPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import tv.talnetra.b2c.api.TalneTraSputnikApi;
import tv.talnetra.b2c.util.AnalyticsUtil;

/**
 * Supplies the AnalyticsUtil from UtilModule.provideAnalyticsUtil. That method constructs a new
 * object each time, so every get() returns a fresh instance.
 */
public final class AnalyticsUtilFactory implements Factory<AnalyticsUtil> {
  private final UtilModule utilModule;

  private final Provider<Context> context;

  private final Provider<TalneTraSputnikApi> sputnikApi;

  private final Provider<SharedPreferences> sharedPreferences;

  public AnalyticsUtilFactory(UtilModule utilModule, Provider<Context> context,
      Provider<TalneTraSputnikApi> sputnikApi,
      Provider<SharedPreferences> sharedPreferences) {
    this.utilModule = utilModule;
    this.context = context;
    this.sputnikApi = sputnikApi;
    this.sharedPreferences = sharedPreferences;
  }

  @Override
  public AnalyticsUtil get() {
    return createInstance();
  }

  public static AnalyticsUtil provideAnalyticsUtil(UtilModule instance, Provider<Context> context,
      Provider<TalneTraSputnikApi> sputnikApi,
      Provider<SharedPreferences> sharedPreferences) {
    // The providers are resolved left to right on every call, context first, then sputnikApi, then
    // sharedPreferences; nothing is cached, so each call asks all three again.
    return provideAnalyticsUtil(instance, context.get(), sputnikApi.get(), sharedPreferences.get());
  }

  public static AnalyticsUtil provideAnalyticsUtil(UtilModule instance, Context context,
      TalneTraSputnikApi sputnikApi, SharedPreferences sharedPreferences) {
    // checkNotNull throws a NullPointerException carrying this message if the module returns null;
    // before that, the shown UtilModule already throws on any null argument.
    return Preconditions.checkNotNull(instance.provideAnalyticsUtil(context, sputnikApi, sharedPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }

  public AnalyticsUtil createInstance() {
    return provideAnalyticsUtil(utilModule, context, sputnikApi, sharedPreferences);
  }

  /**
   * create only stores its arguments without checking them, so a null provider surfaces as a
   * NullPointerException when get() runs, not here.
   */
  public static AnalyticsUtilFactory create(UtilModule utilModule, Provider<Context> context,
      Provider<TalneTraSputnikApi> sputnikApi,
      Provider<SharedPreferences> sharedPreferences) {
    return new AnalyticsUtilFactory(utilModule, context, sputnikApi, sharedPreferences);
  }
}

/*
 * get() runs createInstance, which passes the stored Context provider to the provider-taking
 * overload; that overload resolves it and hands the value to the second overload, which calls the
 * module and null-checks the result.
 */
package tv.talnetra.b2c.di.module;

import android.app.NotificationManager;
import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies a NotificationManager from PreferencesModule using the Context. Whether the same manager
 * comes back each time depends on the module, not on this class.
 */
public final class NotificationManagerFactory implements Factory<NotificationManager> {
  /**
   * Module whose provideNotificationManager is called on every get(); the constructor and create
   * both take it under this name.
   */
  private final PreferencesModule networkModule;

  private final Provider<Context> context;

  public NotificationManagerFactory(PreferencesModule networkModule, Provider<Context> context) {
    this.networkModule = networkModule;
    this.context = context;
  }

  @Override
  public NotificationManager get() {
    return createInstance();
  }

  public static NotificationManager provideNotificationManager(PreferencesModule instance,
      Provider<Context> context) {
    // The Context provider is resolved on each call, so the module always receives whatever
    // Context the provider currently supplies.
    return provideNotificationManager(instance, context.get());
  }

  public static NotificationManager provideNotificationManager(PreferencesModule instance,
      Context context) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message
    // rather than handing null to the caller.
    return Preconditions.checkNotNull(instance.provideNotificationManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  public NotificationManager createInstance() {
    return provideNotificationManager(networkModule, context);
  }

  public static NotificationManagerFactory create(PreferencesModule networkModule,
      Provider<Context> context) {
    return new NotificationManagerFactory(networkModule, context);
  }
}

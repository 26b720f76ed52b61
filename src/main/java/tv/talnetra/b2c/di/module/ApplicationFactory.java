/*
 * Adapts AppModule.getApplication into a provider: get() calls createInstance, which calls
 * provideApplication, which delegates to checkedApplication for the null check.
 */
package tv.talnetra.b2c.di.module;

import android.app.Application;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationFactory implements Factory<Application> {
  private final AppModule appModule;

  public ApplicationFactory(AppModule appModule) {
    this.appModule = appModule;
  }

  @Override
  public Application get() {
    return createInstance();
  }

  public static Application provideApplication(AppModule instance) {
    return checkedApplication(instance);
  }

  public Application createInstance() {
    return provideApplication(appModule);
  }

  public static ApplicationFactory create(AppModule appModule) {
    return new ApplicationFactory(appModule);
  }

  public static Application checkedApplication(AppModule instance) {
    // The module stores one Application and returns it on every call, so repeated get() calls
    // yield the same object; a null result becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.getApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

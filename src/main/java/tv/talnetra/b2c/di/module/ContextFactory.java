/*
 * Provides a Context backed by AppModule: get() passes through createInstance and provideContext
 * to checkedContext, which reads the module's context and null-checks it.
 */
package tv.talnetra.b2c.di.module;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<Context> {
  private final AppModule appModule;

  public ContextFactory(AppModule appModule) {
    this.appModule = appModule;
  }

  @Override
  public Context get() {
    return createInstance();
  }

  public static Context provideContext(AppModule instance) {
    return checkedContext(instance);
  }

  public Context createInstance() {
    return provideContext(appModule);
  }

  public static ContextFactory create(AppModule appModule) {
    return new ContextFactory(appModule);
  }

  public static Context checkedContext(AppModule instance) {
    // AppModule.getContext returns its stored Application widened to Context, so every get()
    // yields that one object.
    return Preconditions.checkNotNull(instance.getContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

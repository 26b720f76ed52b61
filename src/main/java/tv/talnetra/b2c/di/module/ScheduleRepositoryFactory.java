/*
 * Obtains a ScheduleRepository for Dagger from RepositoryModule: get() calls provideInstance with
 * the held module, which hands off to proxyProvideDependency to run the module's provider and
 * check the result. No repository is kept here, so each get() invokes the module again.
 */
package tv.talnetra.b2c.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import tv.talnetra.b2c.database.repository.ScheduleRepository;

public final class ScheduleRepositoryFactory implements Factory<ScheduleRepository> {
  private final RepositoryModule component;

  public ScheduleRepositoryFactory(RepositoryModule component) {
    this.component = component;
  }

  @Override
  public ScheduleRepository get() {
    return provideInstance(component);
  }

  public static ScheduleRepository provideInstance(RepositoryModule instance) {
    return proxyProvideDependency(instance);
  }

  public static ScheduleRepositoryFactory create(RepositoryModule component) {
    return new ScheduleRepositoryFactory(component);
  }

  public static ScheduleRepository proxyProvideDependency(RepositoryModule instance) {
    // A null result is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideScheduleRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

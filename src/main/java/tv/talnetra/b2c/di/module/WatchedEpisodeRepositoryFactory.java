/*
 * Returns a WatchedEpisodeRepository for Dagger: get() passes the stored RepositoryModule to
 * provideInstance, which relies on proxyProvideDependency to invoke the module's provider and
 * enforce a non-null result. Nothing is cached in the factory, so each get() goes back to the
 * module.
 */
package tv.talnetra.b2c.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import tv.talnetra.b2c.database.repository.WatchedEpisodeRepository;

public final class WatchedEpisodeRepositoryFactory implements Factory<WatchedEpisodeRepository> {
  private final RepositoryModule component;

  public WatchedEpisodeRepositoryFactory(RepositoryModule component) {
    this.component = component;
  }

  @Override
  public WatchedEpisodeRepository get() {
    return provideInstance(component);
  }

  public static WatchedEpisodeRepository provideInstance(RepositoryModule instance) {
    return proxyProvideDependency(instance);
  }

  public static WatchedEpisodeRepositoryFactory create(RepositoryModule component) {
    return new WatchedEpisodeRepositoryFactory(component);
  }

  public static WatchedEpisodeRepository proxyProvideDependency(RepositoryModule instance) {
    // A null from the module raises NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideWatchedEpisodeRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

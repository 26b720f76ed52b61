/*
 * Supplies a FavoritedEpisodeRepository to Dagger: get() passes the stored RepositoryModule
 * through provideInstance to proxyProvideDependency, which calls the module's provider method and
 * rejects a null result. Nothing is cached here, so every get() asks the module again.
 */
package tv.talnetra.b2c.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import tv.talnetra.b2c.database.repository.FavoritedEpisodeRepository;

public final class FavoritedEpisodeRepositoryFactory implements Factory<FavoritedEpisodeRepository> {
  private final RepositoryModule component;

  public FavoritedEpisodeRepositoryFactory(RepositoryModule component) {
    this.component = component;
  }

  @Override
  public FavoritedEpisodeRepository get() {
    return provideInstance(component);
  }

  public static FavoritedEpisodeRepository provideInstance(RepositoryModule instance) {
    return proxyProvideDependency(instance);
  }

  public static FavoritedEpisodeRepositoryFactory create(RepositoryModule component) {
    return new FavoritedEpisodeRepositoryFactory(component);
  }

  public static FavoritedEpisodeRepository proxyProvideDependency(RepositoryModule instance) {
    // A null result throws NullPointerException with this message instead of reaching the caller.
    return Preconditions.checkNotNull(instance.provideFavoritedEpisodeRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

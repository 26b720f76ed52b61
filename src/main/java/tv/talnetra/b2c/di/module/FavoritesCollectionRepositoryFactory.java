/*
 * Hands out a FavoritesCollectionRepository on request by delegating to RepositoryModule: get()
 * goes through provideInstance and then proxyProvideDependency, which invokes the module's
 * provider and checks the result. No instance is held by the factory, so every request reaches the
 * module.
 */
package tv.talnetra.b2c.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import tv.talnetra.b2c.database.repository.FavoritesCollectionRepository;

public final class FavoritesCollectionRepositoryFactory implements Factory<FavoritesCollectionRepository> {
  private final RepositoryModule component;

  public FavoritesCollectionRepositoryFactory(RepositoryModule component) {
    this.component = component;
  }

  @Override
  public FavoritesCollectionRepository get() {
    return provideInstance(component);
  }

  /**
   * Static entry point that works from a module alone, with no factory instance needed.
   */
  public static FavoritesCollectionRepository provideInstance(RepositoryModule instance) {
    return proxyProvideDependency(instance);
  }

  public static FavoritesCollectionRepositoryFactory create(RepositoryModule component) {
    return new FavoritesCollectionRepositoryFactory(component);
  }

  public static FavoritesCollectionRepository proxyProvideDependency(RepositoryModule instance) {
    // Fails with NullPointerException and this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideFavoritesCollectionRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Delivers a SavedEpisodeRepository through RepositoryModule: get() forwards the stored module to
 * provideInstance, which defers to proxyProvideDependency to call the module's provider and verify
 * the result is non-null. The factory stores no repository, so repeated get() calls each reach the
 * module.
 */
package tv.talnetra.b2c.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import tv.talnetra.b2c.database.repository.SavedEpisodeRepository;

public final class SavedEpisodeRepositoryFactory implements Factory<SavedEpisodeRepository> {
  private final RepositoryModule component;

  public SavedEpisodeRepositoryFactory(RepositoryModule component) {
    this.component = component;
  }

  @Override
  public SavedEpisodeRepository get() {
    return provideInstance(component);
  }

  public static SavedEpisodeRepository provideInstance(RepositoryModule instance) {
    return proxyProvideDependency(instance);
  }

  public static SavedEpisodeRepositoryFactory create(RepositoryModule component) {
    return new SavedEpisodeRepositoryFactory(component);
  }

  public static SavedEpisodeRepository proxyProvideDependency(RepositoryModule instance) {
    // If the module yields null, this throws NullPointerException with the given message.
    return Preconditions.checkNotNull(instance.provideSavedEpisodeRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

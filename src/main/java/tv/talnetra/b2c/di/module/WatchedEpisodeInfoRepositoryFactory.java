/*
 * Provides WatchedEpisodeInfoRepository instances backed by RepositoryModule: get() runs
 * createInstance, then provideWatchedEpisodeInfoRepository, then
 * checkedWatchedEpisodeInfoRepository, which calls the module and null-checks the result. The
 * shown module constructs a new storage repository per call, so no two get() calls share an
 * instance.
 */
package tv.talnetra.b2c.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import tv.talnetra.b2c.database.repository.WatchedEpisodeInfoRepository;

public final class WatchedEpisodeInfoRepositoryFactory implements Factory<WatchedEpisodeInfoRepository> {
  private final RepositoryModule repositoryModule;

  public WatchedEpisodeInfoRepositoryFactory(RepositoryModule repositoryModule) {
    this.repositoryModule = repositoryModule;
  }

  @Override
  public WatchedEpisodeInfoRepository get() {
    return createInstance();
  }

  public static WatchedEpisodeInfoRepository provideWatchedEpisodeInfoRepository(
      RepositoryModule instance) {
    // The module method takes no dependencies, so this factory has no provider fields and no
    // provider-taking overload.
    return checkedWatchedEpisodeInfoRepository(instance);
  }

  public WatchedEpisodeInfoRepository createInstance() {
    return provideWatchedEpisodeInfoRepository(repositoryModule);
  }

  public static WatchedEpisodeInfoRepositoryFactory create(RepositoryModule repositoryModule) {
    return new WatchedEpisodeInfoRepositoryFactory(repositoryModule);
  }

  public static WatchedEpisodeInfoRepository checkedWatchedEpisodeInfoRepository(
      RepositoryModule instance) {
    // A null from the module becomes a NullPointerException with this message instead of being
    // passed on to the caller.
    return Preconditions.checkNotNull(instance.provideWatchedEpisodeInfoRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Provides CompetitionRepository instances backed by RepositoryModule: get() runs createInstance,
 * then provideCompetitionRepository, then checkedCompetitionRepository, which calls the module and
 * null-checks the result. The shown module constructs a new storage CompetitionRepository per
 * call, so no two get() calls share an instance.
 */
package tv.talnetra.b2c.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import tv.talnetra.b2c.database.repository.CompetitionRepository;

public final class CompetitionRepositoryFactory implements Factory<CompetitionRepository> {
  private final RepositoryModule repositoryModule;

  public CompetitionRepositoryFactory(RepositoryModule repositoryModule) {
    this.repositoryModule = repositoryModule;
  }

  @Override
  public CompetitionRepository get() {
    return createInstance();
  }

  public static CompetitionRepository provideCompetitionRepository(RepositoryModule instance) {
    return checkedCompetitionRepository(instance);
  }

  public CompetitionRepository createInstance() {
    return provideCompetitionRepository(repositoryModule);
  }

  public static CompetitionRepositoryFactory create(RepositoryModule repositoryModule) {
    return new CompetitionRepositoryFactory(repositoryModule);
  }

  public static CompetitionRepository checkedCompetitionRepository(RepositoryModule instance) {
    // checkNotNull throws a NullPointerException with this message on a null result, so a null
    // never reaches the caller.
    return Preconditions.checkNotNull(instance.provideCompetitionRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Provides ArticleRepository instances backed by RepositoryModule: get() goes through
 * createInstance and provideArticleRepository down to checkedArticleRepository, which calls the
 * module and null-checks the result. The shown RepositoryModule builds a new storage
 * ArticleRepository on each call, so every get() yields a separate instance.
 */
package tv.talnetra.b2c.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import tv.talnetra.b2c.database.repository.ArticleRepository;

public final class ArticleRepositoryFactory implements Factory<ArticleRepository> {
  private final RepositoryModule repositoryModule;

  public ArticleRepositoryFactory(RepositoryModule repositoryModule) {
    this.repositoryModule = repositoryModule;
  }

  @Override
  public ArticleRepository get() {
    return createInstance();
  }

  public static ArticleRepository provideArticleRepository(RepositoryModule instance) {
    return checkedArticleRepository(instance);
  }

  public ArticleRepository createInstance() {
    return provideArticleRepository(repositoryModule);
  }

  public static ArticleRepositoryFactory create(RepositoryModule repositoryModule) {
    return new ArticleRepositoryFactory(repositoryModule);
  }

  public static ArticleRepository checkedArticleRepository(RepositoryModule instance) {
    // If the module returned null, checkNotNull would throw a NullPointerException with this
    // message instead of passing null on to the caller.
    return Preconditions.checkNotNull(instance.provideArticleRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

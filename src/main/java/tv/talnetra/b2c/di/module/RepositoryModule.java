/*
 * Builds repositories: each provide method constructs a new object from the storage package and
 * returns it typed as the matching database.repository type, so callers see only that type. No
 * method takes arguments or keeps state, so every call returns a fresh, unshared instance; any
 * sharing has to come from whoever calls these methods.
 */
package tv.talnetra.b2c.di.module;

import tv.talnetra.b2c.storage.ScheduleItemRepository;
import tv.talnetra.b2c.database.repository.ArticleRepository;
import tv.talnetra.b2c.database.repository.CompetitionRepository;
import tv.talnetra.b2c.database.repository.FavoritedEpisodeRepository;
import tv.talnetra.b2c.database.repository.FavoritesCollectionRepository;
import tv.talnetra.b2c.database.repository.PreviewRepository;
import tv.talnetra.b2c.database.repository.ProgramRepository;
import tv.talnetra.b2c.database.repository.SavedEpisodeRepository;
import tv.talnetra.b2c.database.repository.ScheduleRepository;
import tv.talnetra.b2c.database.repository.WatchedEpisodeInfoRepository;
import tv.talnetra.b2c.database.repository.WatchedEpisodeRepository;

@SuppressWarnings({"unused", "WeakerAccess"})
public final class RepositoryModule {

    public final ProgramRepository provideProgramRepository() {
        // The fully qualified name is needed because storage.ProgramRepository has the same simple
        // name as the imported database.repository.ProgramRepository; the same holds for the other
        // storage classes below.
        ProgramRepository repository = new tv.talnetra.b2c.storage.ProgramRepository();
        return repository;
    }

    public final ScheduleRepository provideScheduleRepository() {
        // Schedules are the only case here where the storage class name differs from the returned
        // type, which is why ScheduleItemRepository can be imported and used unqualified.
        ScheduleRepository repository = new ScheduleItemRepository();
        return repository;
    }

    public final WatchedEpisodeRepository provideWatchedEpisodeRepository() {
        WatchedEpisodeRepository repository = new tv.talnetra.b2c.storage.WatchedEpisodeRepository();
        return repository;
    }

    public final PreviewRepository providePreviewRepository() {
        PreviewRepository repository = new tv.talnetra.b2c.storage.PreviewRepository();
        return repository;
    }

    public final CompetitionRepository provideCompetitionRepository() {
        // CompetitionRepositoryFactory calls this on each of its get() calls, so that factory also
        // hands out a new repository every time.
        CompetitionRepository repository = new tv.talnetra.b2c.storage.CompetitionRepository();
        return repository;
    }

    public final ArticleRepository provideArticleRepository() {
        // ArticleRepositoryFactory calls this once per get(), so each injected ArticleRepository
        // is a distinct object.
        ArticleRepository repository = new tv.talnetra.b2c.storage.ArticleRepository();
        return repository;
    }

    public final WatchedEpisodeInfoRepository provideWatchedEpisodeInfoRepository() {
        // WatchedEpisodeInfoRepositoryFactory calls this on each of its get() calls, so that
        // factory hands out a new object every time.
        WatchedEpisodeInfoRepository repository = new tv.talnetra.b2c.storage.WatchedEpisodeInfoRepository();
        return repository;
    }

    public final SavedEpisodeRepository provideSavedEpisodeRepository() {
        SavedEpisodeRepository repository = new tv.talnetra.b2c.storage.SavedEpisodeRepository();
        return repository;
    }

    public final FavoritedEpisodeRepository provideFavoritedEpisodeRepository() {
        FavoritedEpisodeRepository repository = new tv.talnetra.b2c.storage.FavoritedEpisodeRepository();
        return repository;
    }

    public final FavoritesCollectionRepository provideFavoritesCollectionRepository() {
        FavoritesCollectionRepository repository = new tv.talnetra.b2c.storage.FavoritesCollectionRepository();
        return repository;
    }

}

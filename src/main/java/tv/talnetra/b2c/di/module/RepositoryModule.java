package tv.talnetra.b2c.di.module;

import tv.talnetra.b2c.database.impl.ArticleRepositoryImpl;
import tv.talnetra.b2c.database.impl.CompetitionRepositoryImpl;
import tv.talnetra.b2c.database.impl.FavoritedEpisodeRepositoryImpl;
import tv.talnetra.b2c.database.impl.FavoritesCollectionRepositoryImpl;
import tv.talnetra.b2c.database.impl.PreviewRepositoryImpl;
import tv.talnetra.b2c.database.impl.ProgramRepositoryImpl;
import tv.talnetra.b2c.database.impl.SavedEpisodeRepositoryImpl;
import tv.talnetra.b2c.database.impl.ScheduleRepositoryImpl;
import tv.talnetra.b2c.database.impl.WatchedEpisodeInfoRepositoryImpl;
import tv.talnetra.b2c.database.impl.WatchedEpisodeRepositoryImpl;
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

/**
 * Each provide method builds a new repository implementation with no arguments and returns it by
 * its interface type. Two calls therefore give two separate objects.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public final class RepositoryModule {

    // Returning the interface type lets the implementation be swapped here without touching
    // callers.
    public final ProgramRepository provideProgramRepository() {
        ProgramRepository repository = new ProgramRepositoryImpl();
        return repository;
    }

    public final ScheduleRepository provideScheduleRepository() {
        ScheduleRepository repository = new ScheduleRepositoryImpl();
        return repository;
    }

    public final WatchedEpisodeRepository provideWatchedEpisodeRepository() {
        WatchedEpisodeRepository repository = new WatchedEpisodeRepositoryImpl();
        return repository;
    }

    public final PreviewRepository providePreviewRepository() {
        PreviewRepository repository = new PreviewRepositoryImpl();
        return repository;
    }

    public final CompetitionRepository provideCompetitionRepository() {
        CompetitionRepository repository = new CompetitionRepositoryImpl();
        return repository;
    }

    public final ArticleRepository provideArticleRepository() {
        ArticleRepository repository = new ArticleRepositoryImpl();
        return repository;
    }

    // Distinct from provideWatchedEpisodeRepository: a separate interface with its own
    // implementation.
    public final WatchedEpisodeInfoRepository provideWatchedEpisodeInfoRepository() {
        WatchedEpisodeInfoRepository repository = new WatchedEpisodeInfoRepositoryImpl();
        return repository;
    }

    public final SavedEpisodeRepository provideSavedEpisodeRepository() {
        SavedEpisodeRepository repository = new SavedEpisodeRepositoryImpl();
        return repository;
    }

    // FavoritedEpisodeRepository and FavoritesCollectionRepository differ by one word. Each method
    // builds only its own implementation.
    public final FavoritedEpisodeRepository provideFavoritedEpisodeRepository() {
        FavoritedEpisodeRepository repository = new FavoritedEpisodeRepositoryImpl();
        return repository;
    }

    public final FavoritesCollectionRepository provideFavoritesCollectionRepository() {
        FavoritesCollectionRepository repository = new FavoritesCollectionRepositoryImpl();
        return repository;
    }

}

package tv.talnetra.b2c.database;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;

/**
 * The app's one database. VERSION is the last version of DatabaseMigrations: 18 adds the download
 * columns of SavedEpisode, 19 the category of SavedEpisode and FavoritedEpisode.
 * GeneratedDatabaseHolder registers its tables and migrations.
 */
public final class AppDatabase extends DatabaseDefinition {

    public static final String NAME = "AppDatabase";

    public static final int VERSION = 19;

    @Override
    public String getDatabaseName() {
        return NAME;
    }

    @Override
    public int getDatabaseVersion() {
        return VERSION;
    }
}

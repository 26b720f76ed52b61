/*
 * Holds DBFlow AlterTableMigration subclasses, one per table change, each adding columns to an
 * existing model table. Each migration queues its columns with addColumn in onPreMigrate. DBFlow
 * then runs them as ALTER TABLE ADD COLUMN statements when the migration executes, so existing
 * rows get NULL in each new column. Most classes log the schema version they report. The last
 * three add columns silently. The outer class has no state and only namespaces these nested
 * classes.
 */
package tv.talnetra.b2c.database;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import com.orhanobut.logger.Logger;

import kotlin.jvm.internal.Intrinsics;

import tv.talnetra.b2c.model.Competition;
import tv.talnetra.b2c.model.FavoritedEpisode;
import tv.talnetra.b2c.model.Preview;
import tv.talnetra.b2c.model.Program;
import tv.talnetra.b2c.model.SavedEpisode;
import tv.talnetra.b2c.model.WatchedEpisode;
import tv.talnetra.b2c.model.WatchedEpisodeInfo;

public final class DatabaseMigrations {

    /**
     * Single shared instance; the private constructor stops others from being created, and the
     * class holds no fields to share.
     */
    public static final DatabaseMigrations instance = new DatabaseMigrations();


    private DatabaseMigrations() {
    }

    public static final class WatchedEpisodeUniqueIdMigration extends AlterTableMigration<WatchedEpisode> {
        /**
         * super must come first in Java, so the null check on table runs only after the base
         * migration is built; a null argument still ends in an exception.
         */
        public WatchedEpisodeUniqueIdMigration(Class<WatchedEpisode> table) {
            super(table);
            Intrinsics.checkParameterIsNotNull(table, "table");
        }

        @Override
        public void onPreMigrate() {
            Logger.d("Migrating to version 6", new Object[0]);
            // Adds a text uniqueId column to the WatchedEpisode table; rows already stored have
            // NULL there until rewritten.
            addColumn(SQLiteType.TEXT, "uniqueId");
        }
    }

    public static final class PreviewDateMigration extends AlterTableMigration<Preview> {
        public PreviewDateMigration(Class<Preview> table) {
            super(table);
            Intrinsics.checkParameterIsNotNull(table, "table");
        }

        @Override
        public void onPreMigrate() {
            Logger.d("Migrating to version 8", new Object[0]);
            // Integer column, so each stored date must fit an SQLite INTEGER.
            addColumn(SQLiteType.INTEGER, "date");
        }
    }

    public static final class PreviewPricingMigration extends AlterTableMigration<Preview> {
        public PreviewPricingMigration(Class<Preview> table) {
            super(table);
            Intrinsics.checkParameterIsNotNull(table, "table");
        }

        @Override
        public void onPreMigrate() {
            Logger.d("Migrating to version 9", new Object[0]);
            addColumn(SQLiteType.INTEGER, "showPricing");
        }
    }

    public static final class ProgramCategoryMigration extends AlterTableMigration<Program> {
        public ProgramCategoryMigration(Class<Program> table) {
            super(table);
            Intrinsics.checkParameterIsNotNull(table, "table");
        }

        @Override
        public void onPreMigrate() {
            Logger.d("Migrating to version 12", new Object[0]);
            // Program's category column; SavedEpisodeCategoryMigration and
            // FavoritedEpisodeCategoryMigration add a column of the same name to their own tables.
            addColumn(SQLiteType.TEXT, "category");
        }
    }

    public static final class CompetitionSortOrderMigration extends AlterTableMigration<Competition> {
        public CompetitionSortOrderMigration(Class<Competition> table) {
            super(table);
            Intrinsics.checkParameterIsNotNull(table, "table");
        }

        @Override
        public void onPreMigrate() {
            Logger.d("Migrating to version 13", new Object[0]);
            addColumn(SQLiteType.INTEGER, "sortOrder");
        }
    }

    /**
     * This class and SavedEpisodeQaMigration log parts 1 and 2 of the same version, adding the
     * same isQaEpisode column to two different tables.
     */
    public static final class FavoritedEpisodeQaMigration extends AlterTableMigration<FavoritedEpisode> {
        public FavoritedEpisodeQaMigration(Class<FavoritedEpisode> table) {
            super(table);
            Intrinsics.checkParameterIsNotNull(table, "table");
        }

        @Override
        public void onPreMigrate() {
            Logger.d("Migrating to version 14, part 1", new Object[0]);
            addColumn(SQLiteType.INTEGER, "isQaEpisode");
        }
    }

    public static final class SavedEpisodeQaMigration extends AlterTableMigration<SavedEpisode> {
        public SavedEpisodeQaMigration(Class<SavedEpisode> table) {
            super(table);
            Intrinsics.checkParameterIsNotNull(table, "table");
        }

        @Override
        public void onPreMigrate() {
            Logger.d("Migrating to version 14, part 2", new Object[0]);
            addColumn(SQLiteType.INTEGER, "isQaEpisode");
        }
    }

    public static final class ProgramVideoPreviewMigration extends AlterTableMigration<Program> {
        public ProgramVideoPreviewMigration(Class<Program> table) {
            super(table);
            Intrinsics.checkParameterIsNotNull(table, "table");
        }

        @Override
        public void onPreMigrate() {
            Logger.d("Migrating to version 15", new Object[0]);
            // Text column on Program; older rows read back NULL.
            addColumn(SQLiteType.TEXT, "linkVideoPreview");
        }
    }

    /**
     * Targets WatchedEpisodeInfo rather than WatchedEpisode, even though its name mentions watched
     * episodes.
     */
    public static final class WatchedEpisodeMillisMigration extends AlterTableMigration<WatchedEpisodeInfo> {
        public WatchedEpisodeMillisMigration(Class<WatchedEpisodeInfo> table) {
            super(table);
            Intrinsics.checkParameterIsNotNull(table, "table");
        }

        @Override
        public void onPreMigrate() {
            Logger.d("Migrating to version 17", new Object[0]);
            addColumn(SQLiteType.INTEGER, "watchedMillis");
        }
    }

    public static final class SavedEpisodeDownloadMigration extends AlterTableMigration<SavedEpisode> {
        public SavedEpisodeDownloadMigration(Class<SavedEpisode> table) {
            super(table);
            Intrinsics.checkParameterIsNotNull(table, "table");
        }

        /**
         * Three columns queued in one migration; each is a separate ALTER TABLE statement, added
         * in the order listed, and none is logged.
         */
        @Override
        public void onPreMigrate() {
            addColumn(SQLiteType.INTEGER, "isDownloaded");
            addColumn(SQLiteType.INTEGER, "isPaused");
            addColumn(SQLiteType.INTEGER, "percentDownloaded");
        }
    }

    public static final class SavedEpisodeCategoryMigration extends AlterTableMigration<SavedEpisode> {
        public SavedEpisodeCategoryMigration(Class<SavedEpisode> table) {
            super(table);
            Intrinsics.checkParameterIsNotNull(table, "table");
        }

        @Override
        public void onPreMigrate() {
            addColumn(SQLiteType.TEXT, "category");
        }
    }

    public static final class FavoritedEpisodeCategoryMigration extends AlterTableMigration<FavoritedEpisode> {
        public FavoritedEpisodeCategoryMigration(Class<FavoritedEpisode> table) {
            super(table);
            Intrinsics.checkParameterIsNotNull(table, "table");
        }

        /**
         * Same column name and type as SavedEpisodeCategoryMigration, applied to the
         * favorited-episode table.
         */
        @Override
        public void onPreMigrate() {
            addColumn(SQLiteType.TEXT, "category");
        }
    }
}

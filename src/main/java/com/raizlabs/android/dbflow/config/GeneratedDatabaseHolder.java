/*
 * Builds the database definition in a fixed order: a converter entry first, then one model adapter
 * per table, then the upgrade steps keyed by the version they lead to. All of this happens in the
 * constructor, so every table and migration below is in place once the holder exists.
 */
package com.raizlabs.android.dbflow.config;

import com.raizlabs.android.dbflow.converter.BooleanConverter;

import tv.talnetra.b2c.database.AppDatabase;
import tv.talnetra.b2c.database.DatabaseMigrations;
import tv.talnetra.b2c.model.Article_Table;
import tv.talnetra.b2c.model.Competition;
import tv.talnetra.b2c.model.Competition_Table;
import tv.talnetra.b2c.model.FavoritedEpisode;
import tv.talnetra.b2c.model.FavoritedEpisode_Table;
import tv.talnetra.b2c.model.FavoritesCollection_Table;
import tv.talnetra.b2c.model.Preview;
import tv.talnetra.b2c.model.Preview_Table;
import tv.talnetra.b2c.model.Program;
import tv.talnetra.b2c.model.Program_Table;
import tv.talnetra.b2c.model.SavedEpisode;
import tv.talnetra.b2c.model.SavedEpisode_Table;
import tv.talnetra.b2c.model.ScheduleItem_Table;
import tv.talnetra.b2c.model.WatchedEpisode;
import tv.talnetra.b2c.model.WatchedEpisodeInfo;
import tv.talnetra.b2c.model.WatchedEpisodeInfo_Table;
import tv.talnetra.b2c.model.WatchedEpisode_Table;

/**
 * What FlowManager.init loads: the BooleanConverter that SavedEpisode_Table takes, and AppDatabase
 * with every table and each migration of DatabaseMigrations under its version.
 */
public final class GeneratedDatabaseHolder extends DatabaseHolder {

    public GeneratedDatabaseHolder() {
        // Put first so the converter is already in the holder's map when SavedEpisode_Table is
        // built with the holder below.
        typeConverters.put(Boolean.class, new BooleanConverter());
        AppDatabase database = new AppDatabase();
        // Each adapter is registered with this holder as well as with the database, so the table's
        // model class can be traced back to AppDatabase.
        database.addModelAdapter(new Article_Table(database), this);
        database.addModelAdapter(new Competition_Table(database), this);
        database.addModelAdapter(new FavoritedEpisode_Table(database), this);
        database.addModelAdapter(new FavoritesCollection_Table(database), this);
        database.addModelAdapter(new Preview_Table(database), this);
        database.addModelAdapter(new Program_Table(database), this);
        database.addModelAdapter(new SavedEpisode_Table(this, database), this);
        database.addModelAdapter(new ScheduleItem_Table(database), this);
        database.addModelAdapter(new WatchedEpisode_Table(database), this);
        database.addModelAdapter(new WatchedEpisodeInfo_Table(database), this);
        // An upgrade runs, in ascending order, the migrations of every version above the installed
        // one up to 19. Versions without an entry (7, 10, 11, 16) add nothing. Upgrading from
        // version 13, for example, runs the steps for 14, 15, 17, 18 and 19.
        database.addMigration(6, new DatabaseMigrations.WatchedEpisodeUniqueIdMigration(WatchedEpisode.class));
        database.addMigration(8, new DatabaseMigrations.PreviewDateMigration(Preview.class));
        database.addMigration(9, new DatabaseMigrations.PreviewPricingMigration(Preview.class));
        database.addMigration(12, new DatabaseMigrations.ProgramCategoryMigration(Program.class));
        database.addMigration(13, new DatabaseMigrations.CompetitionSortOrderMigration(Competition.class));
        // Two migrations share version 14, and they run in the order they were added:
        // FavoritedEpisode before SavedEpisode.
        database.addMigration(14, new DatabaseMigrations.FavoritedEpisodeQaMigration(FavoritedEpisode.class));
        database.addMigration(14, new DatabaseMigrations.SavedEpisodeQaMigration(SavedEpisode.class));
        database.addMigration(15, new DatabaseMigrations.ProgramVideoPreviewMigration(Program.class));
        database.addMigration(17, new DatabaseMigrations.WatchedEpisodeMillisMigration(WatchedEpisodeInfo.class));
        database.addMigration(18, new DatabaseMigrations.SavedEpisodeDownloadMigration(SavedEpisode.class));
        database.addMigration(19, new DatabaseMigrations.SavedEpisodeCategoryMigration(SavedEpisode.class));
        // Version 19 also holds two steps, SavedEpisode's category before FavoritedEpisode's. A
        // step keyed above AppDatabase.VERSION would never run.
        database.addMigration(19, new DatabaseMigrations.FavoritedEpisodeCategoryMigration(FavoritedEpisode.class));
    }
}

// Replaces DBFlow (com.raizlabs.android.dbflow), which no registry serves: one SQLite database with its
// model adapters and migrations. Opening it creates the missing tables, then runs the migrations of
// every version above the stored one.
package com.raizlabs.android.dbflow.config;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;
import com.raizlabs.android.dbflow.structure.database.transaction.Transaction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class DatabaseDefinition {

    private final Map<Class<?>, ModelAdapter<?>> modelAdapters = new LinkedHashMap<>();
    private final Map<Integer, List<AlterTableMigration<?>>> migrations = new HashMap<>();
    private DatabaseWrapper database;

    public abstract String getDatabaseName();

    public abstract int getDatabaseVersion();

    public void addModelAdapter(ModelAdapter<?> adapter, DatabaseHolder holder) {
        holder.putDatabaseForTable(adapter.getModelClass(), this);
        modelAdapters.put(adapter.getModelClass(), adapter);
    }

    public void addMigration(int version, AlterTableMigration<?> migration) {
        List<AlterTableMigration<?>> list = migrations.get(version);
        if (list == null) {
            migrations.put(version, list = new ArrayList<>());
        }
        list.add(migration);
    }

    @SuppressWarnings("unchecked")
    public <T> ModelAdapter<T> getModelAdapterForTable(Class<T> table) {
        return (ModelAdapter<T>) modelAdapters.get(table);
    }

    public synchronized DatabaseWrapper getWritableDatabase() {
        if (database == null) {
            SQLiteOpenHelper helper = new SQLiteOpenHelper(FlowManager.getContext(),
                    getDatabaseName() + ".db", null, getDatabaseVersion()) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    for (ModelAdapter<?> adapter : modelAdapters.values()) {
                        db.execSQL(adapter.getCreationQuery());
                    }
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                    onCreate(db);
                    DatabaseWrapper wrapper = new DatabaseWrapper(db);
                    for (int version = oldVersion + 1; version <= newVersion; version++) {
                        List<AlterTableMigration<?>> list = migrations.get(version);
                        for (int i = 0; list != null && i < list.size(); i++) {
                            // Each migration gets onPreMigrate and then migrate only; DBFlow also
                            // calls onPostMigrate after migrate, which this stub never does.
                            list.get(i).onPreMigrate();
                            list.get(i).migrate(wrapper);
                        }
                    }
                }
            };
            database = new DatabaseWrapper(helper.getWritableDatabase());
        }
        return database;
    }

    public void executeTransaction(ITransaction transaction) {
        SQLiteDatabase db = getWritableDatabase().getDatabase();
        db.beginTransaction();
        try {
            transaction.execute(getWritableDatabase());
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public Transaction.Builder beginTransactionAsync(ITransaction transaction) {
        return new Transaction.Builder(transaction, this);
    }
}

// Replaces DBFlow (com.raizlabs.android.dbflow), which no registry serves: adds the columns that onPreMigrate
// names to the table, skipping those it already has (a table created at the current version has
// them all).
package com.raizlabs.android.dbflow.sql.migration;

import android.database.Cursor;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * addColumn queues each quoted column with its type; migrate then adds the absent ones by ALTER
 * TABLE and empties both lists, so a second call adds nothing.
 */
public class AlterTableMigration<T> {

    private final Class<T> table;
    private final List<String> columnDefinitions = new ArrayList<>();
    private final List<String> columnNames = new ArrayList<>();

    public AlterTableMigration(Class<T> table) {
        this.table = table;
    }

    public void onPreMigrate() {
    }

    public AlterTableMigration<T> addColumn(SQLiteType type, String name) {
        columnNames.add(name);
        columnDefinitions.add(QueryBuilder.quoteIfNeeded(name) + " " + type.name());
        return this;
    }

    public void migrate(DatabaseWrapper database) {
        String tableName = FlowManager.getModelAdapter(table).getTableName();
        try (Cursor cursor = database.getDatabase().rawQuery("SELECT * FROM " + tableName + " LIMIT 0", null)) {
            for (int i = 0; i < columnNames.size(); i++) {
                if (cursor.getColumnIndex(columnNames.get(i)) == -1) {
                    database.getDatabase().execSQL("ALTER TABLE " + tableName + " ADD COLUMN " + columnDefinitions.get(i));
                }
            }
        }
        columnNames.clear();
        columnDefinitions.clear();
    }
}

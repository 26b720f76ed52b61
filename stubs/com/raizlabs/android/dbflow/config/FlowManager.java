// Replaces DBFlow (com.raizlabs.android.dbflow), which no registry serves: the entry point that
// loads the app's GeneratedDatabaseHolder and hands out its databases and model adapters.
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.raizlabs.android.dbflow.structure.ModelAdapter;

public final class FlowManager {

    private static Context context;
    private static DatabaseHolder holder;

    private FlowManager() {
    }

    public static void init(Context context) {
        FlowManager.context = context.getApplicationContext();
        try {
            holder = (DatabaseHolder) Class.forName("com.raizlabs.android.dbflow.config.GeneratedDatabaseHolder")
                    .getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("GeneratedDatabaseHolder is missing", e);
        }
    }

    static Context getContext() {
        return context;
    }

    public static DatabaseDefinition getDatabaseForTable(Class<?> table) {
        DatabaseDefinition database = holder.getDatabaseForTable(table);
        if (database == null) {
            throw new IllegalArgumentException("No database holds the table " + table.getName());
        }
        return database;
    }

    public static <T> ModelAdapter<T> getModelAdapter(Class<T> table) {
        return getDatabaseForTable(table).getModelAdapterForTable(table);
    }

    /**
     * Returns only the table's model adapter; DBFlow's getInstanceAdapter also falls back to model
     * view and query model adapters.
     */
    public static <T> ModelAdapter<T> getInstanceAdapter(Class<T> table) {
        return getModelAdapter(table);
    }
}

// Replaces DBFlow (com.raizlabs.android.dbflow), which no registry serves: holds the type converters and
// which database each table belongs to; the app's GeneratedDatabaseHolder fills it.
package com.raizlabs.android.dbflow.config;

import com.raizlabs.android.dbflow.converter.TypeConverter;

import java.util.HashMap;
import java.util.Map;

public abstract class DatabaseHolder {

    protected final Map<Class<?>, TypeConverter> typeConverters = new HashMap<>();
    private final Map<Class<?>, DatabaseDefinition> databaseForTable = new HashMap<>();

    public TypeConverter getTypeConverterForClass(Class<?> clazz) {
        return typeConverters.get(clazz);
    }

    public DatabaseDefinition getDatabaseForTable(Class<?> table) {
        return databaseForTable.get(table);
    }

    void putDatabaseForTable(Class<?> table, DatabaseDefinition database) {
        databaseForTable.put(table, database);
    }
}

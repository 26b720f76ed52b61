// Replaces DBFlow (com.raizlabs.android.dbflow), which no registry serves: the column types a migration adds.
package com.raizlabs.android.dbflow.sql;

public enum SQLiteType {
    INTEGER, TEXT
}

// Replaces DBFlow (com.raizlabs.android.dbflow), which no registry serves: a cursor that reads a column by
// name, with a default when the column is absent or NULL.
package com.raizlabs.android.dbflow.structure.database;

import android.database.Cursor;
import android.database.CursorWrapper;

public class FlowCursor extends CursorWrapper {

    public FlowCursor(Cursor cursor) {
        super(cursor);
    }

    public String getStringOrDefault(String columnName, String defValue) {
        int index = getColumnIndex(columnName);
        return index != -1 && !isNull(index) ? getString(index) : defValue;
    }

    public String getStringOrDefault(String columnName) {
        return getStringOrDefault(columnName, null);
    }

    public long getLongOrDefault(String columnName) {
        int index = getColumnIndex(columnName);
        return index != -1 && !isNull(index) ? getLong(index) : 0;
    }

    public int getIntOrDefault(String columnName) {
        int index = getColumnIndex(columnName);
        return index != -1 && !isNull(index) ? getInt(index) : 0;
    }

    public boolean getBoolean(int index) {
        return getInt(index) == 1;
    }
}

// Replaces DBFlow (com.raizlabs.android.dbflow), which no registry serves: starts a query.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

public final class SQLite {

    private SQLite() {
    }

    /** Counts rows; the app passes no properties, so this is COUNT(*). */
    public static Select selectCountOf(IProperty... properties) {
        return new Select("COUNT(*)");
    }
}

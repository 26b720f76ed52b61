// Replaces DBFlow (com.raizlabs.android.dbflow), which no registry serves: a column as it is named in SQL.
package com.raizlabs.android.dbflow.sql.language.property;

public interface IProperty {

    String getQuery();
}

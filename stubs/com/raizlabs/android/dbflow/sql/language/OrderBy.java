// Replaces DBFlow (com.raizlabs.android.dbflow), which no registry serves: the ORDER BY term of a query.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

public class OrderBy {

    private final String column;
    private String order = "";

    private OrderBy(String column) {
        this.column = column;
    }

    public static OrderBy fromProperty(IProperty property) {
        return new OrderBy(property.getQuery());
    }

    public OrderBy ascending() {
        order = " ASC";
        return this;
    }

    public OrderBy descending() {
        order = " DESC";
        return this;
    }

    String getQuery() {
        return column + order;
    }
}

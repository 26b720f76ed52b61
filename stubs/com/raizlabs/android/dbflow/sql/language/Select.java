// Replaces DBFlow (com.raizlabs.android.dbflow), which no registry serves: SELECT of whole rows (or of a count).
package com.raizlabs.android.dbflow.sql.language;

public class Select {

    private final String projection;

    public Select() {
        this("*");
    }

    Select(String projection) {
        this.projection = projection;
    }

    public <T> From<T> from(Class<T> table) {
        return new From<>(table, projection);
    }
}

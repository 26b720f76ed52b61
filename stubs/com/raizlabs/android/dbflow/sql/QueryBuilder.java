// Replaces DBFlow (com.raizlabs.android.dbflow), which no registry serves: quotes SQL names.
package com.raizlabs.android.dbflow.sql;

public final class QueryBuilder {

    private QueryBuilder() {
    }

    public static String quoteIfNeeded(String name) {
        return name == null || (name.startsWith("`") && name.endsWith("`")) ? name : "`" + name + "`";
    }
}

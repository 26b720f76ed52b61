// Replaces DBFlow (com.raizlabs.android.dbflow), which no registry serves: the FROM part of a query; takes its
// WHERE conditions.
package com.raizlabs.android.dbflow.sql.language;

public class From<T> extends Where<T> {

    From(Class<T> table, String projection) {
        super(table, projection);
    }

    public Where<T> where(SQLOperator... conditions) {
        for (SQLOperator condition : conditions) {
            this.conditions.and(condition);
        }
        return this;
    }
}

// Replaces DBFlow (com.raizlabs.android.dbflow), which no registry serves: deletes rows of a table, all of
// them or those that match the conditions.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;

import java.util.ArrayList;
import java.util.List;

public class Delete {

    public static void tables(Class<?>... tables) {
        for (Class<?> table : tables) {
            table(table);
        }
    }

    public static <T> void table(Class<T> table, SQLOperator... conditions) {
        StringBuilder where = new StringBuilder();
        List<String> args = new ArrayList<>();
        OperatorGroup group = OperatorGroup.clause();
        for (SQLOperator condition : conditions) {
            group.and(condition);
        }
        group.appendConditionToQuery(where, args);
        FlowManager.getDatabaseForTable(table).getWritableDatabase().getDatabase().delete(
                FlowManager.getModelAdapter(table).getTableName(),
                where.length() > 0 ? where.toString() : null, args.toArray(new String[0]));
    }
}

// Replaces DBFlow (com.raizlabs.android.dbflow), which no registry serves: runs a SELECT on the table's
// database and loads each row through the table's model adapter.
package com.raizlabs.android.dbflow.sql.language;

import android.database.DatabaseUtils;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.List;

public class Where<T> {

    private final Class<T> table;
    private final String projection;
    final OperatorGroup conditions = OperatorGroup.clause();
    private OrderBy orderBy;

    Where(Class<T> table, String projection) {
        this.table = table;
        this.projection = projection;
    }

    public Where<T> or(SQLOperator condition) {
        conditions.or(condition);
        return this;
    }

    /**
     * Each call replaces the ordering set before in this stub, while DBFlow's Where adds every
     * OrderBy it is given to a list and orders by all of them.
     */
    public Where<T> orderBy(OrderBy orderBy) {
        this.orderBy = orderBy;
        return this;
    }

    public List<T> queryList() {
        return query("");
    }

    public T querySingle() {
        List<T> models = query(" LIMIT 1");
        return models.isEmpty() ? null : models.get(0);
    }

    public boolean hasData(DatabaseWrapper wrapper) {
        List<String> args = new ArrayList<>();
        String sql = sql("COUNT(*)", args, "");
        return DatabaseUtils.longForQuery(wrapper.getDatabase(), sql, args.toArray(new String[0])) > 0;
    }

    private List<T> query(String tail) {
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(table);
        List<String> args = new ArrayList<>();
        String sql = sql(projection, args, tail);
        List<T> models = new ArrayList<>();
        try (FlowCursor cursor = new FlowCursor(FlowManager.getDatabaseForTable(table).getWritableDatabase()
                .getDatabase().rawQuery(sql, args.toArray(new String[0])))) {
            while (cursor.moveToNext()) {
                T model = adapter.newInstance();
                adapter.loadFromCursor(cursor, model);
                models.add(model);
            }
        }
        return models;
    }

    private String sql(String projection, List<String> args, String tail) {
        StringBuilder where = new StringBuilder();
        conditions.appendConditionToQuery(where, args);
        return "SELECT " + projection + " FROM " + FlowManager.getModelAdapter(table).getTableName()
                + (where.length() > 0 ? " WHERE " + where : "")
                + (orderBy != null ? " ORDER BY " + orderBy.getQuery() : "") + tail;
    }
}

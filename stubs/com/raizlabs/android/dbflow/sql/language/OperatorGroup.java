// Replaces DBFlow (com.raizlabs.android.dbflow), which no registry serves: conditions joined by AND or OR.
package com.raizlabs.android.dbflow.sql.language;

import java.util.ArrayList;
import java.util.List;

public class OperatorGroup implements SQLOperator {

    private final List<SQLOperator> conditions = new ArrayList<>();
    private final List<String> joins = new ArrayList<>();

    public static OperatorGroup clause() {
        return new OperatorGroup();
    }

    public OperatorGroup and(SQLOperator condition) {
        return add(" AND ", condition);
    }

    public OperatorGroup or(SQLOperator condition) {
        return add(" OR ", condition);
    }

    private OperatorGroup add(String join, SQLOperator condition) {
        conditions.add(condition);
        joins.add(join);
        return this;
    }

    /**
     * No parentheses wrap the group, unlike DBFlow's clause(), so a nested OR group mixes with the
     * outer ANDs.
     */
    @Override
    public void appendConditionToQuery(StringBuilder query, List<String> args) {
        for (int i = 0; i < conditions.size(); i++) {
            query.append(i == 0 ? "" : joins.get(i));
            conditions.get(i).appendConditionToQuery(query, args);
        }
    }
}

// Replaces DBFlow (com.raizlabs.android.dbflow), which no registry serves: a condition of a WHERE clause;
// its values go into args, as parameters.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

public interface SQLOperator {

    void appendConditionToQuery(StringBuilder query, List<String> args);
}

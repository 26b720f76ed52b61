// Replaces DBFlow (com.raizlabs.android.dbflow), which no registry serves: saver of a table with an
// autoincrement key: a model without an id is inserted without one and gets the new row id.
package com.raizlabs.android.dbflow.sql.saveable;

import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public class AutoIncrementModelSaver<T> extends ModelSaver<T> {

    @Override
    public long insert(T model, DatabaseWrapper wrapper) {
        if (getModelAdapter().getAutoIncrementingId(model).longValue() <= 0) {
            return super.insert(model, wrapper);
        }
        DatabaseStatement statement = wrapper.compileStatement(getModelAdapter().getCompiledStatementQuery());
        getModelAdapter().bindToStatement(statement, model);
        return insert(model, statement);
    }
}

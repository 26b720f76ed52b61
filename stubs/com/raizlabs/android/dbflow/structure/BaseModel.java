// Replaces DBFlow (com.raizlabs.android.dbflow), which no registry serves: a model that saves and deletes
// itself through its table's model adapter.
package com.raizlabs.android.dbflow.structure;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public class BaseModel {

    public boolean save() {
        return save(FlowManager.getDatabaseForTable(getClass()).getWritableDatabase());
    }

    public boolean save(DatabaseWrapper wrapper) {
        return adapter().save(this, wrapper);
    }

    public boolean delete() {
        return adapter().delete(this, FlowManager.getDatabaseForTable(getClass()).getWritableDatabase());
    }

    @SuppressWarnings("unchecked")
    private ModelAdapter<BaseModel> adapter() {
        return (ModelAdapter<BaseModel>) FlowManager.getModelAdapter(getClass());
    }
}

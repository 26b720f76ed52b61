// Replaces DBFlow (com.raizlabs.android.dbflow), which no registry serves: converts a model value to the
// value stored in its column and back.
package com.raizlabs.android.dbflow.converter;

public abstract class TypeConverter<DataClass, ModelClass> {

    public abstract DataClass getDBValue(ModelClass model);

    public abstract ModelClass getModelValue(DataClass data);
}

package androidx.databinding;

/**
 * What a data-binding build generates: the mapper DataBindingUtil loads by this name. It hands on
 * to the app's mapper, which brings in the base adapters' mapper through collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new tv.talnetra.b2c.DataBinderMapperImpl());
  }
}

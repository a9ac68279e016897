package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by name: the app's layouts (com.evmerix.app.DataBinderMapperImpl)
 * merged with the mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.evmerix.app.DataBinderMapperImpl());
  }
}

package androidx.databinding;

/**
 * The mapper DataBindingUtil loads: the app's own mapper, which brings in the library mappers it
 * depends on. The data-binding compiler generates it per app (the runtime library leaves it out).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new br.com.renrozo.phonecorp.DataBinderMapperImpl());
  }
}

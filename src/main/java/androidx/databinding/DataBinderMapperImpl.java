package androidx.databinding;

/**
 * The app's data binding mapper, which DataBindingUtil looks up: the IM module's mapper and the ones it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new ca.jalvabex.android.im.DataBinderMapperImpl());
  }
}

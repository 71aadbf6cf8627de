package androidx.databinding;

/**
 * The application's data binding mapper, which DataBindingUtil loads by this name: it joins the
 * mapper of this module's layouts (com.talmetec.talmetec.DataBinderMapperImpl) and, through its
 * dependencies, the base adapters' one; and the coupon layout that mapper lacks (CouponLayoutsDataBinderMapper).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.talmetec.talmetec.DataBinderMapperImpl());
    addMapper(new CouponLayoutsDataBinderMapper());
  }
}

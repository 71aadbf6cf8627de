/*
 * Answers data binding lookups for the coupon footer only: a binding is made when both the layout
 * id and the root view's tag match, an array of root views never binds, and only that tag maps
 * back to the layout id. Other lookups give null or 0, so the merged mapper goes on to its other
 * mappers.
 */
package androidx.databinding;

import android.view.View;
import com.talmetec.talmetec.R;
import unnamed.MoreCouponLayoutBinding;

/**
 * The data-bound coupon layout the module's given mapper (com.talmetec.talmetec.DataBinderMapperImpl) does not list:
 * more_coupon_layout, the coupon list's footer.
 */
class CouponLayoutsDataBinderMapper extends DataBinderMapper {
  private static final String MORE_COUPON_TAG = "layout/more_coupon_layout_0";

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (layoutId == R.layout.more_coupon_layout && MORE_COUPON_TAG.equals(view.getTag())) {
      return new MoreCouponLayoutBinding(component, view);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return MORE_COUPON_TAG.equals(tag) ? R.layout.more_coupon_layout : 0;
  }

  @Override
  public String convertBrIdToString(int id) {
    return null;
  }
}

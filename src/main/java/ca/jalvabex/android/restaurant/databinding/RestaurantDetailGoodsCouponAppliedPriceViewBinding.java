/*
 * Binds two text views, a coupon-applied price and its description, that a layout adds straight
 * into a caller's container. inflate puts the layout's children into parent and then binds parent
 * itself, so getRoot returns the caller's container. bind looks up both ids and throws, naming the
 * first one it cannot find.
 */
package ca.jalvabex.android.restaurant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.restaurant.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class RestaurantDetailGoodsCouponAppliedPriceViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView tvCouponAppliedPrice;

  @NonNull
  public final AppCompatTextView tvCouponAppliedPriceDesc;

  private RestaurantDetailGoodsCouponAppliedPriceViewBinding(@NonNull View rootView,
      @NonNull AppCompatTextView tvCouponAppliedPrice,
      @NonNull AppCompatTextView tvCouponAppliedPriceDesc) {
    this.rootView = rootView;
    this.tvCouponAppliedPrice = tvCouponAppliedPrice;
    this.tvCouponAppliedPriceDesc = tvCouponAppliedPriceDesc;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantDetailGoodsCouponAppliedPriceViewBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The layout is always inflated into parent and there is no detached variant, so a null parent
    // is rejected before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the children to parent directly, so its return value is
    // not needed.
    inflater.inflate(R.layout.restaurant_detail_goods_coupon_applied_price_view, parent);
    // Binding parent instead of a new root is why rootView is typed as plain View: it is whatever
    // container the caller supplied.
    return bind(parent);
  }

  @NonNull
  public static RestaurantDetailGoodsCouponAppliedPriceViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // id is set before each lookup, so a missing tv_coupon_applied_price_desc is the id named in
    // the message. A missing tv_coupon_applied_price stops the search before the second lookup
    // runs.
    missingId: {
      id = R.id.tv_coupon_applied_price;
      AppCompatTextView tvCouponAppliedPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponAppliedPrice == null) {
        break missingId;
      }

      id = R.id.tv_coupon_applied_price_desc;
      AppCompatTextView tvCouponAppliedPriceDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponAppliedPriceDesc == null) {
        break missingId;
      }

      return new RestaurantDetailGoodsCouponAppliedPriceViewBinding(rootView, tvCouponAppliedPrice,
          tvCouponAppliedPriceDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

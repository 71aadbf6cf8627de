/*
 * Binds a layout of a logo image, a rules LinearLayoutCompat and a price text view inflated
 * straight into a required parent. inflate attaches the children and passes the parent to bind as
 * the root. bind fetches the three ids in order and throws a NullPointerException naming the first
 * one it cannot find.
 */
package ca.jalvabex.android.restaurant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.restaurant.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class RestaurantResultItemCouponViewLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ivSuperCouponLogo;

  @NonNull
  public final LinearLayoutCompat llCouponRules;

  @NonNull
  public final AppCompatTextView tvCouponPrice;

  private RestaurantResultItemCouponViewLayoutBinding(@NonNull View rootView,
      @NonNull AppCompatImageView ivSuperCouponLogo, @NonNull LinearLayoutCompat llCouponRules,
      @NonNull AppCompatTextView tvCouponPrice) {
    this.rootView = rootView;
    this.ivSuperCouponLogo = ivSuperCouponLogo;
    this.llCouponRules = llCouponRules;
    this.tvCouponPrice = tvCouponPrice;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantResultItemCouponViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Throwing with the message "parent" keeps a null parent from reaching the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // A non-null parent means the children are attached to it, so bind works on the parent.
    inflater.inflate(R.layout.restaurant_result_item_coupon_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static RestaurantResultItemCouponViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order. A layout without ll_coupon_rules stops after the logo is
    // found, and the message names ll_coupon_rules even if tv_coupon_price is also absent.
    missingId: {
      id = R.id.iv_super_coupon_logo;
      AppCompatImageView ivSuperCouponLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivSuperCouponLogo == null) {
        break missingId;
      }

      id = R.id.ll_coupon_rules;
      LinearLayoutCompat llCouponRules = ViewBindings.findChildViewById(rootView, id);
      if (llCouponRules == null) {
        break missingId;
      }

      id = R.id.tv_coupon_price;
      AppCompatTextView tvCouponPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponPrice == null) {
        break missingId;
      }

      return new RestaurantResultItemCouponViewLayoutBinding(rootView, ivSuperCouponLogo,
          llCouponRules, tvCouponPrice);
    }
    // Reached only through a break, so id always names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

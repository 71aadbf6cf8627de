/*
 * Binds the restaurant list coupon card layout to five typed child views. inflate places the
 * layout's views directly inside the given parent and then binds that parent, so the parent is the
 * root and no new container is created. bind checks for each child in a fixed order, builds the
 * binding once all are found, and otherwise throws naming the first id that is missing.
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

public final class RestaurantListCouponCardViewBinding implements ViewBinding {
  /**
   * The searched root. When created by inflate, this is the caller's parent, so getRoot returns a
   * view the caller already owns.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ivSuperCouponLogo;

  @NonNull
  public final LinearLayoutCompat llCouponInfoLayout;

  @NonNull
  public final LinearLayoutCompat llCouponRules;

  @NonNull
  public final AppCompatTextView tvCouponPrice;

  @NonNull
  public final AppCompatTextView tvToUseCoupon;

  private RestaurantListCouponCardViewBinding(@NonNull View rootView,
      @NonNull AppCompatImageView ivSuperCouponLogo,
      @NonNull LinearLayoutCompat llCouponInfoLayout,
      @NonNull LinearLayoutCompat llCouponRules, @NonNull AppCompatTextView tvCouponPrice,
      @NonNull AppCompatTextView tvToUseCoupon) {
    this.rootView = rootView;
    this.ivSuperCouponLogo = ivSuperCouponLogo;
    this.llCouponInfoLayout = llCouponInfoLayout;
    this.llCouponRules = llCouponRules;
    this.tvCouponPrice = tvCouponPrice;
    this.tvToUseCoupon = tvToUseCoupon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantListCouponCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is both where the views are attached and where they are looked up afterwards, so
    // a null is rejected up front with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent. The returned view is ignored because bind searches
    // parent.
    inflater.inflate(R.layout.restaurant_list_coupon_card_view, parent);
    return bind(parent);
  }

  @NonNull
  public static RestaurantListCouponCardViewBinding bind(@NonNull View rootView) {
    // Holds the id of the first child view that could not be found.
    int id;
    // A failed lookup breaks out of this block with id naming the view that was sought. Reaching
    // the return means all five lookups succeeded.
    missingId: {
      id = R.id.iv_super_coupon_logo;
      AppCompatImageView ivSuperCouponLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivSuperCouponLogo == null) {
        break missingId;
      }

      id = R.id.ll_coupon_info_layout;
      LinearLayoutCompat llCouponInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (llCouponInfoLayout == null) {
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

      id = R.id.tv_to_use_coupon;
      AppCompatTextView tvToUseCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvToUseCoupon == null) {
        break missingId;
      }

      return new RestaurantListCouponCardViewBinding(rootView, ivSuperCouponLogo,
          llCouponInfoLayout, llCouponRules, tvCouponPrice, tvToUseCoupon);
    }
    // Example: with the logo and info layout present but the rules layout missing, id is
    // R.id.ll_coupon_rules, so the message names that resource and the two text views are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

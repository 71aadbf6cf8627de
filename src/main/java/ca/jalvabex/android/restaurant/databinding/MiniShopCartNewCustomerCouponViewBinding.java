/*
 * Binds a layout of two text views and an AppCompatImageView that is inflated directly into a
 * given parent, which then serves as the binding's root. inflate rejects a null parent, adds the
 * layout's content to it and hands parent to bind. bind finds the children in declaration order
 * and throws on the first one missing.
 */
package ca.jalvabex.android.restaurant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.restaurant.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class MiniShopCartNewCustomerCouponViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView couponDiscountInfoView;

  @NonNull
  public final AppCompatImageView couponLogo;

  @NonNull
  public final AppCompatTextView couponReceive;

  private MiniShopCartNewCustomerCouponViewBinding(@NonNull View rootView,
      @NonNull AppCompatTextView couponDiscountInfoView, @NonNull AppCompatImageView couponLogo,
      @NonNull AppCompatTextView couponReceive) {
    this.rootView = rootView;
    this.couponDiscountInfoView = couponDiscountInfoView;
    this.couponLogo = couponLogo;
    this.couponReceive = couponReceive;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MiniShopCartNewCustomerCouponViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because parent becomes the root, getRoot on the returned binding gives back the same object
    // passed in here.
    inflater.inflate(R.layout.mini_shop_cart_new_customer_coupon_view, parent);
    return bind(parent);
  }

  @NonNull
  public static MiniShopCartNewCustomerCouponViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.coupon_discount_info_view;
      AppCompatTextView couponDiscountInfoView = ViewBindings.findChildViewById(rootView, id);
      if (couponDiscountInfoView == null) {
        break missingId;
      }

      id = R.id.coupon_logo;
      AppCompatImageView couponLogo = ViewBindings.findChildViewById(rootView, id);
      if (couponLogo == null) {
        break missingId;
      }

      id = R.id.coupon_receive;
      AppCompatTextView couponReceive = ViewBindings.findChildViewById(rootView, id);
      if (couponReceive == null) {
        break missingId;
      }

      return new MiniShopCartNewCustomerCouponViewBinding(rootView, couponDiscountInfoView,
          couponLogo, couponReceive);
    }
    // id is read here only after a break, so it always names the child whose lookup returned null.
    // If coupon_logo is missing, id holds R.id.coupon_logo even though coupon_discount_info_view
    // was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

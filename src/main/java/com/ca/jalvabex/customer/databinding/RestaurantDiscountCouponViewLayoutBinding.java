/*
 * Binds a merge-style coupon layout whose only required child is a RecyclerView. The layout is
 * inflated straight into a parent the caller supplies. bind then looks the list up beneath that
 * parent, so the parent itself becomes the binding's root.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class RestaurantDiscountCouponViewLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView rvGetCouponsList;

  private RestaurantDiscountCouponViewLayoutBinding(@NonNull View rootView,
      @NonNull RecyclerView rvGetCouponsList) {
    this.rootView = rootView;
    this.rvGetCouponsList = rvGetCouponsList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantDiscountCouponViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is mandatory because the inflated views have no root of their own and are
    // attached directly to it. A null parent fails here, before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.restaurant_discount_coupon_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static RestaurantDiscountCouponViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_get_coupons_list;
      RecyclerView rvGetCouponsList = ViewBindings.findChildViewById(rootView, id);
      if (rvGetCouponsList == null) {
        break missingId;
      }

      return new RestaurantDiscountCouponViewLayoutBinding(rootView, rvGetCouponsList);
    }
    // Reached only when the lookup failed. id still holds the missing view's id, and it is turned
    // into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

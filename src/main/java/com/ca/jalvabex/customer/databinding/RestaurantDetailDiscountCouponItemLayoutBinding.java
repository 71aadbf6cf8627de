/*
 * Binds the restaurant_detail_discount_coupon_item_layout layout: a LinearLayout root with three
 * children, a plain View and two TextViews. The root is also exposed a second time as llCouponBg.
 * Both inflate overloads inflate the layout and pass it to bind. bind looks up coupon_line,
 * coupon_name and tv_receive in that order and throws naming the first one it cannot find.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class RestaurantDetailDiscountCouponItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View couponLine;

  @NonNull
  public final TextView couponName;

  @NonNull
  public final LinearLayout llCouponBg;

  @NonNull
  public final TextView tvReceive;

  private RestaurantDetailDiscountCouponItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull View couponLine, @NonNull TextView couponName, @NonNull LinearLayout llCouponBg,
      @NonNull TextView tvReceive) {
    this.rootView = rootView;
    this.couponLine = couponLine;
    this.couponName = couponName;
    this.llCouponBg = llCouponBg;
    this.tvReceive = tvReceive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantDetailDiscountCouponItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantDetailDiscountCouponItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater size the root from the parent's
    // layout params without adding it. The addView below does the attaching, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.restaurant_detail_discount_coupon_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantDetailDiscountCouponItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each lookup, so after a break it still holds the id that failed and
      // is used in the error message.
      id = R.id.coupon_line;
      View couponLine = ViewBindings.findChildViewById(rootView, id);
      if (couponLine == null) {
        break missingId;
      }

      id = R.id.coupon_name;
      TextView couponName = ViewBindings.findChildViewById(rootView, id);
      if (couponName == null) {
        break missingId;
      }

      // The root layout itself serves as the coupon background
      LinearLayout llCouponBg = (LinearLayout) rootView;

      id = R.id.tv_receive;
      TextView tvReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvReceive == null) {
        break missingId;
      }

      // rootView and llCouponBg are the same object, so changing the background through one
      // changes the other. The cast throws ClassCastException if the view is not a LinearLayout.
      return new RestaurantDetailDiscountCouponItemLayoutBinding((LinearLayout) rootView, couponLine,
          couponName, llCouponBg, tvReceive);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the suggest-normal display layout: a LinearLayoutCompat root containing one required
 * suggestion text view. The inflate overloads inflate and optionally attach the layout, then call
 * bind, which finds the text view by id and throws with its resource name when it is missing.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class OrderCreateCouponCardSuggestNormalDisplayLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvSuggestCoupon;

  private OrderCreateCouponCardSuggestNormalDisplayLayoutBinding(
      @NonNull LinearLayoutCompat rootView, @NonNull AppCompatTextView tvSuggestCoupon) {
    this.rootView = rootView;
    this.tvSuggestCoupon = tvSuggestCoupon;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCreateCouponCardSuggestNormalDisplayLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root is returned detached, with no parent to derive layout params
    // from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderCreateCouponCardSuggestNormalDisplayLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_create_coupon_card_suggest_normal_display_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderCreateCouponCardSuggestNormalDisplayLayoutBinding bind(
      @NonNull View rootView) {
    int id;
    missingId: {
      // Only views below rootView are searched, so a text view carrying this id that lies outside
      // the root is not found.
      id = R.id.tv_suggest_coupon;
      AppCompatTextView tvSuggestCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestCoupon == null) {
        break missingId;
      }

      return new OrderCreateCouponCardSuggestNormalDisplayLayoutBinding((LinearLayoutCompat) rootView,
          tvSuggestCoupon);
    }
    // Reached only through the break above, so id here is always tv_suggest_coupon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

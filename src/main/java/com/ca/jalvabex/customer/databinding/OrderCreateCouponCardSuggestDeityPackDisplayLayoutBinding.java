/*
 * Binds the suggest-deity-pack display layout: a LinearLayoutCompat root with one required
 * suggestion text view. Both inflate overloads inflate the layout and call bind, which resolves
 * that single child by id and throws if it is absent.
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

public final class OrderCreateCouponCardSuggestDeityPackDisplayLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvSuggestCoupon;

  private OrderCreateCouponCardSuggestDeityPackDisplayLayoutBinding(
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
  public static OrderCreateCouponCardSuggestDeityPackDisplayLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderCreateCouponCardSuggestDeityPackDisplayLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout params, but the view is attached only by addView when
    // attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.order_create_coupon_card_suggest_deity_pack_display_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderCreateCouponCardSuggestDeityPackDisplayLayoutBinding bind(
      @NonNull View rootView) {
    int id;
    // With a single lookup the labeled block has one exit path, so any exception always names
    // tv_suggest_coupon.
    missingId: {
      id = R.id.tv_suggest_coupon;
      AppCompatTextView tvSuggestCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestCoupon == null) {
        break missingId;
      }

      return new OrderCreateCouponCardSuggestDeityPackDisplayLayoutBinding((LinearLayoutCompat) rootView,
          tvSuggestCoupon);
    }
    // Converts the missing id to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

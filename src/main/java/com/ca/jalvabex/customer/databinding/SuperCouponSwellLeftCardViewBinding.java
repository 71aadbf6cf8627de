/*
 * Binds a layout that is inflated straight into a caller-supplied parent and holds two
 * AppCompatTextViews, a coupon price and a coupon rule. The binding's root is the parent itself.
 * inflate adds the layout's views to the parent, then calls bind on it. bind finds the price view
 * first and the rule view second, and throws on the first one absent.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class SuperCouponSwellLeftCardViewBinding implements ViewBinding {
  /**
   * This is the container the layout was inflated into, not a view of the layout's own, so it can
   * hold other children too.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView tvCouponPrice;

  @NonNull
  public final AppCompatTextView tvCouponRule;

  private SuperCouponSwellLeftCardViewBinding(@NonNull View rootView,
      @NonNull AppCompatTextView tvCouponPrice, @NonNull AppCompatTextView tvCouponRule) {
    this.rootView = rootView;
    this.tvCouponPrice = tvCouponPrice;
    this.tvCouponRule = tvCouponRule;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SuperCouponSwellLeftCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout's views need a container, so a null parent is rejected here with the parameter
    // name instead of failing inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because parent is non-null, the two-argument inflate attaches the inflated views to parent.
    inflater.inflate(R.layout.super_coupon_swell_left_card_view, parent);
    // bind searches from parent, whose children now include the views just added.
    return bind(parent);
  }

  @NonNull
  public static SuperCouponSwellLeftCardViewBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.tv_coupon_price;
      AppCompatTextView tvCouponPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponPrice == null) {
        break missingId;
      }

      id = R.id.tv_coupon_rule;
      AppCompatTextView tvCouponRule = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponRule == null) {
        break missingId;
      }

      // No cast is applied to the root, so any container type works.
      return new SuperCouponSwellLeftCardViewBinding(rootView, tvCouponPrice, tvCouponRule);
    }
    // id is the first missing view. If the price view is absent, id stays R.id.tv_coupon_price and
    // the rule view is not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

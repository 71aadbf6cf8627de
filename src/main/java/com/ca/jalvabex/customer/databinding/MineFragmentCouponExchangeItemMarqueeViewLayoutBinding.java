/*
 * Binds a layout that consists of a single text view. inflate builds that view detached,
 * optionally adds it to the parent, and passes it to bind, which needs no id lookup and so never
 * reports a missing view.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class MineFragmentCouponExchangeItemMarqueeViewLayoutBinding implements ViewBinding {
  /**
   * Both fields point to the same text view, because the layout's root is its only view.
   */
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tvSuperCouponMarquee;

  private MineFragmentCouponExchangeItemMarqueeViewLayoutBinding(
      @NonNull AppCompatTextView rootView, @NonNull AppCompatTextView tvSuperCouponMarquee) {
    this.rootView = rootView;
    this.tvSuperCouponMarquee = tvSuperCouponMarquee;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MineFragmentCouponExchangeItemMarqueeViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Builds the view without a parent, so no container's layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFragmentCouponExchangeItemMarqueeViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater
        .inflate(R.layout.mine_fragment_coupon_exchange_item_marquee_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineFragmentCouponExchangeItemMarqueeViewLayoutBinding bind(@NonNull View rootView) {
    // Apart from this null check, the only failure is a ClassCastException at the cast below when
    // the root is not an AppCompatTextView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    AppCompatTextView tvSuperCouponMarquee = (AppCompatTextView) rootView;

    return new MineFragmentCouponExchangeItemMarqueeViewLayoutBinding(
        (AppCompatTextView) rootView, tvSuperCouponMarquee);
  }
}

/*
 * Binds the restaurant_detail_magic_indicator_discount_coupons_layout layout, whose whole tree is
 * a single MagicIndicator. bind skips any ID lookup, casts the root once and stores it as both
 * rootView and magicIndicatorView, so the two always point at the same view.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ca.jalvabex.customer.R;
import com.library.kit.indicator.MagicIndicator;

public final class RestaurantDetailMagicIndicatorDiscountCouponsLayoutBinding implements ViewBinding {
  @NonNull
  private final MagicIndicator rootView;

  @NonNull
  public final MagicIndicator magicIndicatorView;

  private RestaurantDetailMagicIndicatorDiscountCouponsLayoutBinding(
      @NonNull MagicIndicator rootView, @NonNull MagicIndicator magicIndicatorView) {
    this.rootView = rootView;
    this.magicIndicatorView = magicIndicatorView;
  }

  @Override
  @NonNull
  public MagicIndicator getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantDetailMagicIndicatorDiscountCouponsLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantDetailMagicIndicatorDiscountCouponsLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent if one is given, but only the addView below attaches the
    // root, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.restaurant_detail_magic_indicator_discount_coupons_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantDetailMagicIndicatorDiscountCouponsLayoutBinding bind(
      @NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a MagicIndicator; the null check above runs
    // first.
    MagicIndicator magicIndicatorView = (MagicIndicator) rootView;

    return new RestaurantDetailMagicIndicatorDiscountCouponsLayoutBinding((MagicIndicator) rootView,
        magicIndicatorView);
  }
}

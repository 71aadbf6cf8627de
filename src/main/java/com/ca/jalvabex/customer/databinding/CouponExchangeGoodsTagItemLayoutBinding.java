/*
 * Binds the coupon_exchange_goods_tag_item_layout layout, whose only view is its root text view.
 * bind does no child lookup: it casts the root and uses the same object for both rootView and
 * tvTagInfo, so getRoot() and tvTagInfo refer to one view.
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

/**
 * A view binding class for the layout coupon_exchange_goods_tag_item_layout.xml.
 *
 * To use this class, call the {@link #inflate}, {@link #bind}, or
 * {@link #getRoot} methods, as appropriate.
 */
@SuppressWarnings("all")
public final class CouponExchangeGoodsTagItemLayoutBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  /**
   * The same object as rootView, so setting text here changes the root.
   */
  @NonNull
  public final AppCompatTextView tvTagInfo;

  private CouponExchangeGoodsTagItemLayoutBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvTagInfo) {
    this.rootView = rootView;
    this.tvTagInfo = tvTagInfo;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponExchangeGoodsTagItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponExchangeGoodsTagItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.coupon_exchange_goods_tag_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponExchangeGoodsTagItemLayoutBinding bind(@NonNull View rootView) {
    // Rejects null up front; casting null succeeds in Java, so without this check the binding
    // would hold null views.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class fails here with ClassCastException; the expected class is the
    // common widgets AppCompatTextView, not the androidx one.
    AppCompatTextView view = (AppCompatTextView) rootView;
    return new CouponExchangeGoodsTagItemLayoutBinding(view, view);
  }
}

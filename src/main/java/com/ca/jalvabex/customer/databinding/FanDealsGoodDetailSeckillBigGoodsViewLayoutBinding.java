/*
 * Binds the fan_deals_good_detail_seckill_big_goods_view_layout layout. Its root element is itself
 * a LandingFanDealsSeckillBigGoodsView, so the binding has no child fields and only wraps that
 * root. inflate builds the tree, and bind checks and casts the root.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.p_goods.group.widgets.LandingFanDealsSeckillBigGoodsView;

public final class FanDealsGoodDetailSeckillBigGoodsViewLayoutBinding implements ViewBinding {
  /**
   * getRoot returns this field with its own type, so callers reach the custom view's methods
   * without a cast.
   */
  @NonNull
  private final LandingFanDealsSeckillBigGoodsView rootView;

  private FanDealsGoodDetailSeckillBigGoodsViewLayoutBinding(
      @NonNull LandingFanDealsSeckillBigGoodsView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LandingFanDealsSeckillBigGoodsView getRoot() {
    return rootView;
  }

  @NonNull
  public static FanDealsGoodDetailSeckillBigGoodsViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FanDealsGoodDetailSeckillBigGoodsViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fan_deals_good_detail_seckill_big_goods_view_layout,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FanDealsGoodDetailSeckillBigGoodsViewLayoutBinding bind(@NonNull View rootView) {
    // Throws with the message rootView before the cast. Without this check a null would pass the
    // cast and give a binding whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is any other view type.
    return new FanDealsGoodDetailSeckillBigGoodsViewLayoutBinding((LandingFanDealsSeckillBigGoodsView) rootView);
  }
}

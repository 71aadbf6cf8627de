/*
 * Gives typed access to the root of fan_deals_goods_search_item_seckill_layout, which must itself
 * be a FanDealsGoodsSeckillItemView. No children are bound, so the binding holds only that root.
 * inflate builds the tree, adds it to the parent only on request, and passes it to bind.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.p_goods.group.widgets.FanDealsGoodsSeckillItemView;

public final class FanDealsGoodsSearchItemSeckillLayoutBinding implements ViewBinding {
  @NonNull
  private final FanDealsGoodsSeckillItemView rootView;

  private FanDealsGoodsSearchItemSeckillLayoutBinding(
      @NonNull FanDealsGoodsSeckillItemView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FanDealsGoodsSeckillItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static FanDealsGoodsSearchItemSeckillLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FanDealsGoodsSearchItemSeckillLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fan_deals_goods_search_item_seckill_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FanDealsGoodsSearchItemSeckillLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast is the only type check, so a root of any other class throws ClassCastException here
    // rather than a missing-id error.
    return new FanDealsGoodsSearchItemSeckillLayoutBinding((FanDealsGoodsSeckillItemView) rootView);
  }
}

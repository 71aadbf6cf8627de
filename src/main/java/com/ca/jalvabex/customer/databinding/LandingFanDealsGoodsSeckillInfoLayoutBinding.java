/*
 * Binds a layout whose root is itself a LandingFanDealsGoodsInfoSeckillView, so there are no
 * children to look up. Both fields point to the same object: getRoot and
 * vLandingFanDealsGoodsSeckillInfoLayout each return the view that bind received.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.p_goods.group.widgets.LandingFanDealsGoodsInfoSeckillView;

public final class LandingFanDealsGoodsSeckillInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final LandingFanDealsGoodsInfoSeckillView rootView;

  @NonNull
  public final LandingFanDealsGoodsInfoSeckillView vLandingFanDealsGoodsSeckillInfoLayout;

  private LandingFanDealsGoodsSeckillInfoLayoutBinding(
      @NonNull LandingFanDealsGoodsInfoSeckillView rootView,
      @NonNull LandingFanDealsGoodsInfoSeckillView vLandingFanDealsGoodsSeckillInfoLayout) {
    this.rootView = rootView;
    this.vLandingFanDealsGoodsSeckillInfoLayout = vLandingFanDealsGoodsSeckillInfoLayout;
  }

  @Override
  @NonNull
  public LandingFanDealsGoodsInfoSeckillView getRoot() {
    return rootView;
  }

  @NonNull
  public static LandingFanDealsGoodsSeckillInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandingFanDealsGoodsSeckillInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The root is added to it by addView when
    // attachToParent is true, never by the inflater.
    View root = inflater.inflate(R.layout.landing_fan_deals_goods_seckill_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandingFanDealsGoodsSeckillInfoLayoutBinding bind(@NonNull View rootView) {
    // Without this check a null would pass both casts, since casting null succeeds, and produce a
    // binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A view of any other type makes this cast throw ClassCastException, rather than the
    // missing-id exception the other bindings use.
    LandingFanDealsGoodsInfoSeckillView vLandingFanDealsGoodsSeckillInfoLayout = (LandingFanDealsGoodsInfoSeckillView) rootView;

    return new LandingFanDealsGoodsSeckillInfoLayoutBinding((LandingFanDealsGoodsInfoSeckillView) rootView, vLandingFanDealsGoodsSeckillInfoLayout);
  }
}

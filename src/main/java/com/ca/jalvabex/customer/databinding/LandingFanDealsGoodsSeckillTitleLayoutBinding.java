/*
 * Wraps landing_fan_deals_goods_seckill_title_layout, whose root is itself a
 * LandingFanDealsGoodsSeckillTitleView. As a result, bind needs no child lookups and the single
 * public field is the same object as the root.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.p_goods.group.widgets.LandingFanDealsGoodsSeckillTitleView;

public final class LandingFanDealsGoodsSeckillTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final LandingFanDealsGoodsSeckillTitleView rootView;

  @NonNull
  public final LandingFanDealsGoodsSeckillTitleView vLandingFanDealsGoodsSeckillTitleLayout;

  private LandingFanDealsGoodsSeckillTitleLayoutBinding(
      @NonNull LandingFanDealsGoodsSeckillTitleView rootView,
      @NonNull LandingFanDealsGoodsSeckillTitleView vLandingFanDealsGoodsSeckillTitleLayout) {
    this.rootView = rootView;
    this.vLandingFanDealsGoodsSeckillTitleLayout = vLandingFanDealsGoodsSeckillTitleLayout;
  }

  @Override
  @NonNull
  public LandingFanDealsGoodsSeckillTitleView getRoot() {
    return rootView;
  }

  @NonNull
  public static LandingFanDealsGoodsSeckillTitleLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandingFanDealsGoodsSeckillTitleLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the title view itself. It is added to the parent
    // only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.landing_fan_deals_goods_seckill_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandingFanDealsGoodsSeckillTitleLayoutBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass both casts below and yield a binding whose fields
    // are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws a ClassCastException if the view passed to bind is not a
    // LandingFanDealsGoodsSeckillTitleView.
    LandingFanDealsGoodsSeckillTitleView vLandingFanDealsGoodsSeckillTitleLayout = (LandingFanDealsGoodsSeckillTitleView) rootView;

    return new LandingFanDealsGoodsSeckillTitleLayoutBinding((LandingFanDealsGoodsSeckillTitleView) rootView,
        vLandingFanDealsGoodsSeckillTitleLayout);
  }
}

/*
 * Binds a layout whose only view is a LandingFanDealsGoodsTitleView, so the binding root and its
 * one public field are the same object. Both inflate overloads end in bind, which rejects null and
 * casts the view instead of searching for child IDs.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.p_goods.group.widgets.LandingFanDealsGoodsTitleView;

public final class LandingFanDealsGoodsTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final LandingFanDealsGoodsTitleView rootView;

  /**
   * Holds the same reference as rootView, because the layout has no child views to look up.
   */
  @NonNull
  public final LandingFanDealsGoodsTitleView vLandingFanDealsGoodsTitleLayout;

  private LandingFanDealsGoodsTitleLayoutBinding(@NonNull
      LandingFanDealsGoodsTitleView rootView,
      @NonNull LandingFanDealsGoodsTitleView vLandingFanDealsGoodsTitleLayout) {
    this.rootView = rootView;
    this.vLandingFanDealsGoodsTitleLayout = vLandingFanDealsGoodsTitleLayout;
  }

  @Override
  @NonNull
  public LandingFanDealsGoodsTitleView getRoot() {
    return rootView;
  }

  @NonNull
  public static LandingFanDealsGoodsTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandingFanDealsGoodsTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so parent only supplies layout params and attaching is
    // left to attachToParent; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.landing_fan_deals_goods_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandingFanDealsGoodsTitleLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if bind is given a view of any other type, for example the root of
    // a different layout.
    LandingFanDealsGoodsTitleView vLandingFanDealsGoodsTitleLayout = (LandingFanDealsGoodsTitleView) rootView;

    return new LandingFanDealsGoodsTitleLayoutBinding((LandingFanDealsGoodsTitleView) rootView, vLandingFanDealsGoodsTitleLayout);
  }
}

/*
 * Binds the goods list section: a root LinearLayout holding a custom filter view, a
 * CustomRefreshLayout and a RecyclerView. Both inflate methods end in bind. bind resolves the
 * three children by id and throws if any is absent, so code holding a binding can use every field
 * without null checks.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.p_goods.group.widgets.LandingFanDealsFilterView;
import com.jalvabex.ca.refresh_layout.CustomRefreshLayout;

public final class LandingFanDealsGoodsListLayoutBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to it. The layout's root must stay a
   * LinearLayout for bind to succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LandingFanDealsFilterView goodsFilterView;

  @NonNull
  public final CustomRefreshLayout goodsListRefresh;

  @NonNull
  public final RecyclerView goodsRecyclerView;

  private LandingFanDealsGoodsListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LandingFanDealsFilterView goodsFilterView,
      @NonNull CustomRefreshLayout goodsListRefresh, @NonNull RecyclerView goodsRecyclerView) {
    this.rootView = rootView;
    this.goodsFilterView = goodsFilterView;
    this.goodsListRefresh = goodsListRefresh;
    this.goodsRecyclerView = goodsRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LandingFanDealsGoodsListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent yields a detached root whose layout params are not set from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandingFanDealsGoodsListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true. The parent only supplies layout
    // params; attaching is left to addView, so bind always receives the inflated root.
    View root = inflater.inflate(R.layout.landing_fan_deals_goods_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandingFanDealsGoodsListLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is filter view, refresh layout, recycler view, and the first one missing is
      // the id named in the exception.
      id = R.id.goods_filter_view;
      LandingFanDealsFilterView goodsFilterView = ViewBindings.findChildViewById(rootView, id);
      if (goodsFilterView == null) {
        break missingId;
      }

      id = R.id.goods_list_refresh;
      CustomRefreshLayout goodsListRefresh = ViewBindings.findChildViewById(rootView, id);
      if (goodsListRefresh == null) {
        break missingId;
      }

      id = R.id.goods_recycler_view;
      RecyclerView goodsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (goodsRecyclerView == null) {
        break missingId;
      }

      return new LandingFanDealsGoodsListLayoutBinding((LinearLayout) rootView, goodsFilterView,
          goodsListRefresh, goodsRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

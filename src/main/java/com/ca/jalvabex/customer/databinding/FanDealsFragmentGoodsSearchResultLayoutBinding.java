/*
 * Binds the fan_deals_fragment_goods_search_result_layout layout, whose root is a LinearLayout, to
 * a CustomRefreshLayout crSearchGoodsList and a RecyclerView rvSearchGoodsList. inflate creates
 * the tree and passes its root to bind. bind looks up both views under that root and fails with a
 * NullPointerException naming the first ID not found. Each lookup searches the root's whole
 * subtree, so the RecyclerView is found whether it is a direct child or nested inside the refresh
 * layout.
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
import com.jalvabex.ca.refresh_layout.CustomRefreshLayout;

public final class FanDealsFragmentGoodsSearchResultLayoutBinding implements ViewBinding {
  /**
   * Typed LinearLayout, which getRoot also returns; bind's cast fails with ClassCastException for
   * any other root type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomRefreshLayout crSearchGoodsList;

  @NonNull
  public final RecyclerView rvSearchGoodsList;

  private FanDealsFragmentGoodsSearchResultLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CustomRefreshLayout crSearchGoodsList,
      @NonNull RecyclerView rvSearchGoodsList) {
    this.rootView = rootView;
    this.crSearchGoodsList = crSearchGoodsList;
    this.rvSearchGoodsList = rvSearchGoodsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FanDealsFragmentGoodsSearchResultLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FanDealsFragmentGoodsSearchResultLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater attaches nothing itself; parent only provides LayoutParams, and the addView
    // below handles attaching.
    View root = inflater.inflate(R.layout.fan_deals_fragment_goods_search_result_layout, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FanDealsFragmentGoodsSearchResultLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cr_search_goods_list;
      CustomRefreshLayout crSearchGoodsList = ViewBindings.findChildViewById(rootView, id);
      if (crSearchGoodsList == null) {
        break missingId;
      }

      // Looked up after crSearchGoodsList, so if both are absent only cr_search_goods_list is
      // reported.
      id = R.id.rv_search_goods_list;
      RecyclerView rvSearchGoodsList = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchGoodsList == null) {
        break missingId;
      }

      return new FanDealsFragmentGoodsSearchResultLayoutBinding((LinearLayout) rootView,
          crSearchGoodsList, rvSearchGoodsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds fragment_market_goods_list_ch and exposes its ConstraintLayout root together with five
 * typed children: the goods list, a CustomRefreshLayout, a sub-category view, and the
 * MarketMoreSubCategoryChView and MarketSingleCategoryChView widgets. Callers reach the private
 * constructor only through bind, either directly or through an inflate overload. bind finds all
 * five ids in a fixed order before building the object. A layout that lacks any of them yields a
 * NullPointerException naming the first absent id, so the public fields are never null on a
 * returned binding.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.android.restaurant.market.views.MarketMoreSubCategoryChView;
import com.ca.jalvabex.android.restaurant.market.views.MarketSingleCategoryChView;
import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.market.classify.view.widgets.MarketCategoryChView;
import com.ca.jalvabex.customer.app.market.classify.view.widgets.MarketGoodsListChView;
import com.jalvabex.ca.refresh_layout.CustomRefreshLayout;

public final class FragmentMarketGoodsListChBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MarketGoodsListChView marketGoodsList;

  @NonNull
  public final CustomRefreshLayout marketRefresh;

  @NonNull
  public final MarketCategoryChView marketSubCategory;

  @NonNull
  public final MarketMoreSubCategoryChView vMarketMoreSubCategory;

  @NonNull
  public final MarketSingleCategoryChView vMarketSingleCategory;

  private FragmentMarketGoodsListChBinding(@NonNull ConstraintLayout rootView,
      @NonNull MarketGoodsListChView marketGoodsList, @NonNull CustomRefreshLayout marketRefresh,
      @NonNull MarketCategoryChView marketSubCategory,
      @NonNull MarketMoreSubCategoryChView vMarketMoreSubCategory,
      @NonNull MarketSingleCategoryChView vMarketSingleCategory) {
    this.rootView = rootView;
    this.marketGoodsList = marketGoodsList;
    this.marketRefresh = marketRefresh;
    this.marketSubCategory = marketSubCategory;
    this.vMarketMoreSubCategory = vMarketMoreSubCategory;
    this.vMarketSingleCategory = vMarketSingleCategory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketGoodsListChBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketGoodsListChBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout params only. With attachToParent true, the root is then added
    // through parent.addView, so that flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_market_goods_list_ch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketGoodsListChBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.market_goods_list;
      // The lookup result is assigned straight to the custom view type, so a view of another class
      // under this id fails with ClassCastException rather than taking the missing-view path.
      MarketGoodsListChView marketGoodsList = ViewBindings.findChildViewById(rootView, R.id.market_goods_list);
      if (marketGoodsList == null) {
        break missingId;
      }

      id = R.id.market_refresh;
      CustomRefreshLayout marketRefresh = ViewBindings.findChildViewById(rootView, R.id.market_refresh);
      if (marketRefresh == null) {
        break missingId;
      }

      id = R.id.market_sub_category;
      MarketCategoryChView marketSubCategory = ViewBindings.findChildViewById(rootView, R.id.market_sub_category);
      if (marketSubCategory == null) {
        break missingId;
      }

      // The search order decides which id is reported when several are absent. For example, if
      // market_sub_category is present but both v_market_more_sub_category and
      // v_market_single_category are missing, the break here leaves id at
      // R.id.v_market_more_sub_category and the single-category id is never checked.
      id = R.id.v_market_more_sub_category;
      MarketMoreSubCategoryChView vMarketMoreSubCategory = ViewBindings.findChildViewById(rootView, R.id.v_market_more_sub_category);
      if (vMarketMoreSubCategory == null) {
        break missingId;
      }

      id = R.id.v_market_single_category;
      MarketSingleCategoryChView vMarketSingleCategory = ViewBindings.findChildViewById(rootView, R.id.v_market_single_category);
      if (vMarketSingleCategory == null) {
        break missingId;
      }

      // Every lookup above has succeeded by this point. The root cast happens last, so a wrong
      // root type shows up only after all children are found.
      return new FragmentMarketGoodsListChBinding((ConstraintLayout) rootView, marketGoodsList,
          marketRefresh, marketSubCategory, vMarketMoreSubCategory, vMarketSingleCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

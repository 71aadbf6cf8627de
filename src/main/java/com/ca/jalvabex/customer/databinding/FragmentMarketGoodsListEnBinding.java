/*
 * Binds fragment_market_goods_list_en, exposing its ConstraintLayout root, the
 * MarketGoodsListEnView list, the CustomRefreshLayout and the MarketSubCategoryEnView sub-category
 * view. Both inflate overloads create the tree and delegate to bind. bind checks
 * market_goods_list, market_refresh and market_sub_category in that order and builds the binding
 * only when all three exist.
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

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.market.classify.view.widgets.MarketGoodsListEnView;
import com.ca.jalvabex.customer.app.market.classify.view.widgets.MarketSubCategoryEnView;
import com.jalvabex.ca.refresh_layout.CustomRefreshLayout;

public final class FragmentMarketGoodsListEnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MarketGoodsListEnView marketGoodsList;

  @NonNull
  public final CustomRefreshLayout marketRefresh;

  @NonNull
  public final MarketSubCategoryEnView marketSubCategory;

  private FragmentMarketGoodsListEnBinding(@NonNull ConstraintLayout rootView,
      @NonNull MarketGoodsListEnView marketGoodsList, @NonNull CustomRefreshLayout marketRefresh,
      @NonNull MarketSubCategoryEnView marketSubCategory) {
    this.rootView = rootView;
    this.marketGoodsList = marketGoodsList;
    this.marketRefresh = marketRefresh;
    this.marketSubCategory = marketSubCategory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketGoodsListEnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketGoodsListEnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params are derived from parent when it is non-null. The view is attached only below,
    // so the one-argument overload returns a root that is not attached.
    View root = inflater.inflate(R.layout.fragment_market_goods_list_en, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketGoodsListEnBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.market_goods_list;
      MarketGoodsListEnView marketGoodsList = ViewBindings.findChildViewById(rootView, R.id.market_goods_list);
      if (marketGoodsList == null) {
        break missingId;
      }

      // id now names the refresh layout. If the goods list was found but this lookup returns null,
      // the break skips market_sub_category and the message reports market_refresh.
      id = R.id.market_refresh;
      CustomRefreshLayout marketRefresh = ViewBindings.findChildViewById(rootView, R.id.market_refresh);
      if (marketRefresh == null) {
        break missingId;
      }

      id = R.id.market_sub_category;
      MarketSubCategoryEnView marketSubCategory = ViewBindings.findChildViewById(rootView, R.id.market_sub_category);
      if (marketSubCategory == null) {
        break missingId;
      }

      // Only three non-null children reach this constructor call; the root cast comes after all
      // lookups.
      return new FragmentMarketGoodsListEnBinding((ConstraintLayout) rootView, marketGoodsList,
          marketRefresh, marketSubCategory);
    }
    // getResourceName yields a qualified name in the form package:id/entry, which concat appends
    // to the fixed prefix before the exception is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

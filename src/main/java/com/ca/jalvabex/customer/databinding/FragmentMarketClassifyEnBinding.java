/*
 * Binds the fragment_market_classify_en layout, exposing its ConstraintLayout root, an empty_view
 * FrameLayout, the market_category_view MarketMagicIndicatorView and the
 * market_goods_list_container FrameLayout. inflate produces the tree and passes it to bind. bind
 * finds the three children in the order empty view, category view, goods container, and stops at
 * the first one that is absent, so a returned binding holds all three.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.market.classify.view.widgets.MarketMagicIndicatorView;

public final class FragmentMarketClassifyEnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout emptyView;

  @NonNull
  public final MarketMagicIndicatorView marketCategoryView;

  @NonNull
  public final FrameLayout marketGoodsListContainer;

  private FragmentMarketClassifyEnBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout emptyView, @NonNull MarketMagicIndicatorView marketCategoryView,
      @NonNull FrameLayout marketGoodsListContainer) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.marketCategoryView = marketCategoryView;
    this.marketGoodsListContainer = marketGoodsListContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketClassifyEnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketClassifyEnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attachment happens below through addView, which is why a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_market_classify_en, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketClassifyEnBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.

    int id;
    missingId: {
      id = R.id.empty_view;
      FrameLayout emptyView = ViewBindings.findChildViewById(rootView, R.id.empty_view);
      if (emptyView == null) {
        break missingId;
      }

      // Setting id before each lookup is what lets the shared error path name the right view. If
      // empty_view is found but market_category_view is not, the break leaves id at
      // R.id.market_category_view, the message ends in that name, and market_goods_list_container
      // is never searched.
      id = R.id.market_category_view;
      MarketMagicIndicatorView marketCategoryView = ViewBindings.findChildViewById(rootView, R.id.market_category_view);
      if (marketCategoryView == null) {
        break missingId;
      }

      id = R.id.market_goods_list_container;
      FrameLayout marketGoodsListContainer = ViewBindings.findChildViewById(rootView, R.id.market_goods_list_container);
      if (marketGoodsListContainer == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null.
      return new FragmentMarketClassifyEnBinding((ConstraintLayout) rootView, emptyView,
          marketCategoryView, marketGoodsListContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds market_rest_switch_home_header_view_layout, a LinearLayout root, to six typed fields: five
 * project widget views and an AppCompatTextView. inflate produces the tree and delegates to bind,
 * which resolves each required child by id, casts it to its widget class, and returns a complete
 * instance or throws naming the first absent id. The fields are the live views in the hierarchy,
 * so anything set through them appears directly on screen.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.market.home.widgets.MarketRestHomeBestSellersView;
import com.ca.jalvabex.customer.app.market.home.widgets.MarketRestHomeCategoryGoodsAllView;
import com.ca.jalvabex.customer.app.market.home.widgets.MarketRestHomeCategoryLayout;
import com.ca.jalvabex.customer.app.market.home.widgets.MarketRestHomeHorizontalLayout;
import com.ca.jalvabex.customer.app.market.home.widgets.MarketRestHomeLandingLayout;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class MarketRestSwitchHomeHeaderViewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each widget field is typed to a concrete class, so if the layout declares a different class
   * under the same id, the cast inside findChildViewById throws ClassCastException rather than
   * reporting the view as missing.
   */
  @NonNull
  public final MarketRestHomeBestSellersView bestSellersView;

  @NonNull
  public final MarketRestHomeCategoryGoodsAllView categoryGoodsView;

  @NonNull
  public final MarketRestHomeCategoryLayout categoryView;

  @NonNull
  public final MarketRestHomeHorizontalLayout horizontalGoodsView;

  @NonNull
  public final MarketRestHomeLandingLayout landingView;

  @NonNull
  public final AppCompatTextView tvMarketLikeTitle;

  /**
   * Private; bind is the only caller and passes a found view for every argument.
   */
  private MarketRestSwitchHomeHeaderViewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MarketRestHomeBestSellersView bestSellersView,
      @NonNull MarketRestHomeCategoryGoodsAllView categoryGoodsView,
      @NonNull MarketRestHomeCategoryLayout categoryView,
      @NonNull MarketRestHomeHorizontalLayout horizontalGoodsView,
      @NonNull MarketRestHomeLandingLayout landingView,
      @NonNull AppCompatTextView tvMarketLikeTitle) {
    this.rootView = rootView;
    this.bestSellersView = bestSellersView;
    this.categoryGoodsView = categoryGoodsView;
    this.categoryView = categoryView;
    this.horizontalGoodsView = horizontalGoodsView;
    this.landingView = landingView;
    this.tvMarketLikeTitle = tvMarketLikeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The single-argument form leaves the root detached and without parent layout params; the caller
   * has to add getRoot to a container itself.
   */
  @NonNull
  public static MarketRestSwitchHomeHeaderViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketRestSwitchHomeHeaderViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding afterwards lets parent supply layout params
    // even when the view should stay detached; attachToParent true with a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.market_rest_switch_home_header_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketRestSwitchHomeHeaderViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups in a fixed order; any break skips the constructor and leaves id at the value of
    // the failed lookup for the message below.
    missingId: {
      id = R.id.best_sellers_view;
      MarketRestHomeBestSellersView bestSellersView = ViewBindings.findChildViewById(rootView, id);
      if (bestSellersView == null) {
        break missingId;
      }

      id = R.id.category_goods_view;
      MarketRestHomeCategoryGoodsAllView categoryGoodsView = ViewBindings.findChildViewById(rootView, id);
      if (categoryGoodsView == null) {
        break missingId;
      }

      id = R.id.category_view;
      MarketRestHomeCategoryLayout categoryView = ViewBindings.findChildViewById(rootView, id);
      if (categoryView == null) {
        break missingId;
      }

      id = R.id.horizontal_goods_view;
      MarketRestHomeHorizontalLayout horizontalGoodsView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalGoodsView == null) {
        break missingId;
      }

      id = R.id.landing_view;
      MarketRestHomeLandingLayout landingView = ViewBindings.findChildViewById(rootView, id);
      if (landingView == null) {
        break missingId;
      }

      id = R.id.tv_market_like_title;
      AppCompatTextView tvMarketLikeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketLikeTitle == null) {
        break missingId;
      }

      // Only reached when all six children exist; the root must be a LinearLayout or this cast
      // throws ClassCastException.
      return new MarketRestSwitchHomeHeaderViewLayoutBinding((LinearLayout) rootView,
          bestSellersView, categoryGoodsView, categoryView, horizontalGoodsView, landingView,
          tvMarketLikeTitle);
    }
    // For example, if best_sellers_view through horizontal_goods_view resolve but landing_view is
    // missing, the message ends with the resource name of landing_view and tv_market_like_title is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

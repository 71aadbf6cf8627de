/*
 * Wraps the view tree inflated from market_rest_landing_content_layout, whose root is a
 * ConstraintLayout, and exposes nine of its descendants as typed fields so callers reach the
 * refresh layout, app bar, list and cart views without doing their own lookups. inflate builds the
 * tree and hands it to bind. bind resolves every required child by id in a fixed order and either
 * returns a fully populated instance or throws. The fields hold the same view objects that live in
 * the hierarchy, so changes made through them show on screen.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.market.home.widgets.MarketRestLandingInfoLayout;
import com.ca.jalvabex.customer.app.market.home.widgets.MarketRestLandingTopLayout;
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.widgets.MiniShopCartView;
import com.jalvabex.ca.refresh_layout.CustomRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class MarketRestLandingContentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final CustomRefreshLayout ftRefresh;

  @NonNull
  public final MarketRestLandingInfoLayout landingInfoView;

  @NonNull
  public final MarketRestLandingTopLayout landingTitleView;

  @NonNull
  public final MiniShopCartView marketMiniShopCart;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout shopCartContainerLayout;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  private MarketRestLandingContentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull CustomRefreshLayout ftRefresh,
      @NonNull MarketRestLandingInfoLayout landingInfoView,
      @NonNull MarketRestLandingTopLayout landingTitleView,
      @NonNull MiniShopCartView marketMiniShopCart, @NonNull RecyclerView recyclerView,
      @NonNull FrameLayout shopCartContainerLayout,
      @NonNull CollapsingToolbarLayout toolbarLayout) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.ftRefresh = ftRefresh;
    this.landingInfoView = landingInfoView;
    this.landingTitleView = landingTitleView;
    this.marketMiniShopCart = marketMiniShopCart;
    this.recyclerView = recyclerView;
    this.shopCartContainerLayout = shopCartContainerLayout;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketRestLandingContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and the caller
    // must add getRoot somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketRestLandingContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the parent can supply layout params, and lets the
    // addView below decide attachment; with attachToParent true the parent must not be null or
    // addView throws.
    View root = inflater.inflate(R.layout.market_rest_landing_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketRestLandingContentLayoutBinding bind(@NonNull View rootView) {
    int id;
    // This labeled block is the single failure exit: a missing view breaks out with id still set
    // to that lookup, so the order of lookups decides which id is reported when several are
    // absent.
    missingId: {
      id = R.id.app_bar_layout;
      // findChildViewById searches only below rootView and casts the match to the declared type,
      // so a view with this id but another class throws ClassCastException here instead of being
      // reported as missing.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.coordinator_layout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.ft_refresh;
      CustomRefreshLayout ftRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ftRefresh == null) {
        break missingId;
      }

      id = R.id.landing_info_view;
      MarketRestLandingInfoLayout landingInfoView = ViewBindings.findChildViewById(rootView, id);
      if (landingInfoView == null) {
        break missingId;
      }

      id = R.id.landing_title_view;
      MarketRestLandingTopLayout landingTitleView = ViewBindings.findChildViewById(rootView, id);
      if (landingTitleView == null) {
        break missingId;
      }

      id = R.id.market_mini_shop_cart;
      MiniShopCartView marketMiniShopCart = ViewBindings.findChildViewById(rootView, id);
      if (marketMiniShopCart == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.shop_cart_container_layout;
      FrameLayout shopCartContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shopCartContainerLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // Only reached when all nine lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new MarketRestLandingContentLayoutBinding((ConstraintLayout) rootView, appBarLayout,
          coordinatorLayout, ftRefresh, landingInfoView, landingTitleView, marketMiniShopCart,
          recyclerView, shopCartContainerLayout, toolbarLayout);
    }
    // Turns the failed numeric id into its resource name; for example, if app_bar_layout and
    // coordinator_layout are found but ft_refresh is not, id holds R.id.ft_refresh and the message
    // ends with a name ending in id/ft_refresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

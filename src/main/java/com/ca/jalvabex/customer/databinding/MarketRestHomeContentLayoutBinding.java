/*
 * Holds typed references to the views of the market restaurant home content layout, so callers
 * read fields instead of searching by id. Instances come only from bind, which both inflate
 * methods reach after inflating the layout. bind looks up ten required child views under a
 * ConstraintLayout root. It either builds the object or throws, naming the first id that was not
 * found. All fields are final and set once by the private constructor, so a binding describes one
 * inflated view tree for its whole life.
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

import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.market.classify.view.widgets.MarketSearchView;
import com.ca.jalvabex.customer.app.market.home.widgets.MarketHomeMagicIndicatorView;
import com.ca.jalvabex.customer.app.market.home.widgets.MarketRestHomeInfoLayout;
import com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.prompt.RestaurantCellingStatusPromptView;
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.widgets.MiniShopCartView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class MarketRestHomeContentLayoutBinding implements ViewBinding {
  /**
   * Root of the bound tree. It is kept private and handed out through getRoot, so callers attach
   * or display the whole layout through that method.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingView;

  @NonNull
  public final GlideImageViewCompat ivRestaurantPhoto;

  @NonNull
  public final MarketHomeMagicIndicatorView marketMagicIndicator;

  @NonNull
  public final MiniShopCartView marketMiniShopCart;

  @NonNull
  public final MarketSearchView marketSearchView;

  @NonNull
  public final MarketRestHomeInfoLayout restInfoView;

  @NonNull
  public final RestaurantCellingStatusPromptView restStatusView;

  @NonNull
  public final FrameLayout restSwitchLayout;

  @NonNull
  public final FrameLayout shopCartContainerLayout;

  /**
   * Private so that every instance is built by bind after each view has been checked non-null. It
   * stores its arguments without further checks.
   */
  private MarketRestHomeContentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingView,
      @NonNull GlideImageViewCompat ivRestaurantPhoto,
      @NonNull MarketHomeMagicIndicatorView marketMagicIndicator,
      @NonNull MiniShopCartView marketMiniShopCart, @NonNull MarketSearchView marketSearchView,
      @NonNull MarketRestHomeInfoLayout restInfoView,
      @NonNull RestaurantCellingStatusPromptView restStatusView,
      @NonNull FrameLayout restSwitchLayout, @NonNull FrameLayout shopCartContainerLayout) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingView = collapsingView;
    this.ivRestaurantPhoto = ivRestaurantPhoto;
    this.marketMagicIndicator = marketMagicIndicator;
    this.marketMiniShopCart = marketMiniShopCart;
    this.marketSearchView = marketSearchView;
    this.restInfoView = restInfoView;
    this.restStatusView = restStatusView;
    this.restSwitchLayout = restSwitchLayout;
    this.shopCartContainerLayout = shopCartContainerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container.
   * The caller must add it to a hierarchy itself.
   */
  @NonNull
  public static MarketRestHomeContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketRestHomeContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot false lets the inflater build layout params for
    // that parent without adding the view. Attachment is done separately below, so bind receives
    // the layout root rather than the parent.
    View root = inflater.inflate(R.layout.market_rest_home_content_layout, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are checked in field order. For a tree missing both collapsing_view and rest_info_view,
   * the exception names collapsing_view, because the lookup stops at the first gap.
   */
  @NonNull
  public static MarketRestHomeContentLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsing_view;
      CollapsingToolbarLayout collapsingView = ViewBindings.findChildViewById(rootView, id);
      if (collapsingView == null) {
        break missingId;
      }

      id = R.id.iv_restaurant_photo;
      GlideImageViewCompat ivRestaurantPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivRestaurantPhoto == null) {
        break missingId;
      }

      id = R.id.market_magic_indicator;
      MarketHomeMagicIndicatorView marketMagicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (marketMagicIndicator == null) {
        break missingId;
      }

      id = R.id.market_mini_shop_cart;
      MiniShopCartView marketMiniShopCart = ViewBindings.findChildViewById(rootView, id);
      if (marketMiniShopCart == null) {
        break missingId;
      }

      id = R.id.market_search_view;
      MarketSearchView marketSearchView = ViewBindings.findChildViewById(rootView, id);
      if (marketSearchView == null) {
        break missingId;
      }

      id = R.id.rest_info_view;
      MarketRestHomeInfoLayout restInfoView = ViewBindings.findChildViewById(rootView, id);
      if (restInfoView == null) {
        break missingId;
      }

      id = R.id.rest_status_view;
      RestaurantCellingStatusPromptView restStatusView = ViewBindings.findChildViewById(rootView, id);
      if (restStatusView == null) {
        break missingId;
      }

      id = R.id.rest_switch_layout;
      FrameLayout restSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (restSwitchLayout == null) {
        break missingId;
      }

      id = R.id.shop_cart_container_layout;
      FrameLayout shopCartContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shopCartContainerLayout == null) {
        break missingId;
      }

      // The cast requires the passed view itself to be a ConstraintLayout. Any other root type
      // fails here with a ClassCastException, even after all ten lookups have succeeded.
      return new MarketRestHomeContentLayoutBinding((ConstraintLayout) rootView, appBarLayout,
          collapsingView, ivRestaurantPhoto, marketMagicIndicator, marketMiniShopCart,
          marketSearchView, restInfoView, restStatusView, restSwitchLayout, shopCartContainerLayout);
    }
    // Turns the numeric id into its package:type/entry name, so the message ends in something like
    // :id/rest_switch_layout rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds restaurant_landing_content_layout, a RelativeLayout root holding an AppBarLayout with a
 * CollapsingToolbarLayout and Toolbar, a CoordinatorLayout, a LandingDescribeCardView, a filter
 * widget with its FrameLayout container, and a RecyclerView with a shadow view. inflate builds the
 * tree and hands it to bind, which resolves thirteen child ids in a fixed order. One of them,
 * title_bar_view, is wrapped in its own LandingCommonTitleLayoutBinding. Any missing id stops the
 * lookups and raises a NullPointerException naming the first absent view, so callers only receive
 * bindings with every field populated.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.p_main.home.ch.adapter.widgets.SimpleRestaurantFilterView;
import com.ca.jalvabex.customer.app.restaurants.view.cardview.LandingDescribeCardView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class RestaurantLandingContentLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarTitle;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final SimpleRestaurantFilterView filterWidget;

  /**
   * Held as the LandingDescribeCardView type found under restaurant_landing_bg, so callers need no
   * cast.
   */
  @NonNull
  public final LandingDescribeCardView restaurantLandingBg;

  @NonNull
  public final RecyclerView restaurantListView;

  @NonNull
  public final FrameLayout restaurantsListFilterContainer;

  @NonNull
  public final RelativeLayout rlGoodsContent;

  @NonNull
  public final RelativeLayout rlRestaurantListView;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View rvShadowView;

  @NonNull
  public final View statusBarView;

  /**
   * This is not a raw view but a nested binding built from the view found under title_bar_view,
   * giving access to that included layout's own views.
   */
  @NonNull
  public final LandingCommonTitleLayoutBinding titleBarView;

  @NonNull
  public final Toolbar toolbarLayout;

  private RestaurantLandingContentLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarTitle,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull SimpleRestaurantFilterView filterWidget,
      @NonNull LandingDescribeCardView restaurantLandingBg,
      @NonNull RecyclerView restaurantListView,
      @NonNull FrameLayout restaurantsListFilterContainer, @NonNull RelativeLayout rlGoodsContent,
      @NonNull RelativeLayout rlRestaurantListView, @NonNull View rvShadowView,
      @NonNull View statusBarView, @NonNull LandingCommonTitleLayoutBinding titleBarView,
      @NonNull Toolbar toolbarLayout) {
    this.rootView = rootView;
    this.appBarTitle = appBarTitle;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.filterWidget = filterWidget;
    this.restaurantLandingBg = restaurantLandingBg;
    this.restaurantListView = restaurantListView;
    this.restaurantsListFilterContainer = restaurantsListFilterContainer;
    this.rlGoodsContent = rlGoodsContent;
    this.rlRestaurantListView = rlRestaurantListView;
    this.rvShadowView = rvShadowView;
    this.statusBarView = statusBarView;
    this.titleBarView = titleBarView;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantLandingContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantLandingContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Nothing is attached during inflation; addView below attaches only when asked, and a null
    // parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.restaurant_landing_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantLandingContentLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id of the lookup in progress so the error path can report it.
    int id;
    // Every null result breaks out of this block to the throw below; falling through to the return
    // needs all thirteen views found.
    missingId: {
      id = R.id.app_bar_title;
      AppBarLayout appBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (appBarTitle == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.coordinator_layout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.filter_widget;
      SimpleRestaurantFilterView filterWidget = ViewBindings.findChildViewById(rootView, id);
      if (filterWidget == null) {
        break missingId;
      }

      id = R.id.restaurant_landing_bg;
      LandingDescribeCardView restaurantLandingBg = ViewBindings.findChildViewById(rootView, id);
      if (restaurantLandingBg == null) {
        break missingId;
      }

      id = R.id.restaurant_list_view;
      RecyclerView restaurantListView = ViewBindings.findChildViewById(rootView, id);
      if (restaurantListView == null) {
        break missingId;
      }

      id = R.id.restaurants_list_filter_container;
      FrameLayout restaurantsListFilterContainer = ViewBindings.findChildViewById(rootView, id);
      if (restaurantsListFilterContainer == null) {
        break missingId;
      }

      id = R.id.rl_goods_content;
      RelativeLayout rlGoodsContent = ViewBindings.findChildViewById(rootView, id);
      if (rlGoodsContent == null) {
        break missingId;
      }

      id = R.id.rl_restaurant_list_view;
      RelativeLayout rlRestaurantListView = ViewBindings.findChildViewById(rootView, id);
      if (rlRestaurantListView == null) {
        break missingId;
      }

      id = R.id.rv_shadow_view;
      View rvShadowView = ViewBindings.findChildViewById(rootView, id);
      if (rvShadowView == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.title_bar_view;
      // Looked up as a plain View first, so the missing-id check covers it like the others, then
      // wrapped in its own binding.
      View titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }
      // Only this wrapper, not titleBarView itself, is stored in the new binding.
      LandingCommonTitleLayoutBinding binding_titleBarView = LandingCommonTitleLayoutBinding.bind(titleBarView);

      // Checked last: if both the title bar and the toolbar were absent, the message would name
      // title_bar_view, because the break happens at the first failure.
      id = R.id.toolbar_layout;
      Toolbar toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout; the constructor receives the nested binding in place of
      // the raw title bar view.
      return new RestaurantLandingContentLayoutBinding((RelativeLayout) rootView, appBarTitle,
          collapsingToolbarLayout, coordinatorLayout, filterWidget, restaurantLandingBg,
          restaurantListView, restaurantsListFilterContainer, rlGoodsContent, rlRestaurantListView,
          rvShadowView, statusBarView, binding_titleBarView, toolbarLayout);
    }
    // Produces a name of the form package:id/entry, for example ending in id/rv_shadow_view when
    // that view is absent, and appends it to the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

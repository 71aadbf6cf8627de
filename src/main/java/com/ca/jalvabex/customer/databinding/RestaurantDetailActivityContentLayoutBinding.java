/*
 * Binds the restaurant detail content layout: a CoordinatorLayout holding an app bar, a collapsing
 * toolbar, a RestaurantDetailContentView and a FrameLayout for the goods list. Besides its own
 * inflate path, this bind is also called by RestaurantDetailActivityLayoutBinding on its
 * content_page view. An exception from it can therefore surface while that outer page is being
 * bound.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.widgets.RestaurantDetailContentView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class RestaurantDetailActivityContentLayoutBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolBarLayout;

  @NonNull
  public final RestaurantDetailContentView customContentView;

  @NonNull
  public final FrameLayout goodsListContainer;

  private RestaurantDetailActivityContentLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout,
      @NonNull CollapsingToolbarLayout collapsingToolBarLayout,
      @NonNull RestaurantDetailContentView customContentView,
      @NonNull FrameLayout goodsListContainer) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolBarLayout = collapsingToolBarLayout;
    this.customContentView = customContentView;
    this.goodsListContainer = goodsListContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantDetailActivityContentLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Detached inflation: no parent, no layout params from a container, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantDetailActivityContentLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params and never attaches, leaving that to the
    // attachToParent check, so root is always the layout's own top view.
    View root = inflater.inflate(R.layout.restaurant_detail_activity_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantDetailActivityContentLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The four ids are checked in declaration order and the first null lookup breaks out with
      // its id; a layout missing both app_bar_layout and goods_list_container reports
      // app_bar_layout.
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsing_tool_bar_layout;
      CollapsingToolbarLayout collapsingToolBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolBarLayout == null) {
        break missingId;
      }

      id = R.id.custom_content_view;
      RestaurantDetailContentView customContentView = ViewBindings.findChildViewById(rootView, id);
      if (customContentView == null) {
        break missingId;
      }

      id = R.id.goods_list_container;
      FrameLayout goodsListContainer = ViewBindings.findChildViewById(rootView, id);
      if (goodsListContainer == null) {
        break missingId;
      }

      // Needs the root to be a CoordinatorLayout; otherwise the cast throws ClassCastException
      // after all four children were found.
      return new RestaurantDetailActivityContentLayoutBinding((CoordinatorLayout) rootView,
          appBarLayout, collapsingToolBarLayout, customContentView, goodsListContainer);
    }
    // The resource name of the failing id becomes the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

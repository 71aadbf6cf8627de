/*
 * Gives typed access to the goods landing content layout: app bar, coordinator, goods list, header
 * card, content container, status bar spacer, title bar and toolbar. The inflate overloads inflate
 * the layout and pass its root to bind. bind resolves eight children in a fixed order and stops at
 * the first one missing. The title bar is itself an included layout, so it is wrapped in
 * LandingCommonTitleLayoutBinding rather than kept as a plain view.
 * GoodsLandingActivityLayoutBinding builds this binding through bind when it resolves its
 * content_view child.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.restaurants.view.cardview.LandingDescribeCardView;
import com.google.android.material.appbar.AppBarLayout;

public final class GoodsLandingContentLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarTitle;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final RecyclerView goodsListView;

  @NonNull
  public final LandingDescribeCardView restaurantLandingBg;

  @NonNull
  public final RelativeLayout rlGoodsContent;

  /**
   * This field is typed only as View, so no widget-specific methods are available on it without a
   * cast.
   */
  @NonNull
  public final View statusBarView;

  /**
   * This nested binding exposes the title bar's inner views. The title bar root view itself is
   * reached through its getRoot.
   */
  @NonNull
  public final LandingCommonTitleLayoutBinding titleBarView;

  @NonNull
  public final Toolbar toolbarLayout;

  private GoodsLandingContentLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarTitle, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull RecyclerView goodsListView,
      @NonNull LandingDescribeCardView restaurantLandingBg,
      @NonNull RelativeLayout rlGoodsContent, @NonNull View statusBarView,
      @NonNull LandingCommonTitleLayoutBinding titleBarView, @NonNull Toolbar toolbarLayout) {
    this.rootView = rootView;
    this.appBarTitle = appBarTitle;
    this.coordinatorLayout = coordinatorLayout;
    this.goodsListView = goodsListView;
    this.restaurantLandingBg = restaurantLandingBg;
    this.rlGoodsContent = rlGoodsContent;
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
  public static GoodsLandingContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsLandingContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating with attach set to false. A true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.goods_landing_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsLandingContentLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The ids are checked in the order listed below. For example, if app_bar_title and
    // coordinator_layout exist but goods_list_view does not, id still holds goods_list_view when
    // the block breaks, and the exception names it.
    missingId: {
      id = R.id.app_bar_title;
      AppBarLayout appBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (appBarTitle == null) {
        break missingId;
      }

      id = R.id.coordinator_layout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.goods_list_view;
      RecyclerView goodsListView = ViewBindings.findChildViewById(rootView, id);
      if (goodsListView == null) {
        break missingId;
      }

      id = R.id.restaurant_landing_bg;
      LandingDescribeCardView restaurantLandingBg = ViewBindings.findChildViewById(rootView, id);
      if (restaurantLandingBg == null) {
        break missingId;
      }

      id = R.id.rl_goods_content;
      RelativeLayout rlGoodsContent = ViewBindings.findChildViewById(rootView, id);
      if (rlGoodsContent == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.title_bar_view;
      // This child is first fetched as a plain View only to confirm it exists. The next step binds
      // its inner views and throws if any of them is missing.
      View titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }
      // An exception from this inner bind names an id from the title layout, not from this one,
      // and toolbar_layout is never reached.
      LandingCommonTitleLayoutBinding binding_titleBarView = LandingCommonTitleLayoutBinding.bind(titleBarView);

      id = R.id.toolbar_layout;
      Toolbar toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed. The rlGoodsContent field is a
      // separate RelativeLayout found by id, not the root.
      return new GoodsLandingContentLayoutBinding((RelativeLayout) rootView, appBarTitle,
          coordinatorLayout, goodsListView, restaurantLandingBg, rlGoodsContent, statusBarView,
          binding_titleBarView, toolbarLayout);
    }
    // getResourceName turns the numeric id back into its resource name, so the message reads as a
    // name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

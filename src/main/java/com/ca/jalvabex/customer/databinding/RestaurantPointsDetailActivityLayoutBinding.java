/*
 * Binds a screen layout with a ConstraintLayout root and eleven required descendants. These
 * include an AppBarLayout inside a CoordinatorLayout, a RecyclerView, a FrameLayout holding a
 * MiniShopCartView, several custom points views, and two ViewStubs. Both inflate overloads load
 * the layout and call bind, which looks every descendant up by id in field order and builds the
 * instance only when all are present. Otherwise it throws, naming the first missing id. The two
 * stub fields refer to the ViewStubs themselves, so the binding must be created before either stub
 * is inflated; once inflated, a stub leaves the hierarchy.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.android.restaurant.detail.intergral.widget.RestaurantPointsSwitchBarView;
import com.ca.jalvabex.android.restaurant.detail.intergral.widget.RestaurantPointsTitleView;
import com.ca.jalvabex.android.restaurant.detail.intergral.widget.RestaurantPointsTopContentView;
import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.widgets.MiniShopCartView;
import com.google.android.material.appbar.AppBarLayout;

public final class RestaurantPointsDetailActivityLayoutBinding implements ViewBinding {
  /**
   * The inflated root, narrowed to ConstraintLayout in bind and returned by getRoot for setting as
   * the activity's content.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CoordinatorLayout contentPage;

  @NonNull
  public final RestaurantPointsTopContentView customContentTopView;

  @NonNull
  public final LinearLayoutCompat llPointsTopView;

  @NonNull
  public final RecyclerView pointsExchangeList;

  @NonNull
  public final RestaurantPointsSwitchBarView pointsExchangeSwitchBar;

  /**
   * A ViewStub, not the inflated view: inflating it removes the stub from its parent, so the view
   * returned by ViewStub.inflate should be kept for later use.
   */
  @NonNull
  public final ViewStub serverErrorLayout;

  /**
   * Declared as the app's own MiniShopCartView, so the view with this id must be that class or the
   * lookup in bind fails with ClassCastException.
   */
  @NonNull
  public final MiniShopCartView shopCartCard;

  @NonNull
  public final FrameLayout shopCartContainerLayout;

  /**
   * Like serverErrorLayout, this is a stub; the field keeps pointing at the stub even after it has
   * been inflated and removed.
   */
  @NonNull
  public final ViewStub skeletonView;

  @NonNull
  public final RestaurantPointsTitleView titleBarPointsView;

  private RestaurantPointsDetailActivityLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CoordinatorLayout contentPage,
      @NonNull RestaurantPointsTopContentView customContentTopView,
      @NonNull LinearLayoutCompat llPointsTopView, @NonNull RecyclerView pointsExchangeList,
      @NonNull RestaurantPointsSwitchBarView pointsExchangeSwitchBar,
      @NonNull ViewStub serverErrorLayout, @NonNull MiniShopCartView shopCartCard,
      @NonNull FrameLayout shopCartContainerLayout, @NonNull ViewStub skeletonView,
      @NonNull RestaurantPointsTitleView titleBarPointsView) {
    // The constructor is private; bind is the only caller and passes only non-null views, which
    // keeps the NonNull annotations true.
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.contentPage = contentPage;
    this.customContentTopView = customContentTopView;
    this.llPointsTopView = llPointsTopView;
    this.pointsExchangeList = pointsExchangeList;
    this.pointsExchangeSwitchBar = pointsExchangeSwitchBar;
    this.serverErrorLayout = serverErrorLayout;
    this.shopCartCard = shopCartCard;
    this.shopCartContainerLayout = shopCartContainerLayout;
    this.skeletonView = skeletonView;
    this.titleBarPointsView = titleBarPointsView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantPointsDetailActivityLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantPointsDetailActivityLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params for the root without attaching it; the next step attaches
    // only when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.restaurant_points_detail_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantPointsDetailActivityLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    // id tracks the lookup in progress, so a break leaves it set to the first absent view. For
    // example, if skeleton_view and title_bar_points_view are both missing, the check stops at
    // skeleton_view, and that is the id reported.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.content_page;
      CoordinatorLayout contentPage = ViewBindings.findChildViewById(rootView, id);
      if (contentPage == null) {
        break missingId;
      }

      id = R.id.custom_content_top_view;
      RestaurantPointsTopContentView customContentTopView = ViewBindings.findChildViewById(rootView, id);
      if (customContentTopView == null) {
        break missingId;
      }

      id = R.id.ll_points_top_view;
      LinearLayoutCompat llPointsTopView = ViewBindings.findChildViewById(rootView, id);
      if (llPointsTopView == null) {
        break missingId;
      }

      id = R.id.points_exchange_list;
      RecyclerView pointsExchangeList = ViewBindings.findChildViewById(rootView, id);
      if (pointsExchangeList == null) {
        break missingId;
      }

      id = R.id.points_exchange_switch_bar;
      RestaurantPointsSwitchBarView pointsExchangeSwitchBar = ViewBindings.findChildViewById(rootView, id);
      if (pointsExchangeSwitchBar == null) {
        break missingId;
      }

      id = R.id.server_error_layout;
      // The stub must still be in the hierarchy when bind runs; if it had already been inflated,
      // this lookup would not find it under this id.
      ViewStub serverErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (serverErrorLayout == null) {
        break missingId;
      }

      id = R.id.shop_cart_card;
      MiniShopCartView shopCartCard = ViewBindings.findChildViewById(rootView, id);
      if (shopCartCard == null) {
        break missingId;
      }

      id = R.id.shop_cart_container_layout;
      FrameLayout shopCartContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shopCartContainerLayout == null) {
        break missingId;
      }

      id = R.id.skeleton_view;
      ViewStub skeletonView = ViewBindings.findChildViewById(rootView, id);
      if (skeletonView == null) {
        break missingId;
      }

      id = R.id.title_bar_points_view;
      RestaurantPointsTitleView titleBarPointsView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarPointsView == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; a root that is not a ConstraintLayout
      // fails here with ClassCastException.
      return new RestaurantPointsDetailActivityLayoutBinding((ConstraintLayout) rootView,
          appBarLayout, contentPage, customContentTopView, llPointsTopView, pointsExchangeList,
          pointsExchangeSwitchBar, serverErrorLayout, shopCartCard, shopCartContainerLayout,
          skeletonView, titleBarPointsView);
    }
    // Converts the integer id to its package:type/entry resource name so the error shows which
    // layout entry is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Surfacing the mismatch as NullPointerException at bind time means a layout without one of
    // these ids fails when the screen inflates rather than on first field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

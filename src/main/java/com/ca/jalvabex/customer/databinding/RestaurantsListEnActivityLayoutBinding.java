/*
 * Binds restaurants_list_en_activity_layout to eleven typed fields. Its ConstraintLayout root
 * holds an app bar, a collapsing toolbar, a pager, a filter container, several project widgets and
 * a ViewStub. The two inflate overloads create the tree and pass its root to bind, which searches
 * under that root for each id in a fixed sequence. It builds the binding only when every view is
 * found. An absent view stops the sequence at once and becomes a NullPointerException naming the
 * id, so holders of an instance can use every field without null checks.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.p_restaurant.listpage.en.widgets.EnRestaurantsListCategoryView;
import com.ca.jalvabex.customer.app.p_restaurant.listpage.en.widgets.EnRestaurantsListSearchView;
import com.ca.jalvabex.customer.app.restaurants.view.widgets.RecommendGoodsSmallWidget;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * The main page of the store list
 */
public final class RestaurantsListEnActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backToTop;

  @NonNull
  public final ConstraintLayout clRestaurantsListView;

  @NonNull
  public final AppCompatImageView maxCart;

  @NonNull
  public final AppBarLayout restaurantsListAppBar;

  @NonNull
  public final EnRestaurantsListCategoryView restaurantsListCategory;

  @NonNull
  public final CollapsingToolbarLayout restaurantsListCtl;

  @NonNull
  public final FrameLayout restaurantsListFilterContainer;

  @NonNull
  public final RecommendGoodsSmallWidget restaurantsListRecommendGoods;

  @NonNull
  public final ViewPager2 restaurantsListVp;

  /**
   * Refers to the ViewStub itself. Once the stub is inflated it is removed from the hierarchy and
   * replaced by its layout, and this field keeps pointing at the detached stub.
   */
  @NonNull
  public final ViewStub skeletonView;

  @NonNull
  public final EnRestaurantsListSearchView vRestaurantsListSearchView;

  private RestaurantsListEnActivityLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backToTop, @NonNull ConstraintLayout clRestaurantsListView,
      @NonNull AppCompatImageView maxCart, @NonNull AppBarLayout restaurantsListAppBar,
      @NonNull EnRestaurantsListCategoryView restaurantsListCategory,
      @NonNull CollapsingToolbarLayout restaurantsListCtl,
      @NonNull FrameLayout restaurantsListFilterContainer,
      @NonNull RecommendGoodsSmallWidget restaurantsListRecommendGoods,
      @NonNull ViewPager2 restaurantsListVp, @NonNull ViewStub skeletonView,
      @NonNull EnRestaurantsListSearchView vRestaurantsListSearchView) {
    this.rootView = rootView;
    this.backToTop = backToTop;
    this.clRestaurantsListView = clRestaurantsListView;
    this.maxCart = maxCart;
    this.restaurantsListAppBar = restaurantsListAppBar;
    this.restaurantsListCategory = restaurantsListCategory;
    this.restaurantsListCtl = restaurantsListCtl;
    this.restaurantsListFilterContainer = restaurantsListFilterContainer;
    this.restaurantsListRecommendGoods = restaurantsListRecommendGoods;
    this.restaurantsListVp = restaurantsListVp;
    this.skeletonView = skeletonView;
    this.vRestaurantsListSearchView = vRestaurantsListSearchView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantsListEnActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without parent layout params and is left
    // unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantsListEnActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because inflating with true would return parent instead of the new
    // root, and bind needs the layout's own ConstraintLayout. Attaching is done separately, and
    // only when asked.
    View root = inflater.inflate(R.layout.restaurants_list_en_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantsListEnActivityLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // id is overwritten before every lookup so that a break carries the id of the view that was
      // not found. The lookups run top to bottom and stop at the first miss, so a layout missing
      // both max_cart and skeleton_view reports only max_cart.
      id = R.id.back_to_top;
      // findChildViewById searches below rootView for the id and returns null when nothing
      // matches. The result is assigned to the declared type, so a view of another class under
      // this id fails with a ClassCastException rather than the missing-view error.
      AppCompatImageView backToTop = ViewBindings.findChildViewById(rootView, id);
      if (backToTop == null) {
        break missingId;
      }

      id = R.id.cl_restaurants_list_view;
      ConstraintLayout clRestaurantsListView = ViewBindings.findChildViewById(rootView, id);
      if (clRestaurantsListView == null) {
        break missingId;
      }

      id = R.id.max_cart;
      AppCompatImageView maxCart = ViewBindings.findChildViewById(rootView, id);
      if (maxCart == null) {
        break missingId;
      }

      id = R.id.restaurants_list_app_bar;
      AppBarLayout restaurantsListAppBar = ViewBindings.findChildViewById(rootView, id);
      if (restaurantsListAppBar == null) {
        break missingId;
      }

      id = R.id.restaurants_list_category;
      EnRestaurantsListCategoryView restaurantsListCategory = ViewBindings.findChildViewById(rootView, id);
      if (restaurantsListCategory == null) {
        break missingId;
      }

      id = R.id.restaurants_list_ctl;
      CollapsingToolbarLayout restaurantsListCtl = ViewBindings.findChildViewById(rootView, id);
      if (restaurantsListCtl == null) {
        break missingId;
      }

      id = R.id.restaurants_list_filter_container;
      FrameLayout restaurantsListFilterContainer = ViewBindings.findChildViewById(rootView, id);
      if (restaurantsListFilterContainer == null) {
        break missingId;
      }

      id = R.id.restaurants_list_recommend_goods;
      RecommendGoodsSmallWidget restaurantsListRecommendGoods = ViewBindings.findChildViewById(rootView, id);
      if (restaurantsListRecommendGoods == null) {
        break missingId;
      }

      id = R.id.restaurants_list_vp;
      ViewPager2 restaurantsListVp = ViewBindings.findChildViewById(rootView, id);
      if (restaurantsListVp == null) {
        break missingId;
      }

      // The stub is found like any other view. A stub that has already been inflated is no longer
      // in the tree, so binding such a root would not find it here.
      id = R.id.skeleton_view;
      ViewStub skeletonView = ViewBindings.findChildViewById(rootView, id);
      if (skeletonView == null) {
        break missingId;
      }

      id = R.id.v_restaurants_list_search_view;
      EnRestaurantsListSearchView vRestaurantsListSearchView = ViewBindings.findChildViewById(rootView, id);
      if (vRestaurantsListSearchView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all eleven lookups succeed. A root of
      // another class throws a ClassCastException here.
      return new RestaurantsListEnActivityLayoutBinding((ConstraintLayout) rootView, backToTop,
          clRestaurantsListView, maxCart, restaurantsListAppBar, restaurantsListCategory,
          restaurantsListCtl, restaurantsListFilterContainer, restaurantsListRecommendGoods,
          restaurantsListVp, skeletonView, vRestaurantsListSearchView);
    }
    // getResourceName returns the package:type/name form, so a missing back_to_top gives Missing
    // required view with ID: <package>:id/back_to_top.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_restaurants_list layout: a title bar with back, search and cart controls, a
 * collapsing app bar with category and recommended-goods widgets, a filter container, a
 * ViewPager2, a back-to-top button and a ViewStub placeholder. Both inflate overloads inflate that
 * layout and hand its ConstraintLayout root to bind. bind looks up fourteen children by id in
 * declaration order and passes them to the private constructor. If any lookup fails, no binding is
 * returned, and a NullPointerException names the first missing id. All fields are final and set
 * once, so a binding always points at the tree it was bound to.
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
import com.ca.jalvabex.customer.app.restaurants.view.widgets.RecommendGoodsSmallWidget;
import com.ca.jalvabex.customer.app.restaurantssearch.view.widgets.CategoryView;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class ActivityRestaurantsListBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout; it is the search root for all lookups and
   * what getRoot returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backToTop;

  /**
   * A nested ConstraintLayout inside the root, separate from rootView even though both have the
   * same type.
   */
  @NonNull
  public final ConstraintLayout clRestaurantsListView;

  @NonNull
  public final ConstraintLayout clTitleLayout;

  @NonNull
  public final AppCompatImageView ivLeftBack;

  @NonNull
  public final AppCompatImageView maxCart;

  @NonNull
  public final AppBarLayout restaurantsListAppBar;

  @NonNull
  public final CategoryView restaurantsListCategory;

  @NonNull
  public final CollapsingToolbarLayout restaurantsListCtl;

  @NonNull
  public final FrameLayout restaurantsListFilterContainer;

  @NonNull
  public final RecommendGoodsSmallWidget restaurantsListRecommendGoods;

  @NonNull
  public final ViewPager2 restaurantsListVp;

  /**
   * Holds the ViewStub itself, not what it inflates. Once the stub is inflated it removes itself
   * from the tree, and this field still refers to the detached stub.
   */
  @NonNull
  public final ViewStub skeletonView;

  @NonNull
  public final AppCompatTextView tvSearch;

  @NonNull
  public final AppCompatTextView tvSearchInput;

  /**
   * Private, so instances come only from bind, after all fourteen lookups have succeeded.
   */
  private ActivityRestaurantsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backToTop,
      @NonNull ConstraintLayout clRestaurantsListView, @NonNull ConstraintLayout clTitleLayout,
      @NonNull AppCompatImageView ivLeftBack, @NonNull AppCompatImageView maxCart,
      @NonNull AppBarLayout restaurantsListAppBar, @NonNull CategoryView restaurantsListCategory,
      @NonNull CollapsingToolbarLayout restaurantsListCtl,
      @NonNull FrameLayout restaurantsListFilterContainer,
      @NonNull RecommendGoodsSmallWidget restaurantsListRecommendGoods,
      @NonNull ViewPager2 restaurantsListVp, @NonNull ViewStub skeletonView,
      @NonNull AppCompatTextView tvSearch, @NonNull AppCompatTextView tvSearchInput) {
    this.rootView = rootView;
    this.backToTop = backToTop;
    this.clRestaurantsListView = clRestaurantsListView;
    this.clTitleLayout = clTitleLayout;
    this.ivLeftBack = ivLeftBack;
    this.maxCart = maxCart;
    this.restaurantsListAppBar = restaurantsListAppBar;
    this.restaurantsListCategory = restaurantsListCategory;
    this.restaurantsListCtl = restaurantsListCtl;
    this.restaurantsListFilterContainer = restaurantsListFilterContainer;
    this.restaurantsListRecommendGoods = restaurantsListRecommendGoods;
    this.restaurantsListVp = restaurantsListVp;
    this.skeletonView = skeletonView;
    this.tvSearch = tvSearch;
    this.tvSearchInput = tvSearchInput;
  }

  /**
   * Returns the root as ConstraintLayout, narrowing ViewBinding's View type so no cast is needed.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRestaurantsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached and without container layout params
    // until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRestaurantsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to shape the root's layout params; false makes the inflater return
    // the layout's own root rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.activity_restaurants_list, parent, false);
    // With a true flag the parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRestaurantsListBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run top to bottom, so the first missing view in this order is the one reported.
      // For example, if max_cart and tv_search are both absent, the break at max_cart ends the
      // block before tv_search is checked.
      id = R.id.back_to_top;
      AppCompatImageView backToTop = ViewBindings.findChildViewById(rootView, id);
      if (backToTop == null) {
        break missingId;
      }

      id = R.id.cl_restaurants_list_view;
      ConstraintLayout clRestaurantsListView = ViewBindings.findChildViewById(rootView, id);
      if (clRestaurantsListView == null) {
        break missingId;
      }

      id = R.id.cl_title_layout;
      ConstraintLayout clTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (clTitleLayout == null) {
        break missingId;
      }

      id = R.id.iv_left_back;
      AppCompatImageView ivLeftBack = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftBack == null) {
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
      CategoryView restaurantsListCategory = ViewBindings.findChildViewById(rootView, id);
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

      // The stub is found only while it is still in the tree. A root whose skeleton stub has
      // already been inflated no longer contains it, so binding that root stops here.
      id = R.id.skeleton_view;
      ViewStub skeletonView = ViewBindings.findChildViewById(rootView, id);
      if (skeletonView == null) {
        break missingId;
      }

      id = R.id.tv_search;
      AppCompatTextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_search_input;
      AppCompatTextView tvSearchInput = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchInput == null) {
        break missingId;
      }

      // The ConstraintLayout cast requires the layout's top-level element to be a
      // ConstraintLayout; any other root type throws ClassCastException.
      return new ActivityRestaurantsListBinding((ConstraintLayout) rootView, backToTop,
          clRestaurantsListView, clTitleLayout, ivLeftBack, maxCart, restaurantsListAppBar,
          restaurantsListCategory, restaurantsListCtl, restaurantsListFilterContainer,
          restaurantsListRecommendGoods, restaurantsListVp, skeletonView, tvSearch, tvSearchInput);
    }
    // Reached only by a break, with id still set to the failed lookup; getResourceName gives its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

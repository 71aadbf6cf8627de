/*
 * Binds layout fragment_school_meals_restaurant_goods_list: six required child views under a
 * ConstraintLayout root, stored as final typed fields. inflate creates the views detached, adds
 * them to the parent only on request, and hands the root to bind. bind resolves the children in a
 * fixed order and stops at the first one missing, throwing NullPointerException with its resource
 * name. A returned binding therefore holds all six views non-null.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.android.restaurant.detail.view.widgets.RestaurantGoodsTitleStickyHeaderView;
import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.school_meals.widget.SchoolMealsGoodsCategoryListView;
import com.ca.jalvabex.customer.app.school_meals.widget.SchoolMealsGoodsListView;

public final class FragmentSchoolMealsRestaurantGoodsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SchoolMealsGoodsCategoryListView goodsCategoryListView;

  @NonNull
  public final SchoolMealsGoodsListView goodsListView;

  @NonNull
  public final RestaurantGoodsTitleStickyHeaderView goodsStickyHeaderView;

  @NonNull
  public final LinearLayout llCategory;

  /**
   * This field keeps the stub object. After the stub is inflated it leaves the hierarchy, so the
   * field no longer refers to a view that is on screen.
   */
  @NonNull
  public final ViewStub skeletonViewSwitch;

  /**
   * Typed only as View, so any widget with this id satisfies the lookup and no narrower class is
   * required.
   */
  @NonNull
  public final View vRestaurantGoodsListLine;

  private FragmentSchoolMealsRestaurantGoodsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull SchoolMealsGoodsCategoryListView goodsCategoryListView,
      @NonNull SchoolMealsGoodsListView goodsListView,
      @NonNull RestaurantGoodsTitleStickyHeaderView goodsStickyHeaderView,
      @NonNull LinearLayout llCategory, @NonNull ViewStub skeletonViewSwitch,
      @NonNull View vRestaurantGoodsListLine) {
    this.rootView = rootView;
    this.goodsCategoryListView = goodsCategoryListView;
    this.goodsListView = goodsListView;
    this.goodsStickyHeaderView = goodsStickyHeaderView;
    this.llCategory = llCategory;
    this.skeletonViewSwitch = skeletonViewSwitch;
    this.vRestaurantGoodsListLine = vRestaurantGoodsListLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSchoolMealsRestaurantGoodsListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the caller to add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSchoolMealsRestaurantGoodsListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached. Attaching happens afterwards, so the inflater returns this
    // layout's root instead of the parent.
    View root = inflater.inflate(R.layout.fragment_school_meals_restaurant_goods_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSchoolMealsRestaurantGoodsListBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.goods_category_list_view;
      // The generic lookup returns whatever view carries this id. If that view is not a
      // SchoolMealsGoodsCategoryListView, the assignment throws ClassCastException before the null
      // check is reached.
      SchoolMealsGoodsCategoryListView goodsCategoryListView = ViewBindings.findChildViewById(rootView, id);
      if (goodsCategoryListView == null) {
        break missingId;
      }

      id = R.id.goods_list_view;
      SchoolMealsGoodsListView goodsListView = ViewBindings.findChildViewById(rootView, id);
      if (goodsListView == null) {
        break missingId;
      }

      id = R.id.goods_sticky_header_view;
      RestaurantGoodsTitleStickyHeaderView goodsStickyHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (goodsStickyHeaderView == null) {
        break missingId;
      }

      id = R.id.ll_category;
      LinearLayout llCategory = ViewBindings.findChildViewById(rootView, id);
      if (llCategory == null) {
        break missingId;
      }

      id = R.id.skeleton_view_switch;
      ViewStub skeletonViewSwitch = ViewBindings.findChildViewById(rootView, id);
      if (skeletonViewSwitch == null) {
        break missingId;
      }

      id = R.id.v_restaurant_goods_list_line;
      View vRestaurantGoodsListLine = ViewBindings.findChildViewById(rootView, id);
      if (vRestaurantGoodsListLine == null) {
        break missingId;
      }

      // All six lookups succeeded by this point. The root cast fails if the layout's root is not a
      // ConstraintLayout.
      return new FragmentSchoolMealsRestaurantGoodsListBinding((ConstraintLayout) rootView,
          goodsCategoryListView, goodsListView, goodsStickyHeaderView, llCategory,
          skeletonViewSwitch, vRestaurantGoodsListLine);
    }
    // Reached only through a break, with id holding the first absent view. For example, id is
    // R.id.ll_category when the first three views were found and that one was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

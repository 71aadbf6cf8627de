/*
 * Binds the simplify goods layout: four HomeFanDealsSimplifyGoodsItemView slots and two
 * RelativeLayout containers. inflate adds the layout's content to the given parent and binds
 * against that parent, making it the root. bind then resolves all six children by id and
 * constructs the binding only if each one is present. A missing child aborts with a
 * NullPointerException carrying that view's resource name.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.p_goods.group.widgets.HomeFanDealsSimplifyGoodsItemView;

public final class HomeFanDealsSimplifyGoodsLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * The constructor and bind take the carousel slots in the order first, fourth, second, third.
   * Any edit to the positional arguments must keep the two in step, or slots get swapped silently.
   */
  @NonNull
  public final HomeFanDealsSimplifyGoodsItemView carouselItemFirst;

  @NonNull
  public final HomeFanDealsSimplifyGoodsItemView carouselItemFourth;

  @NonNull
  public final HomeFanDealsSimplifyGoodsItemView carouselItemSecond;

  @NonNull
  public final HomeFanDealsSimplifyGoodsItemView carouselItemThird;

  @NonNull
  public final RelativeLayout rlLeft;

  @NonNull
  public final RelativeLayout rlRight;

  private HomeFanDealsSimplifyGoodsLayoutBinding(@NonNull View rootView,
      @NonNull HomeFanDealsSimplifyGoodsItemView carouselItemFirst,
      @NonNull HomeFanDealsSimplifyGoodsItemView carouselItemFourth,
      @NonNull HomeFanDealsSimplifyGoodsItemView carouselItemSecond,
      @NonNull HomeFanDealsSimplifyGoodsItemView carouselItemThird,
      @NonNull RelativeLayout rlLeft, @NonNull RelativeLayout rlRight) {
    this.rootView = rootView;
    this.carouselItemFirst = carouselItemFirst;
    this.carouselItemFourth = carouselItemFourth;
    this.carouselItemSecond = carouselItemSecond;
    this.carouselItemThird = carouselItemThird;
    this.rlLeft = rlLeft;
    this.rlRight = rlRight;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFanDealsSimplifyGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected here with the name of the parameter, before the inflater sees it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The content is attached to parent, and the binding's root is parent itself, not a newly
    // created view.
    inflater.inflate(R.layout.home_fan_deals_simplify_goods_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static HomeFanDealsSimplifyGoodsLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      // Lookups run first, fourth, second, third, then rl_left and rl_right, and the first null
      // stops the search. With carousel_item_third and rl_right both absent, the error names
      // carousel_item_third.
      id = R.id.carousel_item_first;
      HomeFanDealsSimplifyGoodsItemView carouselItemFirst = ViewBindings.findChildViewById(rootView, id);
      if (carouselItemFirst == null) {
        break missingId;
      }

      id = R.id.carousel_item_fourth;
      HomeFanDealsSimplifyGoodsItemView carouselItemFourth = ViewBindings.findChildViewById(rootView, id);
      if (carouselItemFourth == null) {
        break missingId;
      }

      id = R.id.carousel_item_second;
      HomeFanDealsSimplifyGoodsItemView carouselItemSecond = ViewBindings.findChildViewById(rootView, id);
      if (carouselItemSecond == null) {
        break missingId;
      }

      id = R.id.carousel_item_third;
      HomeFanDealsSimplifyGoodsItemView carouselItemThird = ViewBindings.findChildViewById(rootView, id);
      if (carouselItemThird == null) {
        break missingId;
      }

      id = R.id.rl_left;
      RelativeLayout rlLeft = ViewBindings.findChildViewById(rootView, id);
      if (rlLeft == null) {
        break missingId;
      }

      id = R.id.rl_right;
      RelativeLayout rlRight = ViewBindings.findChildViewById(rootView, id);
      if (rlRight == null) {
        break missingId;
      }

      // Only reached when all six lookups succeeded, so every public field is non-null.
      return new HomeFanDealsSimplifyGoodsLayoutBinding(rootView, carouselItemFirst,
          carouselItemFourth, carouselItemSecond, carouselItemThird, rlLeft, rlRight);
    }
    // Reached only through a break, so id is the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

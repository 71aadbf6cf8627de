/*
 * Binds a layout made of a ConstraintLayout root and nine required children, among them a
 * MaxHeightRecyclerView, a MiniShopCartDiscountView, a ConsolidationSlidingView and two plain
 * Views. inflate builds the view from restaurant_mini_shopcart_layout, then bind resolves each
 * child by id in a fixed order. A missing child stops bind with a NullPointerException naming it;
 * otherwise the private constructor stores the root and all nine children in final fields.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.recyclerview.MaxHeightRecyclerView;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.p_restaurant.cart.MiniShopCartDiscountView;
import com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.ConsolidationSlidingView;

public final class RestaurantMiniShopcartLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class at background_view binds; bind checks only that it is
   * present.
   */
  @NonNull
  public final View backgroundView;

  @NonNull
  public final MiniShopCartDiscountView cartDiscountLayout;

  @NonNull
  public final TextView clearShopCartTv;

  @NonNull
  public final ConsolidationSlidingView consolidationSlidingView;

  @NonNull
  public final TextView goodsCountTv;

  /**
   * Typed as MaxHeightRecyclerView, so the view at goods_list_rv must be that class or a subclass;
   * a plain RecyclerView there would fail in bind with ClassCastException.
   */
  @NonNull
  public final MaxHeightRecyclerView goodsListRv;

  @NonNull
  public final LinearLayoutCompat llGoodsInfo;

  @NonNull
  public final RelativeLayout rlSelectedInfo;

  /**
   * Also a plain View, so, as with backgroundView, the binding accepts whatever class the layout
   * declares for view_space_consolidation.
   */
  @NonNull
  public final View viewSpaceConsolidation;

  /**
   * Private; only bind calls it, after all nine children have been found, so no argument reaching
   * it is null.
   */
  private RestaurantMiniShopcartLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backgroundView, @NonNull MiniShopCartDiscountView cartDiscountLayout,
      @NonNull TextView clearShopCartTv,
      @NonNull ConsolidationSlidingView consolidationSlidingView,
      @NonNull TextView goodsCountTv, @NonNull MaxHeightRecyclerView goodsListRv,
      @NonNull LinearLayoutCompat llGoodsInfo, @NonNull RelativeLayout rlSelectedInfo,
      @NonNull View viewSpaceConsolidation) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.cartDiscountLayout = cartDiscountLayout;
    this.clearShopCartTv = clearShopCartTv;
    this.consolidationSlidingView = consolidationSlidingView;
    this.goodsCountTv = goodsCountTv;
    this.goodsListRv = goodsListRv;
    this.llGoodsInfo = llGoodsInfo;
    this.rlSelectedInfo = rlSelectedInfo;
    this.viewSpaceConsolidation = viewSpaceConsolidation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantMiniShopcartLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root has no parent and no layout
    // params derived from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantMiniShopcartLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and then added by addView when requested, so this method
    // returns the layout's own root; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.restaurant_mini_shopcart_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantMiniShopcartLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the throw below, with id still set to the id that failed.
    missingId: {
      // background_view is checked first, so if it and goods_list_rv were both missing, the
      // message would name background_view.
      id = R.id.background_view;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.cart_discount_layout;
      MiniShopCartDiscountView cartDiscountLayout = ViewBindings.findChildViewById(rootView, id);
      if (cartDiscountLayout == null) {
        break missingId;
      }

      id = R.id.clear_shop_cart_tv;
      TextView clearShopCartTv = ViewBindings.findChildViewById(rootView, id);
      if (clearShopCartTv == null) {
        break missingId;
      }

      id = R.id.consolidation_sliding_view;
      ConsolidationSlidingView consolidationSlidingView = ViewBindings.findChildViewById(rootView, id);
      if (consolidationSlidingView == null) {
        break missingId;
      }

      id = R.id.goods_count_tv;
      TextView goodsCountTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsCountTv == null) {
        break missingId;
      }

      id = R.id.goods_list_rv;
      MaxHeightRecyclerView goodsListRv = ViewBindings.findChildViewById(rootView, id);
      if (goodsListRv == null) {
        break missingId;
      }

      id = R.id.ll_goods_info;
      LinearLayoutCompat llGoodsInfo = ViewBindings.findChildViewById(rootView, id);
      if (llGoodsInfo == null) {
        break missingId;
      }

      id = R.id.rl_selected_info;
      RelativeLayout rlSelectedInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectedInfo == null) {
        break missingId;
      }

      id = R.id.view_space_consolidation;
      View viewSpaceConsolidation = ViewBindings.findChildViewById(rootView, id);
      if (viewSpaceConsolidation == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; rootView must be a ConstraintLayout, or this
      // cast throws ClassCastException.
      return new RestaurantMiniShopcartLayoutBinding((ConstraintLayout) rootView, backgroundView,
          cartDiscountLayout, clearShopCartTv, consolidationSlidingView, goodsCountTv,
          goodsListRv, llGoodsInfo, rlSelectedInfo, viewSpaceConsolidation);
    }
    // getResourceName yields a package:id/entry string, for example one ending in
    // id/view_space_consolidation when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

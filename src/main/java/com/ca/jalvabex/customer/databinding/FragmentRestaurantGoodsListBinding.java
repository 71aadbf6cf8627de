/*
 * Binds fragment_restaurant_goods_list, rooted at a ConstraintLayout, to seven required child
 * views, mostly goods-list and recommendation widgets. An instance comes either from an inflate
 * overload, which creates the tree and passes it to bind, or from bind called on an existing tree.
 * bind resolves the children in a fixed order and throws a NullPointerException naming the first
 * ID it cannot find. The fields never change afterwards.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.android.restaurant.detail.view.RestaurantBottomRecommendZhCardView;
import com.ca.jalvabex.android.restaurant.detail.view.widgets.RestaurantGoodsTitleStickyHeaderView;
import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.widgets.GoodsCategoryListView;
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.widgets.RestaurantGoodsListView;
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.widgets.RestaurantRecommendGoodSideSlipView;

public final class FragmentRestaurantGoodsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RestaurantBottomRecommendZhCardView bottomRecommendCard;

  @NonNull
  public final GoodsCategoryListView categoryCard;

  @NonNull
  public final LinearLayout flCategory;

  @NonNull
  public final RestaurantGoodsTitleStickyHeaderView goodsStickyHeaderView;

  @NonNull
  public final RestaurantRecommendGoodSideSlipView recommendSideslipLayout;

  @NonNull
  public final RestaurantGoodsListView restGoodsList;

  /**
   * Typed only as View, so any view class carrying v_restaurant_goods_list_line passes the lookup.
   */
  @NonNull
  public final View vRestaurantGoodsListLine;

  /**
   * Private; its only caller is bind, after every reference has passed its null check.
   */
  private FragmentRestaurantGoodsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RestaurantBottomRecommendZhCardView bottomRecommendCard,
      @NonNull GoodsCategoryListView categoryCard, @NonNull LinearLayout flCategory,
      @NonNull RestaurantGoodsTitleStickyHeaderView goodsStickyHeaderView,
      @NonNull RestaurantRecommendGoodSideSlipView recommendSideslipLayout,
      @NonNull RestaurantGoodsListView restGoodsList, @NonNull View vRestaurantGoodsListLine) {
    this.rootView = rootView;
    this.bottomRecommendCard = bottomRecommendCard;
    this.categoryCard = categoryCard;
    this.flCategory = flCategory;
    this.goodsStickyHeaderView = goodsStickyHeaderView;
    this.recommendSideslipLayout = recommendSideslipLayout;
    this.restGoodsList = restGoodsList;
    this.vRestaurantGoodsListLine = vRestaurantGoodsListLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRestaurantGoodsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root comes back detached and without layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRestaurantGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root rather than the parent. The manual
    // addView below attaches it when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_restaurant_goods_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRestaurantGoodsListBinding bind(@NonNull View rootView) {
    // Each step stores the ID before searching, so after any break id names the missing view. With
    // seven checks in sequence, only the first absent view is reported. For example, if both
    // category_card and rest_goods_list are missing, the message names category_card.
    int id;
    missingId: {
      id = R.id.bottom_recommend_card;
      // The generic lookup casts the found view to the declared widget class. A matching ID on a
      // view of another class therefore throws ClassCastException instead of the missing-view
      // message.
      RestaurantBottomRecommendZhCardView bottomRecommendCard = ViewBindings.findChildViewById(rootView, id);
      if (bottomRecommendCard == null) {
        break missingId;
      }

      id = R.id.category_card;
      GoodsCategoryListView categoryCard = ViewBindings.findChildViewById(rootView, id);
      if (categoryCard == null) {
        break missingId;
      }

      id = R.id.fl_category;
      LinearLayout flCategory = ViewBindings.findChildViewById(rootView, id);
      if (flCategory == null) {
        break missingId;
      }

      id = R.id.goods_sticky_header_view;
      RestaurantGoodsTitleStickyHeaderView goodsStickyHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (goodsStickyHeaderView == null) {
        break missingId;
      }

      id = R.id.recommend_sideslip_layout;
      RestaurantRecommendGoodSideSlipView recommendSideslipLayout = ViewBindings.findChildViewById(rootView, id);
      if (recommendSideslipLayout == null) {
        break missingId;
      }

      id = R.id.rest_goods_list;
      RestaurantGoodsListView restGoodsList = ViewBindings.findChildViewById(rootView, id);
      if (restGoodsList == null) {
        break missingId;
      }

      id = R.id.v_restaurant_goods_list_line;
      View vRestaurantGoodsListLine = ViewBindings.findChildViewById(rootView, id);
      if (vRestaurantGoodsListLine == null) {
        break missingId;
      }

      // The root is cast without a lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException here, even after all seven children were found.
      return new FragmentRestaurantGoodsListBinding((ConstraintLayout) rootView,
          bottomRecommendCard, categoryCard, flCategory, goodsStickyHeaderView,
          recommendSideslipLayout, restGoodsList, vRestaurantGoodsListLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds restaurant_detail_discount_header_layout, a LinearLayout holding a
 * RestaurantGoodsRecommendListViewEn and a plain View. Both inflate overloads inflate the layout
 * and delegate to bind. bind finds both children by id and returns them in a new binding, or
 * throws naming the first id it could not find.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.restaurantdetail.view.card.RestaurantGoodsRecommendListViewEn;

public final class RestaurantDetailDiscountHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RestaurantGoodsRecommendListViewEn recommendGoodsCard;

  @NonNull
  public final View restaurantHeaderEmptyView;

  private RestaurantDetailDiscountHeaderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RestaurantGoodsRecommendListViewEn recommendGoodsCard,
      @NonNull View restaurantHeaderEmptyView) {
    this.rootView = rootView;
    this.recommendGoodsCard = recommendGoodsCard;
    this.restaurantHeaderEmptyView = restaurantHeaderEmptyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantDetailDiscountHeaderLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root comes back detached and carries
    // no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantDetailDiscountHeaderLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the root is attached by the addView below. Calling
    // with attachToParent true and a null parent fails with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.restaurant_detail_discount_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantDetailDiscountHeaderLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recommend_goods_card;
      // The lookup searches below rootView. A view that has this id but another type would throw
      // ClassCastException when assigned to the typed variable.
      RestaurantGoodsRecommendListViewEn recommendGoodsCard = ViewBindings.findChildViewById(rootView, id);
      if (recommendGoodsCard == null) {
        break missingId;
      }

      id = R.id.restaurant_header_empty_view;
      View restaurantHeaderEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (restaurantHeaderEmptyView == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new RestaurantDetailDiscountHeaderLayoutBinding((LinearLayout) rootView,
          recommendGoodsCard, restaurantHeaderEmptyView);
    }
    // After a break, id names the lookup that failed. For example, if only
    // restaurant_header_empty_view is absent, the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

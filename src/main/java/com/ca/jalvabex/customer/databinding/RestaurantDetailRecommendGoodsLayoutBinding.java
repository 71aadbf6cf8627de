/*
 * Binds the recommended-goods section layout, whose LinearLayout root holds a bubble content
 * layout, a RecyclerView for the goods list and a title text view. Both inflate overloads go
 * through bind. It returns an instance only when all three children are found; otherwise it
 * throws, naming the first missing ID.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class RestaurantDetailRecommendGoodsLayoutBinding implements ViewBinding {
  /**
   * Cast to LinearLayout in bind, so this binding only fits a layout whose root is a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bubbleContentLayout;

  @NonNull
  public final RecyclerView goodsListView;

  @NonNull
  public final TextView recommendTitle;

  private RestaurantDetailRecommendGoodsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bubbleContentLayout, @NonNull RecyclerView goodsListView,
      @NonNull TextView recommendTitle) {
    this.rootView = rootView;
    this.bubbleContentLayout = bubbleContentLayout;
    this.goodsListView = goodsListView;
    this.recommendTitle = recommendTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantDetailRecommendGoodsLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantDetailRecommendGoodsLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so bind gets the layout's own root, and the root is added afterwards
    // when attachToParent is true. If parent is null in that case, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.restaurant_detail_recommend_goods_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantDetailRecommendGoodsLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource ID.
    int id;
    missingId: {
      id = R.id.bubble_content_layout;
      LinearLayout bubbleContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (bubbleContentLayout == null) {
        break missingId;
      }

      id = R.id.goods_list_view;
      RecyclerView goodsListView = ViewBindings.findChildViewById(rootView, id);
      if (goodsListView == null) {
        break missingId;
      }

      id = R.id.recommend_title;
      TextView recommendTitle = ViewBindings.findChildViewById(rootView, id);
      if (recommendTitle == null) {
        break missingId;
      }

      // Throws ClassCastException here if rootView is not a LinearLayout.
      return new RestaurantDetailRecommendGoodsLayoutBinding((LinearLayout) rootView,
          bubbleContentLayout, goodsListView, recommendTitle);
    }
    // getResourceName gives the package-qualified name of the ID that failed, for example one
    // ending in ":id/recommend_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

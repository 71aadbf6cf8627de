/*
 * Binds the recommendation bubble layout, whose BubbleLayout root holds a content layout, a title
 * text view and a RecyclerView for goods. Both inflate overloads inflate the resource and defer to
 * bind. bind looks up the three children in order and either returns a binding holding all of them
 * or throws a NullPointerException naming the first ID it cannot find.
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

import ca.jalvabex.android.widgets.bubble.BubbleLayout;

import com.ca.jalvabex.customer.R;

public final class RestaurantDetailGoodsItemRecommendLayoutBinding implements ViewBinding {
  @NonNull
  private final BubbleLayout rootView;

  @NonNull
  public final LinearLayout bubbleContentLayout;

  @NonNull
  public final RecyclerView goodsListView;

  @NonNull
  public final TextView recommendTitle;

  private RestaurantDetailGoodsItemRecommendLayoutBinding(@NonNull BubbleLayout rootView,
      @NonNull LinearLayout bubbleContentLayout, @NonNull RecyclerView goodsListView,
      @NonNull TextView recommendTitle) {
    this.rootView = rootView;
    this.bubbleContentLayout = bubbleContentLayout;
    this.goodsListView = goodsListView;
    this.recommendTitle = recommendTitle;
  }

  @Override
  @NonNull
  public BubbleLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantDetailGoodsItemRecommendLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent the root is neither attached nor given parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantDetailGoodsItemRecommendLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; the view is added to parent separately when
    // attachToParent is true, so the returned binding always wraps the inflated root itself.
    View root = inflater.inflate(R.layout.restaurant_detail_goods_item_recommend_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantDetailGoodsItemRecommendLayoutBinding bind(@NonNull View rootView) {
    // Tracks the ID of the current lookup so the failure path after the block can report which
    // view is missing.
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

      // The cast requires the layout root to be a BubbleLayout; any other root type throws
      // ClassCastException.
      return new RestaurantDetailGoodsItemRecommendLayoutBinding((BubbleLayout) rootView,
          bubbleContentLayout, goodsListView, recommendTitle);
    }
    // For example, with bubble_content_layout present but goods_list_view missing, the block
    // breaks with id equal to R.id.goods_list_view, and the message ends with that ID's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

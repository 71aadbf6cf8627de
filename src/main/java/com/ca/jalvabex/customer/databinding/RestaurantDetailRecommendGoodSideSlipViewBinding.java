/*
 * Binds a title icon, a title text and the recommended goods RecyclerView that sit directly in a
 * caller-supplied container. inflate adds the layout's views into that parent and binds the parent
 * itself as root, so getRoot() returns the container the caller passed rather than a new view.
 * bind alone runs the same three lookups on a view that already holds them.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class RestaurantDetailRecommendGoodSideSlipViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final RecyclerView recommendGoodsList;

  @NonNull
  public final AppCompatTextView tvTitle;

  private RestaurantDetailRecommendGoodSideSlipViewBinding(@NonNull View rootView,
      @NonNull ImageView ivTitle, @NonNull RecyclerView recommendGoodsList,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivTitle = ivTitle;
    this.recommendGoodsList = recommendGoodsList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantDetailRecommendGoodSideSlipViewBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent is rejected up front, because the views are inflated into it and it becomes
    // the binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to the non-null parent, so the layout's children end up
    // inside it and the return value is not needed.
    inflater.inflate(R.layout.restaurant_detail_recommend_good_side_slip_view, parent);
    return bind(parent);
  }

  @NonNull
  public static RestaurantDetailRecommendGoodSideSlipViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource ID.
    int id;
    missingId: {
      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.recommend_goods_list;
      RecyclerView recommendGoodsList = ViewBindings.findChildViewById(rootView, id);
      if (recommendGoodsList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new RestaurantDetailRecommendGoodSideSlipViewBinding(rootView, ivTitle,
          recommendGoodsList, tvTitle);
    }
    // If iv_title is found but recommend_goods_list is missing, id still holds
    // R.id.recommend_goods_list, so that entry's name ends the message and tv_title is never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a RecyclerView and a title text from the restaurant_goods_recommend_goods_list_layout
 * layout, using the container given to inflate as the root. inflate adds the layout's views
 * straight into that parent and then binds the parent itself, so getRoot returns the caller's
 * container. bind builds the instance only when both ids are found and otherwise throws a
 * NullPointerException naming the missing resource.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class RestaurantGoodsRecommendGoodsListLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView rvRecommendGoods;

  @NonNull
  public final AppCompatTextView tvRecommendTitle;

  private RestaurantGoodsRecommendGoodsListLayoutBinding(@NonNull View rootView,
      @NonNull RecyclerView rvRecommendGoods, @NonNull AppCompatTextView tvRecommendTitle) {
    this.rootView = rootView;
    this.rvRecommendGoods = rvRecommendGoods;
    this.tvRecommendTitle = tvRecommendTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantGoodsRecommendGoodsListLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // A parent is required because the inflated views are attached to it; null is rejected before
    // anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the views to the non-null parent, and its return value is
    // dropped because bind works from parent.
    inflater.inflate(R.layout.restaurant_goods_recommend_goods_list_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static RestaurantGoodsRecommendGoodsListLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // rv_recommend_goods is checked first, so if both views are missing the message names it.
    missingId: {
      id = R.id.rv_recommend_goods;
      RecyclerView rvRecommendGoods = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendGoods == null) {
        break missingId;
      }

      id = R.id.tv_recommend_title;
      AppCompatTextView tvRecommendTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendTitle == null) {
        break missingId;
      }

      return new RestaurantGoodsRecommendGoodsListLayoutBinding(rootView, rvRecommendGoods,
          tvRecommendTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

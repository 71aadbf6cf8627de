/*
 * Binds a layout whose contents are inflated straight into a parent the caller supplies, exposing
 * its RecyclerView list and title TextView. In the bindings whose root is the inflated view, that
 * view itself becomes the root. Here, inflate instead attaches the content to parent and then
 * binds parent itself, so getRoot returns the caller's own container.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class RestaurantDetailRecommendGoodsListLayoutBinding implements ViewBinding {
  /**
   * Typed as plain View because it can be any parent handed to inflate or bind; no cast is made.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView recommendGoodsList;

  @NonNull
  public final TextView recommendTitleView;

  private RestaurantDetailRecommendGoodsListLayoutBinding(@NonNull View rootView,
      @NonNull RecyclerView recommendGoodsList, @NonNull TextView recommendTitleView) {
    this.rootView = rootView;
    this.recommendGoodsList = recommendGoodsList;
    this.recommendTitleView = recommendTitleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantDetailRecommendGoodsListLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The @NonNull annotation is not checked at run time, so this explicit check fails fast with
    // the message "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent. Its return value is not
    // needed, because the children are then looked up under parent.
    inflater.inflate(R.layout.restaurant_detail_recommend_goods_list_layout, parent);
    // Because parent itself is bound, a second call on the same parent inflates another copy, and
    // each lookup returns the first matching child it finds.
    return bind(parent);
  }

  @NonNull
  public static RestaurantDetailRecommendGoodsListLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource ID.
    int id;
    missingId: {
      id = R.id.recommend_goods_list;
      RecyclerView recommendGoodsList = ViewBindings.findChildViewById(rootView, id);
      if (recommendGoodsList == null) {
        break missingId;
      }

      id = R.id.recommend_title_view;
      TextView recommendTitleView = ViewBindings.findChildViewById(rootView, id);
      if (recommendTitleView == null) {
        break missingId;
      }

      // No cast is needed, since the root stays a View.
      return new RestaurantDetailRecommendGoodsListLayoutBinding(rootView, recommendGoodsList,
          recommendTitleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

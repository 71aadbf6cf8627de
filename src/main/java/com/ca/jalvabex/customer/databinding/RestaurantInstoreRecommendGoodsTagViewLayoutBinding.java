/*
 * Binds a layout whose only referenced view is a tag flow layout. The layout's views are attached
 * into a caller-supplied parent, and the binding is made to that parent, which getRoot returns.
 * With one view to find, bind checks it directly without a labeled block.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.flowlayout.MaterialTagFlowLayout;

import com.ca.jalvabex.customer.R;

public final class RestaurantInstoreRecommendGoodsTagViewLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialTagFlowLayout restaurantItemTagFlow;

  private RestaurantInstoreRecommendGoodsTagViewLayoutBinding(@NonNull View rootView,
      @NonNull MaterialTagFlowLayout restaurantItemTagFlow) {
    this.rootView = rootView;
    this.restaurantItemTagFlow = restaurantItemTagFlow;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantInstoreRecommendGoodsTagViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Rejects a null parent with a NullPointerException before inflation, since the annotation
    // alone does not.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.restaurant_instore_recommend_goods_tag_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static RestaurantInstoreRecommendGoodsTagViewLayoutBinding bind(@NonNull View rootView) {
    // The search covers every descendant of rootView. When restaurant_item_tag_flow is absent, the
    // exception message ends with id/restaurant_item_tag_flow and no binding is built.
    int id = R.id.restaurant_item_tag_flow;
    MaterialTagFlowLayout restaurantItemTagFlow = ViewBindings.findChildViewById(rootView, id);
    if (restaurantItemTagFlow == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new RestaurantInstoreRecommendGoodsTagViewLayoutBinding(rootView, restaurantItemTagFlow);
  }
}

/*
 * Binds restaurant_detail_estimated_price_layout, a ConstraintLayout root with two TextViews. Both
 * inflate overloads inflate the layout and pass the root to bind. bind resolves
 * tv_goods_estimated_after_deals and then tv_goods_real_price, and throws naming the first one
 * that is absent.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class RestaurantDetailEstimatedPriceLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvGoodsEstimatedAfterDeals;

  @NonNull
  public final TextView tvGoodsRealPrice;

  private RestaurantDetailEstimatedPriceLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvGoodsEstimatedAfterDeals, @NonNull TextView tvGoodsRealPrice) {
    this.rootView = rootView;
    this.tvGoodsEstimatedAfterDeals = tvGoodsEstimatedAfterDeals;
    this.tvGoodsRealPrice = tvGoodsRealPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantDetailEstimatedPriceLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the result is a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantDetailEstimatedPriceLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and the addView below attaches the root.
    // attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.restaurant_detail_estimated_price_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantDetailEstimatedPriceLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Assigning id before each lookup keeps the failing id available after a break.
      id = R.id.tv_goods_estimated_after_deals;
      TextView tvGoodsEstimatedAfterDeals = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsEstimatedAfterDeals == null) {
        break missingId;
      }

      id = R.id.tv_goods_real_price;
      TextView tvGoodsRealPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsRealPrice == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a ConstraintLayout.
      return new RestaurantDetailEstimatedPriceLayoutBinding((ConstraintLayout) rootView,
          tvGoodsEstimatedAfterDeals, tvGoodsRealPrice);
    }
    // The resource name makes the error show which view is missing rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

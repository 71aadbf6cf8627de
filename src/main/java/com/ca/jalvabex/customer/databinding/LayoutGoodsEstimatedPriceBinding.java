/*
 * Wraps layout_goods_estimated_price, a ConstraintLayout root with two TextViews,
 * tv_goods_estimated_after_deals and tv_goods_real_price. Each inflate path inflates without
 * attaching, adds the root to parent on request, and passes it to bind. bind resolves both texts
 * before constructing the binding, and a missing text aborts binding with a NullPointerException
 * naming its id.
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

public final class LayoutGoodsEstimatedPriceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvGoodsEstimatedAfterDeals;

  @NonNull
  public final TextView tvGoodsRealPrice;

  private LayoutGoodsEstimatedPriceBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutGoodsEstimatedPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGoodsEstimatedPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false applies parent-derived layout params without adding the root.
    // Adding is left to addView below, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.layout_goods_estimated_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGoodsEstimatedPriceBinding bind(@NonNull View rootView) {
    int id;
    // The after-deals text is checked first, so if both texts are missing the exception names
    // tv_goods_estimated_after_deals. The root cast to ConstraintLayout runs only after both are
    // found.
    missingId: {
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

      return new LayoutGoodsEstimatedPriceBinding((ConstraintLayout) rootView,
          tvGoodsEstimatedAfterDeals, tvGoodsRealPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates the coupon_list_category_item_layout resource and keeps typed references to its
 * ConstraintLayout root and its two TextViews, so callers skip repeated view lookups. Both inflate
 * overloads end in bind, and bind can also be called directly on a view already inflated from this
 * layout. The constructor is private, so every instance has passed bind's lookups, and its final
 * fields stay tied to that one view tree.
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

public final class CouponListCategoryItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCouponCategory;

  @NonNull
  public final TextView tvCouponTotal;

  /**
   * Private so the only way to get an instance is through bind, which has already checked that
   * each reference exists.
   */
  private CouponListCategoryItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCouponCategory, @NonNull TextView tvCouponTotal) {
    this.rootView = rootView;
    this.tvCouponCategory = tvCouponCategory;
    this.tvCouponTotal = tvCouponTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponListCategoryItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponListCategoryItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching is requested, so the returned view is the layout root
    // rather than the parent, and the parent only supplies layout params. When attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.coupon_list_category_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponListCategoryItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block sends any failed lookup to one shared error path, with id still holding
    // the lookup that failed. For example, if tv_coupon_category is found but tv_coupon_total is
    // not, id is R.id.tv_coupon_total when the block exits.
    missingId: {
      id = R.id.tv_coupon_category;
      TextView tvCouponCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponCategory == null) {
        break missingId;
      }

      id = R.id.tv_coupon_total;
      TextView tvCouponTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponTotal == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout. Any other root type
      // throws ClassCastException here instead of taking the missing-id path.
      return new CouponListCategoryItemLayoutBinding((ConstraintLayout) rootView, tvCouponCategory,
          tvCouponTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

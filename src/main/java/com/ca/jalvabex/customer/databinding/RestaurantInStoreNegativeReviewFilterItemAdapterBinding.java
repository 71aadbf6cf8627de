/*
 * Binds a layout whose root is a single TextView. That view is exposed both as the root and as
 * tvNegativeContent, which are the same object. Both inflate methods build the view and pass it to
 * bind, which only checks it for null and casts it.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ca.jalvabex.customer.R;

public final class RestaurantInStoreNegativeReviewFilterItemAdapterBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvNegativeContent;

  private RestaurantInStoreNegativeReviewFilterItemAdapterBinding(@NonNull TextView rootView,
      @NonNull TextView tvNegativeContent) {
    this.rootView = rootView;
    this.tvNegativeContent = tvNegativeContent;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the view is not attached and gets no layout params from a parent.
   */
  @NonNull
  public static RestaurantInStoreNegativeReviewFilterItemAdapterBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantInStoreNegativeReviewFilterItemAdapterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent only lets the inflater build layout params,
    // and attaching is done by addView below.
    View root = inflater.inflate(R.layout.restaurant_in_store_negative_review_filter_item_adapter, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantInStoreNegativeReviewFilterItemAdapterBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is itself the content view. If the root is not a TextView, this cast throws
    // ClassCastException.
    TextView tvNegativeContent = (TextView) rootView;

    return new RestaurantInStoreNegativeReviewFilterItemAdapterBinding((TextView) rootView,
        tvNegativeContent);
  }
}

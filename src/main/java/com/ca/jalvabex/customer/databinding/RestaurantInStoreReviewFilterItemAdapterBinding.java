/*
 * Binds the review filter item layout, a lone TextView that serves as both root and
 * tvNegativeContent. It works the same way as the negative-review filter binding; only the layout
 * resource it inflates differs.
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

public final class RestaurantInStoreReviewFilterItemAdapterBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same instance as rootView, since there are no child views to look up.
   */
  @NonNull
  public final TextView tvNegativeContent;

  private RestaurantInStoreReviewFilterItemAdapterBinding(@NonNull TextView rootView,
      @NonNull TextView tvNegativeContent) {
    this.rootView = rootView;
    this.tvNegativeContent = tvNegativeContent;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantInStoreReviewFilterItemAdapterBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantInStoreReviewFilterItemAdapterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the view the parent's layout params without
    // adding it, so the view is added at most once, by addView below.
    View root = inflater.inflate(R.layout.restaurant_in_store_review_filter_item_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantInStoreReviewFilterItemAdapterBinding bind(@NonNull View rootView) {
    // Casting null would succeed and leave both fields null, so this check stops a null root here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tvNegativeContent = (TextView) rootView;

    return new RestaurantInStoreReviewFilterItemAdapterBinding((TextView) rootView,
        tvNegativeContent);
  }
}

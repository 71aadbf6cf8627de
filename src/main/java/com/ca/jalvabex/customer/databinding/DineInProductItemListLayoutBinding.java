/*
 * Binds dine_in_product_item_list_layout, whose root is a single RecyclerView with no children to
 * look up. bind only null-checks and casts, so rootView and rvProductList are the same object.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ca.jalvabex.customer.R;

public final class DineInProductItemListLayoutBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvProductList;

  private DineInProductItemListLayoutBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvProductList) {
    this.rootView = rootView;
    this.rvProductList = rvProductList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static DineInProductItemListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DineInProductItemListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. A true attachToParent needs a non-null parent, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.dine_in_product_item_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DineInProductItemListLayoutBinding bind(@NonNull View rootView) {
    // This null check stands in for the id-based missing-view error used by layouts that have
    // children to find. Its message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a RecyclerView.
    RecyclerView rvProductList = (RecyclerView) rootView;

    return new DineInProductItemListLayoutBinding((RecyclerView) rootView, rvProductList);
  }
}

/*
 * Binds the restaurant_detail_group_purchase_info_list_view layout, whose ConstraintLayout root
 * holds one required RecyclerView. inflate builds the tree and passes its root to bind. bind looks
 * the list up by ID and either returns a binding holding root and list or throws a
 * NullPointerException naming the missing ID.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class RestaurantDetailGroupPurchaseInfoListViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvGroupPurchaseList;

  private RestaurantDetailGroupPurchaseInfoListViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvGroupPurchaseList) {
    this.rootView = rootView;
    this.rvGroupPurchaseList = rvGroupPurchaseList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantDetailGroupPurchaseInfoListViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantDetailGroupPurchaseInfoListViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the inflated root. With attachToParent true, the root
    // is added afterward to the parent, which must then be non-null.
    View root = inflater.inflate(R.layout.restaurant_detail_group_purchase_info_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantDetailGroupPurchaseInfoListViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // There is only one lookup, so on failure id is always rv_group_purchase_list.
      id = R.id.rv_group_purchase_list;
      RecyclerView rvGroupPurchaseList = ViewBindings.findChildViewById(rootView, id);
      if (rvGroupPurchaseList == null) {
        break missingId;
      }

      return new RestaurantDetailGroupPurchaseInfoListViewBinding((ConstraintLayout) rootView,
          rvGroupPurchaseList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

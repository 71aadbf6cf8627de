/*
 * Binds the group-purchase fragment layout, a ConstraintLayout root with one
 * GroupPurchaseInfoListView child. Both inflate overloads inflate the resource and defer to bind,
 * which finds that child by ID. bind returns the binding or throws a NullPointerException naming
 * the missing ID.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.grouppurchase.GroupPurchaseInfoListView;

public final class RestaurantDetailGroupPurchaseFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child view this binding exposes, found under the root by cus_info_list_view.
   */
  @NonNull
  public final GroupPurchaseInfoListView cusInfoListView;

  private RestaurantDetailGroupPurchaseFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull GroupPurchaseInfoListView cusInfoListView) {
    this.rootView = rootView;
    this.cusInfoListView = cusInfoListView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantDetailGroupPurchaseFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantDetailGroupPurchaseFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflate keeps the inflated root as the return value; parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.restaurant_detail_group_purchase_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantDetailGroupPurchaseFragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only lookup, so a failure here always reports cus_info_list_view.
      id = R.id.cus_info_list_view;
      GroupPurchaseInfoListView cusInfoListView = ViewBindings.findChildViewById(rootView, id);
      if (cusInfoListView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; otherwise ClassCastException
      // is thrown.
      return new RestaurantDetailGroupPurchaseFragmentLayoutBinding((ConstraintLayout) rootView,
          cusInfoListView);
    }
    // getResourceName turns the numeric ID into its package-qualified resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

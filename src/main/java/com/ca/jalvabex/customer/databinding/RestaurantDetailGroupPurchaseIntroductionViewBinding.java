/*
 * Binds the restaurant_detail_group_purchase_introduction_view layout, whose root view is itself a
 * GroupPurchaseInStorePayView. bind does no ID search: it casts the root once and stores the same
 * object as both rootView and clInStorePay. getRoot() and clInStorePay therefore always refer to
 * one view.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.grouppurchase.GroupPurchaseInStorePayView;

public final class RestaurantDetailGroupPurchaseIntroductionViewBinding implements ViewBinding {
  @NonNull
  private final GroupPurchaseInStorePayView rootView;

  @NonNull
  public final GroupPurchaseInStorePayView clInStorePay;

  private RestaurantDetailGroupPurchaseIntroductionViewBinding(
      @NonNull GroupPurchaseInStorePayView rootView,
      @NonNull GroupPurchaseInStorePayView clInStorePay) {
    this.rootView = rootView;
    this.clInStorePay = clInStorePay;
  }

  @Override
  @NonNull
  public GroupPurchaseInStorePayView getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantDetailGroupPurchaseIntroductionViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantDetailGroupPurchaseIntroductionViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.restaurant_detail_group_purchase_introduction_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantDetailGroupPurchaseIntroductionViewBinding bind(@NonNull View rootView) {
    // The explicit check keeps a null root from reaching the cast and the constructor, and fails
    // with the parameter name instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is any other view class.
    GroupPurchaseInStorePayView clInStorePay = (GroupPurchaseInStorePayView) rootView;

    return new RestaurantDetailGroupPurchaseIntroductionViewBinding((GroupPurchaseInStorePayView) rootView,
        clInStorePay);
  }
}

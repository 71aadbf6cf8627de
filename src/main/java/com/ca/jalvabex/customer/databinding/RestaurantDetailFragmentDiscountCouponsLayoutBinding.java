/*
 * Binds restaurant_detail_fragment_discount_coupons_layout, whose root is itself a RecyclerView.
 * The binding holds that single view in two fields. Both inflate overloads inflate the layout and
 * pass it to bind, which does no id lookup and only casts the root.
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

public final class RestaurantDetailFragmentDiscountCouponsLayoutBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvStoreOffersList;

  private RestaurantDetailFragmentDiscountCouponsLayoutBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvStoreOffersList) {
    this.rootView = rootView;
    this.rvStoreOffersList = rvStoreOffersList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantDetailFragmentDiscountCouponsLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantDetailFragmentDiscountCouponsLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true relies on parent being non-null, because addView is called on it below.
    View root = inflater.inflate(R.layout.restaurant_detail_fragment_discount_coupons_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantDetailFragmentDiscountCouponsLayoutBinding bind(@NonNull View rootView) {
    // Casting null would succeed quietly and give a binding holding null. This check fails early
    // with the message "rootView" instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rvStoreOffersList and rootView refer to the same RecyclerView. The cast throws
    // ClassCastException if the root is any other type.
    RecyclerView rvStoreOffersList = (RecyclerView) rootView;
    return new RestaurantDetailFragmentDiscountCouponsLayoutBinding((RecyclerView) rootView,
        rvStoreOffersList);
  }
}

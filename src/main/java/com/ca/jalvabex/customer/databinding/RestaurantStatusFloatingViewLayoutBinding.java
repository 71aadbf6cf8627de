/*
 * Binds a floating restaurant status label whose single text view is inflated directly into a
 * caller-supplied parent. inflate attaches the view and then binds the parent, which becomes the
 * root. bind throws a NullPointerException naming the status text id if that view is missing.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class RestaurantStatusFloatingViewLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView tvRestaurantStatus;

  private RestaurantStatusFloatingViewLayoutBinding(@NonNull View rootView,
      @NonNull AppCompatTextView tvRestaurantStatus) {
    this.rootView = rootView;
    this.tvRestaurantStatus = tvRestaurantStatus;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantStatusFloatingViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The check runs despite @NonNull so that a null parent fails here rather than partway through
    // inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.restaurant_status_floating_view_layout, parent);
    // The parent becomes the root, so getRoot never returns the status text view itself.
    return bind(parent);
  }

  @NonNull
  public static RestaurantStatusFloatingViewLayoutBinding bind(@NonNull View rootView) {
    // With only one required view, the check and throw sit inline rather than in a labeled block.
    int id = R.id.tv_restaurant_status;
    AppCompatTextView tvRestaurantStatus = ViewBindings.findChildViewById(rootView, id);
    if (tvRestaurantStatus == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new RestaurantStatusFloatingViewLayoutBinding(rootView, tvRestaurantStatus);
  }
}

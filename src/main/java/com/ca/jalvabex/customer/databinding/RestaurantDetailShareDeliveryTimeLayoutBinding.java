/*
 * Binds three text views laid out into a caller-supplied parent, which then becomes the root.
 * inflate requires a non-null parent, attaches the layout there and delegates to bind. bind throws
 * on the first of the three ids it cannot find, so every field is non-null once an instance is
 * built.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class RestaurantDetailShareDeliveryTimeLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView hourTv;

  @NonNull
  public final AppCompatTextView minuteTv;

  @NonNull
  public final AppCompatTextView secondTv;

  private RestaurantDetailShareDeliveryTimeLayoutBinding(@NonNull View rootView,
      @NonNull AppCompatTextView hourTv, @NonNull AppCompatTextView minuteTv,
      @NonNull AppCompatTextView secondTv) {
    this.rootView = rootView;
    this.hourTv = hourTv;
    this.minuteTv = minuteTv;
    this.secondTv = secondTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantDetailShareDeliveryTimeLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // Rejected early because the layout is added straight into parent, and parent is then the root
    // handed to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // bind searches from parent, so its lookups cover every child of parent, not only the views
    // this call added.
    inflater.inflate(R.layout.restaurant_detail_share_delivery_time_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static RestaurantDetailShareDeliveryTimeLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run hour_tv, minute_tv, second_tv. id is updated before each one, so the
    // exception below names the first one not found.
    missingId: {
      id = R.id.hour_tv;
      AppCompatTextView hourTv = ViewBindings.findChildViewById(rootView, id);
      if (hourTv == null) {
        break missingId;
      }

      id = R.id.minute_tv;
      AppCompatTextView minuteTv = ViewBindings.findChildViewById(rootView, id);
      if (minuteTv == null) {
        break missingId;
      }

      id = R.id.second_tv;
      AppCompatTextView secondTv = ViewBindings.findChildViewById(rootView, id);
      if (secondTv == null) {
        break missingId;
      }

      return new RestaurantDetailShareDeliveryTimeLayoutBinding(rootView, hourTv, minuteTv,
          secondTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

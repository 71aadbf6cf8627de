/*
 * Ties the restaurant name text view and the status prompt widget to a caller-supplied container.
 * inflate adds the layout's views straight into the given parent and then passes that parent to
 * bind, so the parent itself becomes the root and the lookups run below it. bind can also be
 * called alone on a view that already holds both children.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.prompt.RestaurantStatusPromptView;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class RestaurantDetailNameLogoLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView restaurantNameTv;

  @NonNull
  public final RestaurantStatusPromptView statusView;

  private RestaurantDetailNameLogoLayoutBinding(@NonNull View rootView,
      @NonNull AppCompatTextView restaurantNameTv,
      @NonNull RestaurantStatusPromptView statusView) {
    this.rootView = rootView;
    this.restaurantNameTv = restaurantNameTv;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantDetailNameLogoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent before inflating, because the views are added into it and it later
    // serves as the root; the exception message is just "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.restaurant_detail_name_logo_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static RestaurantDetailNameLogoLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource ID.
    int id;
    missingId: {
      id = R.id.restaurant_name_tv;
      AppCompatTextView restaurantNameTv = ViewBindings.findChildViewById(rootView, id);
      if (restaurantNameTv == null) {
        break missingId;
      }

      id = R.id.status_view;
      RestaurantStatusPromptView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      return new RestaurantDetailNameLogoLayoutBinding(rootView, restaurantNameTv, statusView);
    }
    // Turns the ID of the failed lookup into its resource name. For example, if restaurant_name_tv
    // is absent, the message ends with id/restaurant_name_tv and status_view is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

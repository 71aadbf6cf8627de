/*
 * Binds restaurant_detail_top_layout into a caller-supplied parent and exposes its single child,
 * the RestaurantTitleBarView found under title_bar_card_view. inflate adds the layout content to
 * the parent and binds the parent itself, so getRoot returns the caller's view group.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.p_restaurant.detail.widget.RestaurantTitleBarView;

public final class RestaurantDetailTopLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RestaurantTitleBarView titleBarCardView;

  private RestaurantDetailTopLayoutBinding(@NonNull View rootView,
      @NonNull RestaurantTitleBarView titleBarCardView) {
    this.rootView = rootView;
    this.titleBarCardView = titleBarCardView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantDetailTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects null explicitly, because the @NonNull annotation alone does not stop a null argument
    // at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.restaurant_detail_top_layout, parent);
    // parent, not the inflate result, is the root handed to bind, and it is kept uncast.
    return bind(parent);
  }

  @NonNull
  public static RestaurantDetailTopLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title_bar_card_view;
      RestaurantTitleBarView titleBarCardView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarCardView == null) {
        break missingId;
      }

      return new RestaurantDetailTopLayoutBinding(rootView, titleBarCardView);
    }
    // Reached only when title_bar_card_view is absent, since it is the one required view; the
    // message then carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

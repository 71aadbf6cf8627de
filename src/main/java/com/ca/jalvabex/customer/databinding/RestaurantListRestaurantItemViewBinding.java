/*
 * Binds a layout whose root must be a RestaurantItemViewV2 and exposes only that root through
 * getRoot. The one-argument inflate passes a null parent and no attach to the three-argument one,
 * which inflates and calls bind; bind rejects null and casts the root.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.p_main.home.ch.adapter.widgets.card.RestaurantItemViewV2;

public final class RestaurantListRestaurantItemViewBinding implements ViewBinding {
  @NonNull
  private final RestaurantItemViewV2 rootView;

  private RestaurantListRestaurantItemViewBinding(@NonNull RestaurantItemViewV2 rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RestaurantItemViewV2 getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantListRestaurantItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantListRestaurantItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument is false here; when attachToParent is set, the view is added by hand
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.restaurant_list_restaurant_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantListRestaurantItemViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated or passed root is another view type.
    return new RestaurantListRestaurantItemViewBinding((RestaurantItemViewV2) rootView);
  }
}

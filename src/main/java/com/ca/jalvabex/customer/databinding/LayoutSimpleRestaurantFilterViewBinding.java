/*
 * Binds a FrameLayout root that holds two ViewStub children found by id. Both inflate overloads
 * inflate the resource, attach it only when asked, and pass it to bind. bind resolves the stubs in
 * a fixed order and throws as soon as one is absent, so it never returns a partly filled binding.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class LayoutSimpleRestaurantFilterViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewStub homeRestFilterStub;

  @NonNull
  public final ViewStub restaurantFilterWidgetStub;

  private LayoutSimpleRestaurantFilterViewBinding(@NonNull FrameLayout rootView,
      @NonNull ViewStub homeRestFilterStub, @NonNull ViewStub restaurantFilterWidgetStub) {
    this.rootView = rootView;
    this.homeRestFilterStub = homeRestFilterStub;
    this.restaurantFilterWidgetStub = restaurantFilterWidgetStub;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSimpleRestaurantFilterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSimpleRestaurantFilterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_simple_restaurant_filter_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSimpleRestaurantFilterViewBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when a lookup returns null and the block is left, id
    // still names the missing view. For example, it holds R.id.restaurant_filter_widget_stub if
    // only the first stub was found.
    missingId: {
      id = R.id.home_rest_filter_stub;
      ViewStub homeRestFilterStub = ViewBindings.findChildViewById(rootView, id);
      if (homeRestFilterStub == null) {
        break missingId;
      }

      id = R.id.restaurant_filter_widget_stub;
      ViewStub restaurantFilterWidgetStub = ViewBindings.findChildViewById(rootView, id);
      if (restaurantFilterWidgetStub == null) {
        break missingId;
      }

      return new LayoutSimpleRestaurantFilterViewBinding((FrameLayout) rootView, homeRestFilterStub,
          restaurantFilterWidgetStub);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception message
    // reads as a name and not a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

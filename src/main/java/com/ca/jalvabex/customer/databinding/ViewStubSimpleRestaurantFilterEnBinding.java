/*
 * Inflates or wraps a layout whose root is a RestaurantFilterWidget and exposes only that root.
 * The inflate overloads inflate detached, optionally attach to parent and call bind, which checks
 * for null and casts.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.restaurants.view.widgets.RestaurantFilterWidget;

public final class ViewStubSimpleRestaurantFilterEnBinding implements ViewBinding {
  @NonNull
  private final RestaurantFilterWidget rootView;

  private ViewStubSimpleRestaurantFilterEnBinding(@NonNull RestaurantFilterWidget rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RestaurantFilterWidget getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStubSimpleRestaurantFilterEnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStubSimpleRestaurantFilterEnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so this layout's root reaches bind; a null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.view_stub_simple_restaurant_filter_en, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStubSimpleRestaurantFilterEnBinding bind(@NonNull View rootView) {
    // A null argument fails here with the message rootView despite the non-null annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast is the only check on the view's type; a root of another class throws
    // ClassCastException.
    return new ViewStubSimpleRestaurantFilterEnBinding((RestaurantFilterWidget) rootView);
  }
}

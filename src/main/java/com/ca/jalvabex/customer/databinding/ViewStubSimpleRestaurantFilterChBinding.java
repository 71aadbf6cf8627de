/*
 * Inflates or wraps a layout whose root is a RestaurantShortcutFilterView and exposes only that
 * root. The inflate overloads inflate detached, optionally attach to parent and pass the root to
 * bind, which rejects null and casts.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.p_main.home.ch.adapter.widgets.RestaurantShortcutFilterView;

public final class ViewStubSimpleRestaurantFilterChBinding implements ViewBinding {
  @NonNull
  private final RestaurantShortcutFilterView rootView;

  private ViewStubSimpleRestaurantFilterChBinding(@NonNull RestaurantShortcutFilterView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RestaurantShortcutFilterView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStubSimpleRestaurantFilterChBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStubSimpleRestaurantFilterChBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is manual, so attachToParent true with
    // a null parent throws.
    View root = inflater.inflate(R.layout.view_stub_simple_restaurant_filter_ch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStubSimpleRestaurantFilterChBinding bind(@NonNull View rootView) {
    // Null is rejected here with the message rootView before any cast is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookups exist, so the only failure left is ClassCastException for a root of another
    // class.
    return new ViewStubSimpleRestaurantFilterChBinding((RestaurantShortcutFilterView) rootView);
  }
}

/*
 * Binds the restaurant_publicize_tag_item_layout layout, whose whole tree is one AppCompatTextView
 * from the common widgets package. Because of that, the root and the only field refer to the same
 * object, and bind does a cast instead of a child lookup.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class RestaurantPublicizeTagItemLayoutBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  /**
   * Same instance as rootView, so a change made through either reference affects the one text
   * view.
   */
  @NonNull
  public final AppCompatTextView tvDiscount;

  private RestaurantPublicizeTagItemLayoutBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvDiscount) {
    this.rootView = rootView;
    this.tvDiscount = tvDiscount;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantPublicizeTagItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantPublicizeTagItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.restaurant_publicize_tag_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantPublicizeTagItemLayoutBinding bind(@NonNull View rootView) {
    // Casting null would succeed and produce a binding with null fields, so a null root is
    // rejected up front with a named exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here.
    AppCompatTextView view = (AppCompatTextView) rootView;
    return new RestaurantPublicizeTagItemLayoutBinding(view, view);
  }
}

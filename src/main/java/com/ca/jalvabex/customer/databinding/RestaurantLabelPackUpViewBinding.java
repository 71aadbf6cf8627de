/*
 * Binds a layout whose root is itself a MaterialTagFlowLayout, so rootView and
 * restaurantItemTagFlowPackUp are the same object. The inflate overloads inflate the layout
 * detached, add it to a parent only when asked, and bind the result. bind only checks for null and
 * casts.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ca.jalvabex.android.widgets.flowlayout.MaterialTagFlowLayout;

import com.ca.jalvabex.customer.R;

public final class RestaurantLabelPackUpViewBinding implements ViewBinding {
  @NonNull
  private final MaterialTagFlowLayout rootView;

  @NonNull
  public final MaterialTagFlowLayout restaurantItemTagFlowPackUp;

  private RestaurantLabelPackUpViewBinding(@NonNull MaterialTagFlowLayout rootView,
      @NonNull MaterialTagFlowLayout restaurantItemTagFlowPackUp) {
    this.rootView = rootView;
    this.restaurantItemTagFlowPackUp = restaurantItemTagFlowPackUp;
  }

  @Override
  @NonNull
  public MaterialTagFlowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantLabelPackUpViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantLabelPackUpViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the inflater returns the new root, while parent still supplies
    // layout params. If attachToParent is true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.restaurant_label_pack_up_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantLabelPackUpViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a MaterialTagFlowLayout.
    MaterialTagFlowLayout restaurantItemTagFlowPackUp = (MaterialTagFlowLayout) rootView;

    return new RestaurantLabelPackUpViewBinding((MaterialTagFlowLayout) rootView, restaurantItemTagFlowPackUp);
  }
}

/*
 * Wraps a layout whose root is a single AppCompatTextView and gives typed access to it; both
 * inflate overloads end in bind, so every instance holds exactly the root that was inflated or
 * passed in.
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

public final class RestaurantPhotoFilterTagFlowItemLayoutBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  private RestaurantPhotoFilterTagFlowItemLayoutBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantPhotoFilterTagFlowItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantPhotoFilterTagFlowItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachment off lets the parent supply layout params for the root;
    // attachment happens in the next step, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.restaurant_photo_filter_tag_flow_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantPhotoFilterTagFlowItemLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the only view, so there is no child lookup; a root of any other class fails here
    // with ClassCastException.
    return new RestaurantPhotoFilterTagFlowItemLayoutBinding((AppCompatTextView) rootView);
  }
}

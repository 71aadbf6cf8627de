/*
 * Wraps the category item layout, whose root is itself a single GlideImageView with no child views
 * to look up. inflate builds R.layout.common_restaurant_information_category_item_layout, adds it
 * to parent if asked, and passes the root to bind, which only checks for null and casts.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ca.jalvabex.android.widgets.image.GlideImageView;

import com.ca.jalvabex.customer.R;

public final class CommonRestaurantInformationCategoryItemLayoutBinding implements ViewBinding {
  @NonNull
  private final GlideImageView rootView;

  private CommonRestaurantInformationCategoryItemLayoutBinding(@NonNull GlideImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public GlideImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonRestaurantInformationCategoryItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonRestaurantInformationCategoryItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attachToParent true with a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.common_restaurant_information_category_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonRestaurantInformationCategoryItemLayoutBinding bind(@NonNull View rootView) {
    // bind rejects null explicitly despite the annotation. The cast below throws
    // ClassCastException when the view is not a GlideImageView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CommonRestaurantInformationCategoryItemLayoutBinding((GlideImageView) rootView);
  }
}

/*
 * Wraps a layout whose root is itself a GlideImageViewCompat, so no child lookup is needed. bind
 * checks for null, casts the view and stores it as both the root and ivRestaurantPhoto.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.ca.jalvabex.customer.R;

public final class EnRestaurantNormalImgViewLayoutBinding implements ViewBinding {
  private final GlideImageViewCompat rootView;

  /**
   * Same object as rootView; both fields point at the one inflated view.
   */
  public final GlideImageViewCompat ivRestaurantPhoto;

  private EnRestaurantNormalImgViewLayoutBinding(GlideImageViewCompat rootView,
      GlideImageViewCompat ivRestaurantPhoto) {
    this.rootView = rootView;
    this.ivRestaurantPhoto = ivRestaurantPhoto;
  }

  @Override
  public GlideImageViewCompat getRoot() {
    return rootView;
  }

  public static EnRestaurantNormalImgViewLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static EnRestaurantNormalImgViewLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; the view is attached below only when attachToParent
    // is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.en_restaurant_normal_img_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static EnRestaurantNormalImgViewLayoutBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not a GlideImageViewCompat.
    GlideImageViewCompat ivRestaurantPhoto = (GlideImageViewCompat) rootView;

    return new EnRestaurantNormalImgViewLayoutBinding((GlideImageViewCompat) rootView,
        ivRestaurantPhoto);
  }
}

/*
 * Binds the restaurant_review_in_store_picture_item_layout layout: a ConstraintLayout root that
 * holds one GlideImageViewCompat found by ID. inflate creates the tree and passes it to bind,
 * which either returns the binding or throws when the image view is absent.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.ca.jalvabex.customer.R;

public final class RestaurantReviewInStorePictureItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GlideImageViewCompat ivReviewPhoto;

  private RestaurantReviewInStorePictureItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull GlideImageViewCompat ivReviewPhoto) {
    this.rootView = rootView;
    this.ivReviewPhoto = ivReviewPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantReviewInStorePictureItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantReviewInStorePictureItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the attach, if requested, happens only in
    // the branch below.
    View root = inflater.inflate(R.layout.restaurant_review_in_store_picture_item_layout, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantReviewInStorePictureItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // With a single lookup this block has one exit, so a failure can only report iv_review_photo.
    missingId: {
      id = R.id.iv_review_photo;
      GlideImageViewCompat ivReviewPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivReviewPhoto == null) {
        break missingId;
      }

      // The unchecked cast requires a ConstraintLayout root; a root of another class throws
      // ClassCastException here.
      return new RestaurantReviewInStorePictureItemLayoutBinding((ConstraintLayout) rootView,
          ivReviewPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

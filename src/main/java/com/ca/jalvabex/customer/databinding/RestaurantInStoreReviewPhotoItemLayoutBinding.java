/*
 * Binds a photo item layout whose root must be a ConstraintLayout holding one required
 * GlideImageViewCompat with id iv_photo. The inflate methods create the view tree and pass its
 * root to bind. bind finds the image view and builds the binding, or throws an exception naming
 * the missing id.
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

public final class RestaurantInStoreReviewPhotoItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GlideImageViewCompat ivPhoto;

  private RestaurantInStoreReviewPhotoItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull GlideImageViewCompat ivPhoto) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantInStoreReviewPhotoItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantInStoreReviewPhotoItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent used only for layout params. addView below attaches the view
    // when asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.restaurant_in_store_review_photo_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantInStoreReviewPhotoItemLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that the error path can name the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.iv_photo;
      GlideImageViewCompat ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout; any other root makes this cast throw
      // ClassCastException.
      return new RestaurantInStoreReviewPhotoItemLayoutBinding((ConstraintLayout) rootView,
          ivPhoto);
    }
    // Reached only through the break above, so id is R.id.iv_photo and the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

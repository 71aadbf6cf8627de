/*
 * Binds a layout with a ConstraintLayout root and one required GlideImageView descendant. inflate
 * loads the layout and hands its root to bind. bind looks the image up by id and throws with the
 * resource name if it is absent, so photoImage is never null on a constructed instance.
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

import ca.jalvabex.android.widgets.image.GlideImageView;

import com.ca.jalvabex.customer.R;

public final class RestaurantPhotoWidgetLayoutImageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GlideImageView photoImage;

  private RestaurantPhotoWidgetLayoutImageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull GlideImageView photoImage) {
    this.rootView = rootView;
    this.photoImage = photoImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantPhotoWidgetLayoutImageItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantPhotoWidgetLayoutImageItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching is done separately, so a
    // null parent is allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.restaurant_photo_widget_layout_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantPhotoWidgetLayoutImageItemBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id for the error message.
    int id;
    // With a single lookup, a break here can only mean photo_image was not found, and the message
    // names it.
    missingId: {
      id = R.id.photo_image;
      GlideImageView photoImage = ViewBindings.findChildViewById(rootView, id);
      if (photoImage == null) {
        break missingId;
      }

      // The root is cast only after the child is found; a non-ConstraintLayout root throws
      // ClassCastException.
      return new RestaurantPhotoWidgetLayoutImageItemBinding((ConstraintLayout) rootView,
          photoImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

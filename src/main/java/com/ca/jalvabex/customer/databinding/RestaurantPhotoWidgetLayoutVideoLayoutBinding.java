/*
 * Binds a layout with a ConstraintLayout root holding two ViewStubs, and exposes the stubs so
 * callers can inflate one of them on demand. inflate loads the layout and calls bind, which finds
 * both stubs by id and throws with the resource name of the first one missing. The binding must be
 * made before either stub is inflated, since ViewStub.inflate removes the stub from its parent.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class RestaurantPhotoWidgetLayoutVideoLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the stub itself; after it is inflated the stub is no longer in the hierarchy, so callers
   * should keep the view that ViewStub.inflate returns.
   */
  @NonNull
  public final ViewStub vsImage;

  @NonNull
  public final ViewStub vsVideo;

  private RestaurantPhotoWidgetLayoutVideoLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewStub vsImage, @NonNull ViewStub vsVideo) {
    this.rootView = rootView;
    this.vsImage = vsImage;
    this.vsVideo = vsVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantPhotoWidgetLayoutVideoLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantPhotoWidgetLayoutVideoLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.restaurant_photo_widget_layout_video_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantPhotoWidgetLayoutVideoLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    // vs_image is checked before vs_video, so if both are missing the message names vs_image.
    missingId: {
      id = R.id.vs_image;
      ViewStub vsImage = ViewBindings.findChildViewById(rootView, id);
      if (vsImage == null) {
        break missingId;
      }

      id = R.id.vs_video;
      ViewStub vsVideo = ViewBindings.findChildViewById(rootView, id);
      if (vsVideo == null) {
        break missingId;
      }

      // Both stubs are non-null here; the root cast throws ClassCastException if the layout's root
      // is not a ConstraintLayout.
      return new RestaurantPhotoWidgetLayoutVideoLayoutBinding((ConstraintLayout) rootView, vsImage,
          vsVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

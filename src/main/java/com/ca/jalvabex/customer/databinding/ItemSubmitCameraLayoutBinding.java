/*
 * Binds the camera tile used in the photo-submission layout: a ConstraintLayout root holding a
 * single required ImageView. inflate creates the tree and bind resolves the ImageView, returning
 * the holder or throwing with the missing id's resource name. Callers reach the image through the
 * public field and the container through getRoot.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class ItemSubmitCameraLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView submitPhotosCamera;

  private ItemSubmitCameraLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView submitPhotosCamera) {
    this.rootView = rootView;
    this.submitPhotosCamera = submitPhotosCamera;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubmitCameraLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubmitCameraLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent may be null only when attachToParent is false, because the parent is dereferenced
    // for addView.
    View root = inflater.inflate(R.layout.item_submit_camera_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubmitCameraLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id reported in the exception.
    int id;
    missingId: {
      id = R.id.submit_photos_camera;
      // This is the only lookup, so when the exception is thrown, id always names
      // submit_photos_camera.
      ImageView submitPhotosCamera = ViewBindings.findChildViewById(rootView, id);
      if (submitPhotosCamera == null) {
        break missingId;
      }

      // The root cast happens only after the lookup succeeds, so a missing camera view is reported
      // first even when the root is also of the wrong class.
      return new ItemSubmitCameraLayoutBinding((ConstraintLayout) rootView, submitPhotosCamera);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

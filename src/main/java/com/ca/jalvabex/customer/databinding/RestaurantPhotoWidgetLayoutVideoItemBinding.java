/*
 * Binds a layout with a ConstraintLayout root and one required FTVideoView descendant. Both
 * inflate overloads funnel into bind, which finds the video view by id and throws with its
 * resource name when it is missing. A returned binding therefore always has a non-null videoView
 * inside the same root that getRoot returns.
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

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.video.FTVideoView;

public final class RestaurantPhotoWidgetLayoutVideoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FTVideoView videoView;

  private RestaurantPhotoWidgetLayoutVideoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FTVideoView videoView) {
    this.rootView = rootView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantPhotoWidgetLayoutVideoItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantPhotoWidgetLayoutVideoItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with the parent's layout params but not attached; the addView that
    // follows needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.restaurant_photo_widget_layout_video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantPhotoWidgetLayoutVideoItemBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id for the error message.
    int id;
    // There is only one lookup, so the id reported after a break is always video_view.
    missingId: {
      id = R.id.video_view;
      FTVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Cast after the lookup; a root that is not a ConstraintLayout fails with ClassCastException
      // rather than the missing-view error.
      return new RestaurantPhotoWidgetLayoutVideoItemBinding((ConstraintLayout) rootView, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the tag item layout, a ConstraintLayout root holding a GlideImageView icon and a TextView
 * tag, to final fields. inflate builds the tree and passes its root to bind. bind looks up the
 * icon, then the tag, and throws NullPointerException naming the first id not found. A successful
 * bind always yields both views, taken from the same inflated tree.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageView;

import com.ca.jalvabex.customer.R;

public final class PursuitLandingRestaurantListTagItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GlideImageView leftIcon;

  @NonNull
  public final TextView tagView;

  private PursuitLandingRestaurantListTagItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull GlideImageView leftIcon, @NonNull TextView tagView) {
    this.rootView = rootView;
    this.leftIcon = leftIcon;
    this.tagView = tagView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PursuitLandingRestaurantListTagItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PursuitLandingRestaurantListTagItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching happens below, and only when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.pursuit_landing_restaurant_list_tag_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PursuitLandingRestaurantListTagItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // The lookups search rootView's descendants only, never the root itself; a break leaves id on
    // the view that was not found.
    missingId: {
      // This id is written in camel case, unlike tag_view, so a failure here reports the entry
      // name leftIcon.
      id = R.id.leftIcon;
      GlideImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.tag_view;
      TextView tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new PursuitLandingRestaurantListTagItemLayoutBinding((ConstraintLayout) rootView,
          leftIcon, tagView);
    }
    // Example: the icon is found but tag_view is not, so id is R.id.tag_view and the message ends
    // with a name such as <package>:id/tag_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

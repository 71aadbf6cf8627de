/*
 * Gives typed access to the simple restaurant landing layout: its content section, an error panel
 * and the image inside that panel. inflate builds the tree from the layout resource and passes it
 * to bind. bind looks up every required child by id, binds the content section through its own
 * binding class, and only then creates the instance; if any child is missing, it throws a
 * NullPointerException carrying that id's resource name.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class SimpleRestaurantLandingActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RestaurantLandingContentLayoutBinding contentView;

  @NonNull
  public final ImageView errorBackIv;

  @NonNull
  public final RelativeLayout errorView;

  /**
   * Private, so an instance exists only after bind has found every child non-null.
   */
  private SimpleRestaurantLandingActivityLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull RestaurantLandingContentLayoutBinding contentView, @NonNull ImageView errorBackIv,
      @NonNull RelativeLayout errorView) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.errorBackIv = errorBackIv;
    this.errorView = errorView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleRestaurantLandingActivityLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleRestaurantLandingActivityLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout attributes become the parent's LayoutParams, while
    // false makes inflate return the layout's own root rather than parent, which bind needs as its
    // search root; attaching is left to the next step.
    View root = inflater.inflate(R.layout.simple_restaurant_landing_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleRestaurantLandingActivityLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the first missing one.
    int id;
    missingId: {
      id = R.id.content_view;
      View contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }
      // The content section is bound right after it is found, so a child missing inside it fails
      // here, before error_back_iv and error_view are looked up.
      RestaurantLandingContentLayoutBinding binding_contentView = RestaurantLandingContentLayoutBinding.bind(contentView);

      id = R.id.error_back_iv;
      ImageView errorBackIv = ViewBindings.findChildViewById(rootView, id);
      if (errorBackIv == null) {
        break missingId;
      }

      id = R.id.error_view;
      RelativeLayout errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      // The layout's root must be a FrameLayout, or this cast throws ClassCastException.
      return new SimpleRestaurantLandingActivityLayoutBinding((FrameLayout) rootView, binding_contentView,
          errorBackIv, errorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

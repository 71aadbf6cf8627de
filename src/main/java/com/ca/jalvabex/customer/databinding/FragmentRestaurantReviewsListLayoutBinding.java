/*
 * Wraps the fragment_restaurant_reviews_list_layout tree, rooted at a ConstraintLayout, and
 * exposes its ceiling FrameLayout and reviews RecyclerView as final fields. inflate builds the
 * tree and delegates to bind, which finds both children once and throws if either is absent.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class FragmentRestaurantReviewsListLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flCeilingContainer;

  @NonNull
  public final RecyclerView rvReviewsList;

  private FragmentRestaurantReviewsListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flCeilingContainer, @NonNull RecyclerView rvReviewsList) {
    this.rootView = rootView;
    this.flCeilingContainer = flCeilingContainer;
    this.rvReviewsList = rvReviewsList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRestaurantReviewsListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root comes back detached and the caller must
    // add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRestaurantReviewsListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so that layout params from the XML root are resolved against it.
    // attachToRoot false makes the inflater return this layout's root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_restaurant_reviews_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRestaurantReviewsListLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // fl_ceiling_container is looked up first, so when both views are missing the error names it
    // rather than rv_reviews_list.
    missingId: {
      id = R.id.fl_ceiling_container;
      FrameLayout flCeilingContainer = ViewBindings.findChildViewById(rootView, id);
      if (flCeilingContainer == null) {
        break missingId;
      }

      id = R.id.rv_reviews_list;
      RecyclerView rvReviewsList = ViewBindings.findChildViewById(rootView, id);
      if (rvReviewsList == null) {
        break missingId;
      }

      return new FragmentRestaurantReviewsListLayoutBinding((ConstraintLayout) rootView,
          flCeilingContainer, rvReviewsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

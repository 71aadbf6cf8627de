/*
 * Binds the skeleton view layout, whose ConstraintLayout root holds one required LinearLayout
 * child. Both inflate overloads inflate the layout and delegate to bind. bind looks up the child
 * and throws if it is absent, so a returned binding always has a non-null topView.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class PursuitLandingSkeletonViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout topView;

  private PursuitLandingSkeletonViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout topView) {
    this.rootView = rootView;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PursuitLandingSkeletonViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PursuitLandingSkeletonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching happens separately through addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pursuit_landing_skeleton_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PursuitLandingSkeletonViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.top_view;
      // When top_view is missing, the block is left with id still holding that id, and the
      // exception below names it.
      LinearLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      return new PursuitLandingSkeletonViewBinding((ConstraintLayout) rootView, topView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

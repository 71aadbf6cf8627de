/*
 * Wraps the short-cuts route layout. Its only bound view is the ConstraintLayout root, so bind
 * does no child lookups and just checks and casts the root it is given.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ca.jalvabex.customer.R;

public final class ActivityShortCutsRouteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityShortCutsRouteBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShortCutsRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShortCutsRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_short_cuts_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShortCutsRouteBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so this explicit check is what stops a null. It throws
    // at once with the message "rootView" rather than failing at a later call.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ConstraintLayout.
    return new ActivityShortCutsRouteBinding((ConstraintLayout) rootView);
  }
}

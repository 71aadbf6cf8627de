/*
 * Holds the ConstraintLayout root of sideslip_bg_view and exposes nothing else. The one-argument
 * inflate creates a detached view; the three-argument one can add it to a parent; both pass
 * through bind, which checks for null and casts.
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

public final class SideslipBgViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private SideslipBgViewBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SideslipBgViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SideslipBgViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params at this step; when attachToParent is true, parent must
    // be non-null or addView throws.
    View root = inflater.inflate(R.layout.sideslip_bg_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SideslipBgViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout fails here with ClassCastException.
    return new SideslipBgViewBinding((ConstraintLayout) rootView);
  }
}

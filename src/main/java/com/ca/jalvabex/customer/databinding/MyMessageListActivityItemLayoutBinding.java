/*
 * Wraps the root of my_message_list_activity_item_layout as a ConstraintLayout; no child views are
 * bound, so the binding gives access to the root alone.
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

public final class MyMessageListActivityItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private MyMessageListActivityItemLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyMessageListActivityItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyMessageListActivityItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_message_list_activity_item_layout, parent, false);
    if (attachToParent) {
      // A non-null parent is required when attachToParent is true; otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyMessageListActivityItemLayoutBinding bind(@NonNull View rootView) {
    // No child lookups run here that would fail on null, and casting null succeeds, so without
    // this check a null root would produce a binding whose getRoot() returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a ConstraintLayout.
    return new MyMessageListActivityItemLayoutBinding((ConstraintLayout) rootView);
  }
}

/*
 * Gives typed access to activity_mine_layout, whose root FrameLayout is itself the mine container.
 * bind therefore needs no child lookup, and both fields point at the same view; inflate creates
 * the layout and hands it to bind.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ca.jalvabex.customer.R;

public final class ActivityMineLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout mineContainer;

  private ActivityMineLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout mineContainer) {
    this.rootView = rootView;
    this.mineContainer = mineContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mine_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineLayoutBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, so this check turns a null argument into
    // an exception that names rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This is a cast, not a lookup, so a root of another type throws ClassCastException here.
    FrameLayout mineContainer = (FrameLayout) rootView;

    return new ActivityMineLayoutBinding((FrameLayout) rootView, mineContainer);
  }
}

/*
 * Wraps the fragment_home_flutter_container_layout root, whose only exposed view is the root
 * ConstraintLayout itself, published under two fields. bind does no child lookups, so it cannot
 * fail on a missing id, only on a null or wrongly typed root.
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

public final class FragmentHomeFlutterContainerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same ConstraintLayout as rootView.
   */
  @NonNull
  public final ConstraintLayout flutterContainer;

  private FragmentHomeFlutterContainerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout flutterContainer) {
    this.rootView = rootView;
    this.flutterContainer = flutterContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeFlutterContainerLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeFlutterContainerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_flutter_container_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeFlutterContainerLayoutBinding bind(@NonNull View rootView) {
    // This explicit check makes a null root fail with a NullPointerException carrying the message
    // rootView, before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a ConstraintLayout.
    ConstraintLayout flutterContainer = (ConstraintLayout) rootView;

    return new FragmentHomeFlutterContainerLayoutBinding((ConstraintLayout) rootView,
        flutterContainer);
  }
}

/*
 * Gives typed access to activity_order_list_layout, whose FrameLayout root doubles as the order
 * list container. Both fields therefore hold the same view, and bind does no child search.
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

public final class ActivityOrderListLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout orderListContainer;

  private ActivityOrderListLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout orderListContainer) {
    this.rootView = rootView;
    this.orderListContainer = orderListContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root with no parent layout params, leaving the caller to decide where to
    // add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_order_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderListLayoutBinding bind(@NonNull View rootView) {
    // The check is explicit because the annotation alone does not stop a null at runtime, and the
    // message names the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast rather than looked up, so a layout whose root is not a FrameLayout fails
    // here with ClassCastException.
    FrameLayout orderListContainer = (FrameLayout) rootView;

    return new ActivityOrderListLayoutBinding((FrameLayout) rootView, orderListContainer);
  }
}

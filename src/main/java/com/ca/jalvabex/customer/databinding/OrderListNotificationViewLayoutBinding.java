/*
 * Binds a layout whose root view is a CustomNotificationTopView and exposes it through getRoot,
 * with no child fields. inflate inflates order_list_notification_view_layout, optionally attaches
 * it, then hands it to bind, which null-checks and casts the root.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.mainv2.view.notification.CustomNotificationTopView;

public final class OrderListNotificationViewLayoutBinding implements ViewBinding {
  @NonNull
  private final CustomNotificationTopView rootView;

  private OrderListNotificationViewLayoutBinding(@NonNull CustomNotificationTopView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CustomNotificationTopView getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderListNotificationViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderListNotificationViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_list_notification_view_layout, parent, false);
    // parent must be non-null when attachToParent is true. The inflate call above used false, so
    // the parent only provided layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderListNotificationViewLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class makes this cast throw ClassCastException. No child lookups are
    // needed because the root is the only bound view.
    return new OrderListNotificationViewLayoutBinding((CustomNotificationTopView) rootView);
  }
}

/*
 * Inflates or wraps a layout whose root is an OrderFloatView and exposes only that root. The
 * inflate overloads inflate detached, optionally attach to parent and call bind, which checks for
 * null and casts.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.p_order.main.widgets.OrderFloatView;

public final class ViewStubHomeBottomOrderFloatBinding implements ViewBinding {
  @NonNull
  private final OrderFloatView rootView;

  private ViewStubHomeBottomOrderFloatBinding(@NonNull OrderFloatView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public OrderFloatView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStubHomeBottomOrderFloatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStubHomeBottomOrderFloatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout root is returned; addView below then attaches it and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_stub_home_bottom_order_float, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStubHomeBottomOrderFloatBinding bind(@NonNull View rootView) {
    // A null argument stops here with the message rootView, even though the annotation marks it
    // non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another class throws ClassCastException.
    return new ViewStubHomeBottomOrderFloatBinding((OrderFloatView) rootView);
  }
}

/*
 * Inflates or wraps a layout whose root is a HomeBottomActivityView, with no child references. The
 * inflate overloads inflate detached, optionally attach to parent and pass the root to bind, which
 * only checks for null and casts.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.other.bottomview.view.HomeBottomActivityView;

public final class ViewStubHomeBottomActivityBinding implements ViewBinding {
  @NonNull
  private final HomeBottomActivityView rootView;

  private ViewStubHomeBottomActivityBinding(@NonNull HomeBottomActivityView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public HomeBottomActivityView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStubHomeBottomActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStubHomeBottomActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_stub_home_bottom_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStubHomeBottomActivityBinding bind(@NonNull View rootView) {
    // Explicit check so a null argument fails here with a named message even though the parameter
    // is annotated non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view class throws ClassCastException here.
    return new ViewStubHomeBottomActivityBinding((HomeBottomActivityView) rootView);
  }
}

/*
 * Inflates or wraps a layout whose root is a HomeBottomFloatView and exposes that same view under
 * a second field name. The inflate overloads inflate detached, optionally attach to parent and
 * call bind. bind checks for null, then casts the root once for each field.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.p_main.home.common.view.widgets.HomeBottomFloatView;

public final class ViewStubHomeBottomFloatBinding implements ViewBinding {
  @NonNull
  private final HomeBottomFloatView rootView;

  /**
   * Holds the same instance as rootView; bind does no child lookup for it.
   */
  @NonNull
  public final HomeBottomFloatView homeBottomFloatContent;

  private ViewStubHomeBottomFloatBinding(@NonNull HomeBottomFloatView rootView,
      @NonNull HomeBottomFloatView homeBottomFloatContent) {
    this.rootView = rootView;
    this.homeBottomFloatContent = homeBottomFloatContent;
  }

  @Override
  @NonNull
  public HomeBottomFloatView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStubHomeBottomFloatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStubHomeBottomFloatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToParent true with a null parent throws on
    // addView below.
    View root = inflater.inflate(R.layout.view_stub_home_bottom_float, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStubHomeBottomFloatBinding bind(@NonNull View rootView) {
    // A null argument fails here with the message rootView instead of later at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Because the content view is the root itself, it can never be reported missing; a wrong root
    // class throws ClassCastException here.
    HomeBottomFloatView homeBottomFloatContent = (HomeBottomFloatView) rootView;

    return new ViewStubHomeBottomFloatBinding((HomeBottomFloatView) rootView, homeBottomFloatContent
        );
  }
}

/*
 * Binds the two children of activity_authentication, a toolbar and a frame container, to typed
 * fields on a LinearLayout root. The inflate overloads build the layout and pass its root to bind.
 * bind finds cus_title and then fl_authentication, and only then calls the private constructor.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.toolbar.CusToolBar;

import com.ca.jalvabex.customer.R;

public final class ActivityAuthenticationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CusToolBar cusTitle;

  @NonNull
  public final FrameLayout flAuthentication;

  private ActivityAuthenticationBinding(@NonNull LinearLayout rootView,
      @NonNull CusToolBar cusTitle, @NonNull FrameLayout flAuthentication) {
    this.rootView = rootView;
    this.cusTitle = cusTitle;
    this.flAuthentication = flAuthentication;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root; attaching, when asked for, is
    // done by addView below.
    View root = inflater.inflate(R.layout.activity_authentication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthenticationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cus_title;
      CusToolBar cusTitle = ViewBindings.findChildViewById(rootView, id);
      if (cusTitle == null) {
        break missingId;
      }

      id = R.id.fl_authentication;
      FrameLayout flAuthentication = ViewBindings.findChildViewById(rootView, id);
      if (flAuthentication == null) {
        break missingId;
      }

      // The cast means the layout root must be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityAuthenticationBinding((LinearLayout) rootView, cusTitle, flAuthentication);
    }
    // Example: with cus_title found but fl_authentication absent, id holds R.id.fl_authentication
    // here, so that is the name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

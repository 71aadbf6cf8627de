/*
 * Gives typed access to the activity_webview layout: a RelativeLayout root with a toolbar, a
 * Lottie animation view and a FrameLayout container. inflate builds the tree and hands it to bind.
 * bind requires the toolbar, the animation view and the container by id, and takes rlWebview from
 * the root itself. A missing id ends in a NullPointerException that names it.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.widget.CusToolBar;

public final class ActivityWebviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed with the CusToolBar imported from the customer widget package, so the view under
   * cus_title must be of that class for the lookup's result to be assigned.
   */
  @NonNull
  public final CusToolBar cusTitle;

  @NonNull
  public final LottieAnimationView lottieH5;

  @NonNull
  public final RelativeLayout rlWebview;

  @NonNull
  public final FrameLayout webviewRootFl;

  private ActivityWebviewBinding(@NonNull RelativeLayout rootView, @NonNull CusToolBar cusTitle,
      @NonNull LottieAnimationView lottieH5, @NonNull RelativeLayout rlWebview,
      @NonNull FrameLayout webviewRootFl) {
    this.rootView = rootView;
    this.cusTitle = cusTitle;
    this.lottieH5 = lottieH5;
    this.rlWebview = rlWebview;
    this.webviewRootFl = webviewRootFl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below by hand, so a call with attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.cus_title;
      CusToolBar cusTitle = ViewBindings.findChildViewById(rootView, id);
      if (cusTitle == null) {
        break missingId;
      }

      id = R.id.lottie_h5;
      LottieAnimationView lottieH5 = ViewBindings.findChildViewById(rootView, id);
      if (lottieH5 == null) {
        break missingId;
      }

      // The root is the rlWebview view, so it is cast rather than looked up. A non-RelativeLayout
      // root throws ClassCastException here, after cus_title and lottie_h5 have been found.
      RelativeLayout rlWebview = (RelativeLayout) rootView;

      id = R.id.webview_root_fl;
      FrameLayout webviewRootFl = ViewBindings.findChildViewById(rootView, id);
      if (webviewRootFl == null) {
        break missingId;
      }

      // rootView and rlWebview are passed as the same instance.
      return new ActivityWebviewBinding((RelativeLayout) rootView, cusTitle, lottieH5, rlWebview,
          webviewRootFl);
    }
    // id still names the lookup that broke out. The cast step before webview_root_fl leaves id
    // unchanged.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

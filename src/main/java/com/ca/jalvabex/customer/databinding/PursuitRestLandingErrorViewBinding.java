/*
 * Binds the server error view: a RelativeLayout root that also serves as serverErrorLayout, plus a
 * required back ImageView. inflate creates the tree and defers to bind. bind checks that the back
 * image exists before building the binding and otherwise throws with its resource name.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class PursuitRestLandingErrorViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView errorBackIv;

  @NonNull
  public final RelativeLayout serverErrorLayout;

  private PursuitRestLandingErrorViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView errorBackIv, @NonNull RelativeLayout serverErrorLayout) {
    this.rootView = rootView;
    this.errorBackIv = errorBackIv;
    this.serverErrorLayout = serverErrorLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PursuitRestLandingErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PursuitRestLandingErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params but is not attached to here. Attachment is left to addView, so
    // the returned view is the inflated root, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.pursuit_rest_landing_error_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PursuitRestLandingErrorViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.error_back_iv;
      ImageView errorBackIv = ViewBindings.findChildViewById(rootView, id);
      if (errorBackIv == null) {
        break missingId;
      }

      // serverErrorLayout is the root cast, not a child lookup, so it and getRoot() are the same
      // object. The cast happens only after the back image was found, and a root of another class
      // throws ClassCastException.
      RelativeLayout serverErrorLayout = (RelativeLayout) rootView;

      return new PursuitRestLandingErrorViewBinding((RelativeLayout) rootView, errorBackIv,
          serverErrorLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

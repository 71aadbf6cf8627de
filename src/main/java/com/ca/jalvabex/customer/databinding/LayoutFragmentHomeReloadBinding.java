/*
 * Wraps layout_fragment_home_reload, a LinearLayout root with one TextView, giving callers a typed
 * handle on that text. inflate delegates to bind, which finds the TextView by id. It then builds
 * the binding or throws a NullPointerException naming the missing id.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class LayoutFragmentHomeReloadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLoadAgainHome;

  private LayoutFragmentHomeReloadBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvLoadAgainHome) {
    this.rootView = rootView;
    this.tvLoadAgainHome = tvLoadAgainHome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentHomeReloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentHomeReloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done by addView when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_fragment_home_reload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentHomeReloadBinding bind(@NonNull View rootView) {
    int id;
    // With one child to check, the break can only come from tv_load_again_home, so that is the id
    // reported below. A root that is not a LinearLayout fails at the cast instead.
    missingId: {
      id = R.id.tv_load_again_home;
      TextView tvLoadAgainHome = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadAgainHome == null) {
        break missingId;
      }

      return new LayoutFragmentHomeReloadBinding((LinearLayout) rootView, tvLoadAgainHome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

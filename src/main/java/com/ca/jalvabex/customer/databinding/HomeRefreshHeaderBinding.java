/*
 * Wraps the home_refresh_header layout, a FrameLayout root holding one LottieAnimationView, so
 * callers get that view as a typed field. inflate creates the tree and passes its root to bind,
 * which fails with a NullPointerException naming lott_home_refresh_header if that view is absent.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ca.jalvabex.customer.R;

public final class HomeRefreshHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView lottHomeRefreshHeader;

  private HomeRefreshHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView lottHomeRefreshHeader) {
    this.rootView = rootView;
    this.lottHomeRefreshHeader = lottHomeRefreshHeader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root is returned detached, with no layout parameters taken
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_refresh_header, parent, false);
    // A true attachToParent needs a non-null parent because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeRefreshHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lott_home_refresh_header;
      LottieAnimationView lottHomeRefreshHeader = ViewBindings.findChildViewById(rootView, id);
      if (lottHomeRefreshHeader == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other type fails this cast.
      return new HomeRefreshHeaderBinding((FrameLayout) rootView, lottHomeRefreshHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the landing end view, a RelativeLayout root that contains a back ImageView. inflate builds
 * the layout and hands its root to bind, which checks for the back image before constructing the
 * binding. The root is exposed twice, as getRoot() and as activityEndLayout, and both refer to the
 * same RelativeLayout.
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

public final class PursuitRestLandingEndViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityEndLayout;

  @NonNull
  public final ImageView endBackIv;

  private PursuitRestLandingEndViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityEndLayout, @NonNull ImageView endBackIv) {
    this.rootView = rootView;
    this.activityEndLayout = activityEndLayout;
    this.endBackIv = endBackIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PursuitRestLandingEndViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PursuitRestLandingEndViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching returns the new root and gives it layout params
    // matched to parent. addView then attaches it, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.pursuit_rest_landing_end_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PursuitRestLandingEndViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself is this layout, so it is taken by casting rather than by searching the
      // root's children. A root that is not a RelativeLayout fails here with ClassCastException,
      // before any id is checked.
      RelativeLayout activityEndLayout = (RelativeLayout) rootView;

      id = R.id.end_back_iv;
      ImageView endBackIv = ViewBindings.findChildViewById(rootView, id);
      if (endBackIv == null) {
        break missingId;
      }

      return new PursuitRestLandingEndViewBinding((RelativeLayout) rootView, activityEndLayout,
          endBackIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

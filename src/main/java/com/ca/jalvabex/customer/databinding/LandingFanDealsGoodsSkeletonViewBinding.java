/*
 * Wraps landing_fan_deals_goods_skeleton_view, a ScrollView root holding one LinearLayout that
 * bind finds by ID. Both inflate methods end in bind, which throws a NullPointerException naming
 * top_view if that child is absent.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class LandingFanDealsGoodsSkeletonViewBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout topView;

  private LandingFanDealsGoodsSkeletonViewBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout topView) {
    this.rootView = rootView;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LandingFanDealsGoodsSkeletonViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandingFanDealsGoodsSkeletonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind receives the ScrollView itself. Attaching to parent is optional
    // and needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.landing_fan_deals_goods_skeleton_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandingFanDealsGoodsSkeletonViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.top_view;
      LinearLayout topView = ViewBindings.findChildViewById(rootView, id);
      // A missing top_view skips construction and falls to the exception below, with id still
      // holding R.id.top_view.
      if (topView == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the view given to bind is not a ScrollView.
      return new LandingFanDealsGoodsSkeletonViewBinding((ScrollView) rootView, topView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

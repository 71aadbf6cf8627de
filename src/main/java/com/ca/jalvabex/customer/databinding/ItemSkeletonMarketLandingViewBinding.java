/*
 * Binds item_skeleton_market_landing_view, resolving one required child, topView, under a
 * ConstraintLayout root. inflate hands the new root to bind, which looks up top_view and builds
 * the binding only if it is found. Otherwise bind throws a NullPointerException naming the id.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

/**
 * A view binding class for the item layout file item_skeleton_market_landing_view.xml.
 */
public final class ItemSkeletonMarketLandingViewBinding implements ViewBinding {
private final ConstraintLayout rootView;

public final LinearLayout topView;

private ItemSkeletonMarketLandingViewBinding(@NonNull ConstraintLayout rootView,
        @NonNull LinearLayout topView) {
    this.rootView = rootView;
    this.topView = topView;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static ItemSkeletonMarketLandingViewBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static ItemSkeletonMarketLandingViewBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  View root = inflater.inflate(R.layout.item_skeleton_market_landing_view, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ItemSkeletonMarketLandingViewBinding bind(@NonNull View rootView) {
  // id holds the looked-up view id so the error can name the missing view
  int id;
  // With a single lookup, breaking out of this block can only mean top_view was not found, so the
  // message below always names that id.
  missingId: {
    id = R.id.top_view;
    LinearLayout topView = ViewBindings.findChildViewById(rootView, id);
    if (topView == null) {
      break missingId;
    }

    // The root is cast only after the child is found, so a wrong root type is reported as
    // ClassCastException rather than as a missing view.
    return new ItemSkeletonMarketLandingViewBinding((ConstraintLayout) rootView, topView);
  }
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}

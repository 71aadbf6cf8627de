/*
 * Binds item_skeleton_restaurant_detail_bottom_view, holding its ConstraintLayout root and two
 * required plain-View children, skeletonBottom1 and skeletonBottom2. bind checks skeleton_bottom_1
 * before skeleton_bottom_2 and throws on the first one absent, so an instance exists only when
 * both were found.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

/**
 * A view binding class for the item layout file item_skeleton_restaurant_detail_bottom_view.xml.
 */
public final class ItemSkeletonRestaurantDetailBottomViewBinding implements ViewBinding {
private final ConstraintLayout rootView;

public final View skeletonBottom1;

public final View skeletonBottom2;

private ItemSkeletonRestaurantDetailBottomViewBinding(@NonNull ConstraintLayout rootView,
        @NonNull View skeletonBottom1, @NonNull View skeletonBottom2) {
    this.rootView = rootView;
    this.skeletonBottom1 = skeletonBottom1;
    this.skeletonBottom2 = skeletonBottom2;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static ItemSkeletonRestaurantDetailBottomViewBinding inflate(
    @NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static ItemSkeletonRestaurantDetailBottomViewBinding inflate(
    @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
  // attachToRoot is false so the inflater returns the new root, which bind needs. When parent is
  // given, it still supplies layout params for the root, and attaching is done separately just
  // below.
  View root = inflater.inflate(R.layout.item_skeleton_restaurant_detail_bottom_view, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ItemSkeletonRestaurantDetailBottomViewBinding bind(@NonNull View rootView) {
  // id holds the last looked-up view id so the error can name the missing view
  int id;
  // With both views missing, the break happens at skeleton_bottom_1, so the error names only that
  // id.
  missingId: {
    id = R.id.skeleton_bottom_1;
    View skeletonBottom1 = ViewBindings.findChildViewById(rootView, id);
    if (skeletonBottom1 == null) {
      break missingId;
    }

    id = R.id.skeleton_bottom_2;
    View skeletonBottom2 = ViewBindings.findChildViewById(rootView, id);
    if (skeletonBottom2 == null) {
      break missingId;
    }

    // The root is cast only after both children are found, so a root of another type throws
    // ClassCastException here rather than a missing-view error.
    return new ItemSkeletonRestaurantDetailBottomViewBinding((ConstraintLayout) rootView,
        skeletonBottom1, skeletonBottom2);
  }
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}

/*
 * Binds item_skeleton_member_restaurant, a ConstraintLayout root with four required children typed
 * as plain View, so callers get no widget-specific methods without a cast. bind looks the ids up
 * in declaration order, stops at the first missing one and throws with its resource name. The
 * constructor runs only when all four were found.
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
 * A view binding class for the item layout file item_skeleton_member_restaurant.xml.
 */
public final class ItemSkeletonMemberRestaurantBinding implements ViewBinding {
private final ConstraintLayout rootView;

public final View viewFlow;

public final View viewMember;

public final View viewRestaurant;

public final View viewRestaurantName;

private ItemSkeletonMemberRestaurantBinding(@NonNull ConstraintLayout rootView,
        @NonNull View viewFlow, @NonNull View viewMember, @NonNull View viewRestaurant,
        @NonNull View viewRestaurantName) {
    this.rootView = rootView;
    this.viewFlow = viewFlow;
    this.viewMember = viewMember;
    this.viewRestaurant = viewRestaurant;
    this.viewRestaurantName = viewRestaurantName;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static ItemSkeletonMemberRestaurantBinding inflate(@NonNull LayoutInflater inflater) {
  // With no parent, LayoutInflater has no container to build layout params from, so the root's
  // layout_ attributes are not applied until it is added somewhere.
  return inflate(inflater, null, false);
}

@NonNull
public static ItemSkeletonMemberRestaurantBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  View root = inflater.inflate(R.layout.item_skeleton_member_restaurant, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ItemSkeletonMemberRestaurantBinding bind(@NonNull View rootView) {
  // id holds the last looked-up view id so the error can name the missing view
  int id;
  // Lookups run in the order view_flow, view_member, view_restaurant, view_restaurant_name. If
  // both view_member and view_restaurant are missing, id still holds R.id.view_member at the
  // break, so only that one is reported.
  missingId: {
    id = R.id.view_flow;
    View viewFlow = ViewBindings.findChildViewById(rootView, id);
    if (viewFlow == null) {
      break missingId;
    }

    id = R.id.view_member;
    View viewMember = ViewBindings.findChildViewById(rootView, id);
    if (viewMember == null) {
      break missingId;
    }

    id = R.id.view_restaurant;
    View viewRestaurant = ViewBindings.findChildViewById(rootView, id);
    if (viewRestaurant == null) {
      break missingId;
    }

    id = R.id.view_restaurant_name;
    View viewRestaurantName = ViewBindings.findChildViewById(rootView, id);
    if (viewRestaurantName == null) {
      break missingId;
    }

    // The cast happens last, so a root that is not a ConstraintLayout throws ClassCastException
    // even though all four children were found.
    return new ItemSkeletonMemberRestaurantBinding((ConstraintLayout) rootView, viewFlow, viewMember,
        viewRestaurant, viewRestaurantName);
  }
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}

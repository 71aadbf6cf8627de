/*
 * Binds item_skeleton_member_user_view: three required plain-View children under a
 * ConstraintLayout root. Both inflate overloads pass the new root into bind, which resolves
 * view_admin, view_des_title and view_des_value in that order. The binding is constructed only
 * when all three exist.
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
 * A view binding class for the item layout file item_skeleton_member_user_view.xml.
 */
public final class ItemSkeletonMemberUserViewBinding implements ViewBinding {
private final ConstraintLayout rootView;

public final View viewAdmin;

public final View viewDesTitle;

public final View viewDesValue;

private ItemSkeletonMemberUserViewBinding(@NonNull ConstraintLayout rootView,
        @NonNull View viewAdmin, @NonNull View viewDesTitle, @NonNull View viewDesValue) {
    this.rootView = rootView;
    this.viewAdmin = viewAdmin;
    this.viewDesTitle = viewDesTitle;
    this.viewDesValue = viewDesValue;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static ItemSkeletonMemberUserViewBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static ItemSkeletonMemberUserViewBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  View root = inflater.inflate(R.layout.item_skeleton_member_user_view, parent, false);
  if (attachToParent) {
    // parent is dereferenced only when attachToParent is true, so a null parent is accepted with
    // false but throws with true.
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ItemSkeletonMemberUserViewBinding bind(@NonNull View rootView) {
  // id holds the last looked-up view id so the error can name the missing view
  int id;
  // A null from any lookup jumps past the return to the throw. Because id is set before each
  // lookup, a missing view_des_title leaves id at R.id.view_des_title, and view_des_value is never
  // looked up.
  missingId: {
    id = R.id.view_admin;
    View viewAdmin = ViewBindings.findChildViewById(rootView, id);
    if (viewAdmin == null) {
      break missingId;
    }

    id = R.id.view_des_title;
    View viewDesTitle = ViewBindings.findChildViewById(rootView, id);
    if (viewDesTitle == null) {
      break missingId;
    }

    id = R.id.view_des_value;
    View viewDesValue = ViewBindings.findChildViewById(rootView, id);
    if (viewDesValue == null) {
      break missingId;
    }

    return new ItemSkeletonMemberUserViewBinding((ConstraintLayout) rootView, viewAdmin,
        viewDesTitle, viewDesValue);
  }
  // The name comes from rootView's own resources, so the message reads as package:id/name for the
  // failing view. An id unknown to those resources throws Resources.NotFoundException instead.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}

/*
 * Binds the location_permission_view layout, whose ConstraintLayout root also serves as the
 * reminder container and holds a close button and an open-permission text view. Both inflation
 * paths end in bind. bind casts the root, finds the two children by id, and throws if either is
 * absent.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class LocationPermissionViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This refers to the same object as rootView. It is not looked up by id, so it can never be
   * reported missing.
   */
  @NonNull
  public final ConstraintLayout clRemindContainer;

  @NonNull
  public final AppCompatImageView closeBtn;

  @NonNull
  public final AppCompatTextView openPermissionTv;

  private LocationPermissionViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRemindContainer, @NonNull AppCompatImageView closeBtn,
      @NonNull AppCompatTextView openPermissionTv) {
    this.rootView = rootView;
    this.clRemindContainer = clRemindContainer;
    this.closeBtn = closeBtn;
    this.openPermissionTv = openPermissionTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationPermissionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationPermissionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.location_permission_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationPermissionViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout throws a
      // ClassCastException even when both children exist.
      ConstraintLayout clRemindContainer = (ConstraintLayout) rootView;

      // id is set before each lookup so the failure path can name it. If close_btn is found but
      // open_permission_tv is not, the message names open_permission_tv.
      id = R.id.close_btn;
      AppCompatImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.open_permission_tv;
      AppCompatTextView openPermissionTv = ViewBindings.findChildViewById(rootView, id);
      if (openPermissionTv == null) {
        break missingId;
      }

      return new LocationPermissionViewBinding((ConstraintLayout) rootView, clRemindContainer,
          closeBtn, openPermissionTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

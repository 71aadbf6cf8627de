/*
 * Binds a layout whose ConstraintLayout root contains one required HomeVipCardLayout. The inflate
 * overloads create the layout, add it to a parent when asked, and call bind. bind finds the card
 * view by id, and it either returns a binding holding both views or throws, naming the missing id.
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

import com.ca.jalvabex.android.vip.home.card.HomeVipCardLayout;
import com.ca.jalvabex.customer.R;

public final class RestaurantListModuleMemberTaskItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set only by bind after the lookup has succeeded, so it is never null.
   */
  @NonNull
  public final HomeVipCardLayout vMemberTaskStatusView;

  private RestaurantListModuleMemberTaskItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull HomeVipCardLayout vMemberTaskStatusView) {
    this.rootView = rootView;
    this.vMemberTaskStatusView = vMemberTaskStatusView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantListModuleMemberTaskItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, which leaves the root unattached and without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantListModuleMemberTaskItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching the root; the parent, when present, still
    // shapes its layout params.
    View root = inflater.inflate(R.layout.restaurant_list_module_member_task_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantListModuleMemberTaskItemLayoutBinding bind(@NonNull View rootView) {
    // The id is stored first so a missing view can be reported by resource name.
    int id;
    // The label lets a failed lookup jump past the return to the error code below.
    missingId: {
      id = R.id.v_member_task_status_view;
      HomeVipCardLayout vMemberTaskStatusView = ViewBindings.findChildViewById(rootView, id);
      if (vMemberTaskStatusView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of any other type throws
      // ClassCastException even when the card view was found.
      return new RestaurantListModuleMemberTaskItemLayoutBinding((ConstraintLayout) rootView,
          vMemberTaskStatusView);
    }
    // id holds the one lookup that failed, so the message names v_member_task_status_view in full
    // resource form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

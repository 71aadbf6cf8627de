/*
 * Wraps home_flow_member_task_item_view, whose root is a HomeVipCardLayout, returned typed from
 * getRoot. The parentless inflate passes null and false to the full overload. The full overload
 * inflates without attaching, adds to parent on request, and hands the view to bind for the null
 * check and cast.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ca.jalvabex.android.vip.home.card.HomeVipCardLayout;
import com.ca.jalvabex.customer.R;

public final class HomeFlowMemberTaskItemViewBinding implements ViewBinding {
  @NonNull
  private final HomeVipCardLayout rootView;

  private HomeFlowMemberTaskItemViewBinding(@NonNull HomeVipCardLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public HomeVipCardLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFlowMemberTaskItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFlowMemberTaskItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's root is what comes back; attaching with a null parent fails at addView.
    View root = inflater.inflate(R.layout.home_flow_member_task_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFlowMemberTaskItemViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a HomeVipCardLayout.
    return new HomeFlowMemberTaskItemViewBinding((HomeVipCardLayout) rootView);
  }
}

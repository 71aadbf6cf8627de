/*
 * Binding for a layout whose root is a HomeVipCardLayout. inflate creates the tree and passes it
 * to bind, which null-checks and casts the root. getRoot returns that same card view with its own
 * type.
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

/**
 * 首页会员任务状态
 */
public final class EnHomeInformationMemberShipOrderTaskLayoutBinding implements ViewBinding {
  @NonNull
  private final HomeVipCardLayout rootView;

  private EnHomeInformationMemberShipOrderTaskLayoutBinding(@NonNull HomeVipCardLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public HomeVipCardLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnHomeInformationMemberShipOrderTaskLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnHomeInformationMemberShipOrderTaskLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView makes the returned binding wrap
    // the card itself, not parent. addView requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.en_home_information_member_ship_order_task_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnHomeInformationMemberShipOrderTaskLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the view to be a HomeVipCardLayout; any other class throws
    // ClassCastException.
    return new EnHomeInformationMemberShipOrderTaskLayoutBinding((HomeVipCardLayout) rootView);
  }
}

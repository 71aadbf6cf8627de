/*
 * Gives typed access to the skeleton wallet recharge layout, which has a single required child,
 * view_des_title. inflate builds the tree, and bind checks for that one child before constructing
 * the binding.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class SkeletonWalletRechargeViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View viewDesTitle;

  private SkeletonWalletRechargeViewBinding(@NonNull LinearLayout rootView,
      @NonNull View viewDesTitle) {
    this.rootView = rootView;
    this.viewDesTitle = viewDesTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonWalletRechargeViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root stays detached and has no parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkeletonWalletRechargeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.skeleton_wallet_recharge_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkeletonWalletRechargeViewBinding bind(@NonNull View rootView) {
    // With only one child to find there is no labelled block: a null lookup throws at once with
    // the id's resource name.
    int id = R.id.view_des_title;
    View viewDesTitle = ViewBindings.findChildViewById(rootView, id);
    if (viewDesTitle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // Requires the layout root to be a LinearLayout; otherwise the cast throws ClassCastException.
    return new SkeletonWalletRechargeViewBinding((LinearLayout) rootView, viewDesTitle);
  }
}

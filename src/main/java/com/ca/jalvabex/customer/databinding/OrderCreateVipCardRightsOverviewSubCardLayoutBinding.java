/*
 * Wraps the root of order_create_vip_card_rights_overview_sub_card_layout in a binding that has no
 * child-view fields, so it only carries that root for getRoot. inflate attaches the layout to a
 * required parent and passes the result to bind, which null-checks the view and stores it.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ca.jalvabex.customer.R;

public final class OrderCreateVipCardRightsOverviewSubCardLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private OrderCreateVipCardRightsOverviewSubCardLayoutBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCreateVipCardRightsOverviewSubCardLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because the layout is attached to parent, the view passed to bind, and later returned by
    // getRoot, is parent itself.
    View view = inflater.inflate(R.layout.order_create_vip_card_rights_overview_sub_card_layout, parent);
    return bind(view);
  }

  @NonNull
  public static OrderCreateVipCardRightsOverviewSubCardLayoutBinding bind(@NonNull View rootView) {
    // Nothing else is looked up, so this null check is the only validation bind performs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new OrderCreateVipCardRightsOverviewSubCardLayoutBinding(rootView);
  }
}

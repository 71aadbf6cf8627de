/*
 * Wraps a layout that has no bound child views: inflate adds the layout's views straight into a
 * required parent and then binds that parent. As a result getRoot returns the caller's parent, not
 * a new view.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.ca.jalvabex.customer.R;

public final class VipOrderVipAllRightsViewLayoutBinding implements ViewBinding {
  private final View rootView;

  private VipOrderVipAllRightsViewLayoutBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static VipOrderVipAllRightsViewLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, which is why parent must be
    // non-null and becomes the binding root.
    inflater.inflate(R.layout.vip_order_vip_all_rights_view_layout, parent);
    return bind(parent);
  }

  /**
   * Only checks for null and wraps; no child lookups can fail here.
   */
  public static VipOrderVipAllRightsViewLayoutBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new VipOrderVipAllRightsViewLayoutBinding(rootView);
  }
}

/*
 * Binds a layout whose views are added straight into a required parent, and that parent then
 * serves as the binding root; no child views are looked up or exposed.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.ca.jalvabex.customer.R;

public final class MineActivityCardLayoutBinding implements ViewBinding {
  private final View rootView;

  private MineActivityCardLayoutBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static MineActivityCardLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because parent is non-null, this inflate attaches the layout's views to parent, so bind is
    // handed parent rather than a separate inflated root.
    inflater.inflate(R.layout.mine_activity_card_layout, parent);
    return bind(parent);
  }

  public static MineActivityCardLayoutBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MineActivityCardLayoutBinding(rootView);
  }
}

/*
 * Binds the shipping-type tab layout, whose only required view is a MagicIndicator. inflate
 * attaches the layout into the given parent and binds that parent as the root. bind fails with the
 * resource name if magic_tab_layout is not found below it.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.library.kit.indicator.MagicIndicator;

public final class OrderCreateShippingTypeTabLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MagicIndicator magicTabLayout;

  private OrderCreateShippingTypeTabLayoutBinding(@NonNull View rootView,
      @NonNull MagicIndicator magicTabLayout) {
    this.rootView = rootView;
    this.magicTabLayout = magicTabLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCreateShippingTypeTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views are attached to parent rather than returned, and a repeated call adds a second
    // copy under the same parent.
    inflater.inflate(R.layout.order_create_shipping_type_tab_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static OrderCreateShippingTypeTabLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.magic_tab_layout;
      // The search covers rootView's descendants but not rootView itself, so a root that happens
      // to carry this id does not satisfy it.
      MagicIndicator magicTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (magicTabLayout == null) {
        break missingId;
      }

      return new OrderCreateShippingTypeTabLayoutBinding(rootView, magicTabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

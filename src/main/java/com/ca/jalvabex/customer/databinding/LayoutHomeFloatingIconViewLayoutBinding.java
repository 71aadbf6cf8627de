/*
 * Binds a layout whose views are inflated directly into a caller-supplied parent, so the parent
 * itself serves as the root rather than a new container. The single inflate method requires that
 * parent, inflates into it and then binds it, while bind accepts any view already holding these
 * children. Three required descendants are looked up, and a missing one stops binding with an
 * exception naming its id.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.SweetImageView;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.homev2.card.HomeFloatingIconView;
import com.ca.jalvabex.customer.app.main.view.widgets.WMHomeUDeskFloatingIcon;

public final class LayoutHomeFloatingIconViewLayoutBinding implements ViewBinding {
  /**
   * Typed as a plain View because it is the parent or view passed in, not a container created by
   * this layout, and no cast is applied to it.
   */
  private final View rootView;

  public final HomeFloatingIconView homeFloatingIcon;

  public final WMHomeUDeskFloatingIcon homeUdeskService;

  public final SweetImageView ivShopCart;

  private LayoutHomeFloatingIconViewLayoutBinding(View rootView,
      HomeFloatingIconView homeFloatingIcon,
      WMHomeUDeskFloatingIcon homeUdeskService, SweetImageView ivShopCart) {
    this.rootView = rootView;
    this.homeFloatingIcon = homeFloatingIcon;
    this.homeUdeskService = homeUdeskService;
    this.ivShopCart = ivShopCart;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent and no attach flag, because the layout's views always go
   * straight into the parent.
   */
  public static LayoutHomeFloatingIconViewLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // Checked explicitly since inflating into a null parent would leave nothing for bind to
    // search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent when parent is non-null,
    // which the check above guarantees.
    inflater.inflate(R.layout.layout_home_floating_icon_view_layout, parent);
    // Binding the parent is what lets the lookups find the views just added to it; getRoot then
    // returns this same parent.
    return bind(parent);
  }

  public static LayoutHomeFloatingIconViewLayoutBinding bind(View rootView) {
    // Required children are looked up in order; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.home_floating_icon;
      HomeFloatingIconView homeFloatingIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeFloatingIcon == null) {
        break missingId;
      }

      id = R.id.home_udesk_service;
      WMHomeUDeskFloatingIcon homeUdeskService = ViewBindings.findChildViewById(rootView, id);
      if (homeUdeskService == null) {
        break missingId;
      }

      id = R.id.iv_shop_cart;
      SweetImageView ivShopCart = ViewBindings.findChildViewById(rootView, id);
      if (ivShopCart == null) {
        break missingId;
      }

      // rootView is stored as given, so any view type works here as long as the three children are
      // found beneath it.
      return new LayoutHomeFloatingIconViewLayoutBinding(rootView, homeFloatingIcon,
          homeUdeskService, ivShopCart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

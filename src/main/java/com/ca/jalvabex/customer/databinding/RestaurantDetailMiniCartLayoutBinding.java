/*
 * Binds the restaurant_detail_mini_cart_layout layout into an existing container. The only inflate
 * overload needs a non-null parent, inflates the layout into it and binds that parent. bind then
 * looks up bg_mini_cart, cus_cart_view_tool_bar and rl_mini_cart, in that order, among the
 * parent's children. It either returns a binding holding all three or throws a
 * NullPointerException for the first one missing.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.toolbar.CusToolBar;

import com.ca.jalvabex.customer.R;

public final class RestaurantDetailMiniCartLayoutBinding implements ViewBinding {
  /**
   * This is the caller's container, not a view from this layout; getRoot returns it unchanged as a
   * plain View.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RelativeLayout bgMiniCart;

  @NonNull
  public final CusToolBar cusCartViewToolBar;

  @NonNull
  public final RecyclerView rlMiniCart;

  private RestaurantDetailMiniCartLayoutBinding(@NonNull View rootView,
      @NonNull RelativeLayout bgMiniCart, @NonNull CusToolBar cusCartViewToolBar,
      @NonNull RecyclerView rlMiniCart) {
    this.rootView = rootView;
    this.bgMiniCart = bgMiniCart;
    this.cusCartViewToolBar = cusCartViewToolBar;
    this.rlMiniCart = rlMiniCart;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantDetailMiniCartLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches into parent directly. Calling this twice on the same parent adds the layout's views
    // twice, and bind then takes the first match it finds for each ID.
    inflater.inflate(R.layout.restaurant_detail_mini_cart_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static RestaurantDetailMiniCartLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bg_mini_cart;
      RelativeLayout bgMiniCart = ViewBindings.findChildViewById(rootView, id);
      if (bgMiniCart == null) {
        break missingId;
      }

      id = R.id.cus_cart_view_tool_bar;
      CusToolBar cusCartViewToolBar = ViewBindings.findChildViewById(rootView, id);
      if (cusCartViewToolBar == null) {
        break missingId;
      }

      id = R.id.rl_mini_cart;
      RecyclerView rlMiniCart = ViewBindings.findChildViewById(rootView, id);
      if (rlMiniCart == null) {
        break missingId;
      }

      // No cast is needed here, since rootView is kept as a plain View.
      return new RestaurantDetailMiniCartLayoutBinding(rootView, bgMiniCart, cusCartViewToolBar,
          rlMiniCart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the order detail map card, whose views are inflated directly into a caller-supplied parent
 * rather than under a root of their own. inflate adds the layout's contents to parent and then
 * binds against parent, so the root this holder reports is the parent itself. bind finds the
 * floating icon, the map view and the three refresh views by id, and throws a NullPointerException
 * naming the first one it cannot find.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.homev2.card.OrderFloatingEntranceView;
import com.jalvabex.ca.map.AppcompatMapBoxView;

/**
 * There is no parameterless or attach-flag inflate here; a parent is always required.
 */
public final class OrderDetailMapCardLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final OrderFloatingEntranceView orderDetailFloatingIcon;

  @NonNull
  public final AppcompatMapBoxView orderDetailTraceMapView;

  @NonNull
  public final ImageView refreshIcon;

  @NonNull
  public final TextView refreshLabel;

  @NonNull
  public final LinearLayout refreshLayout;

  private OrderDetailMapCardLayoutBinding(@NonNull View rootView,
      @NonNull OrderFloatingEntranceView orderDetailFloatingIcon,
      @NonNull AppcompatMapBoxView orderDetailTraceMapView, @NonNull ImageView refreshIcon,
      @NonNull TextView refreshLabel, @NonNull LinearLayout refreshLayout) {
    this.rootView = rootView;
    this.orderDetailFloatingIcon = orderDetailFloatingIcon;
    this.orderDetailTraceMapView = orderDetailTraceMapView;
    this.refreshIcon = refreshIcon;
    this.refreshLabel = refreshLabel;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailMapCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit null check, so a null parent fails here with the message parent instead of deeper
    // inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so they become children of
    // parent.
    inflater.inflate(R.layout.order_detail_map_card_layout, parent);
    // Binds against parent because the inflated views now live under it.
    return bind(parent);
  }

  @NonNull
  public static OrderDetailMapCardLayoutBinding bind(@NonNull View rootView) {
    // id holds the view id looked up last; it is reported if that view is missing.
    int id;
    missingId: {
      // order_detail_floating_icon is checked first, so if it and refresh_layout are both absent,
      // the message names order_detail_floating_icon.
      id = R.id.order_detail_floating_icon;
      OrderFloatingEntranceView orderDetailFloatingIcon = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailFloatingIcon == null) {
        break missingId;
      }

      id = R.id.order_detail_trace_map_view;
      AppcompatMapBoxView orderDetailTraceMapView = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailTraceMapView == null) {
        break missingId;
      }

      id = R.id.refresh_icon;
      ImageView refreshIcon = ViewBindings.findChildViewById(rootView, id);
      if (refreshIcon == null) {
        break missingId;
      }

      id = R.id.refresh_label;
      TextView refreshLabel = ViewBindings.findChildViewById(rootView, id);
      if (refreshLabel == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      LinearLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // rootView is passed as is, so getRoot returns the very view bind was called with.
      return new OrderDetailMapCardLayoutBinding(rootView, orderDetailFloatingIcon,
          orderDetailTraceMapView, refreshIcon, refreshLabel, refreshLayout);
    }
    // Names the last id tried, using its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

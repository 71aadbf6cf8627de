/*
 * Groups two custom card views, a pay-method card and a proxy-pay card, into one binding. inflate
 * attaches the group layout's children to the given parent and binds the parent, so both cards
 * must end up as children of that parent for bind to succeed. bind resolves each card by ID and
 * casts it to its custom class through the generic lookup. It throws with the resource name when
 * either card is missing.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.p_order.create.view.cards.OrderPayMethodCardView;
import com.ca.jalvabex.customer.app.p_order.create.view.cards.OrderProxyPayCardView;

public final class OrderCreatePayMethodGroupCardViewLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final OrderPayMethodCardView orderPayMethodCardView;

  @NonNull
  public final OrderProxyPayCardView orderProxyPayCardView;

  private OrderCreatePayMethodGroupCardViewLayoutBinding(@NonNull View rootView,
      @NonNull OrderPayMethodCardView orderPayMethodCardView,
      @NonNull OrderProxyPayCardView orderProxyPayCardView) {
    this.rootView = rootView;
    this.orderPayMethodCardView = orderPayMethodCardView;
    this.orderProxyPayCardView = orderProxyPayCardView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCreatePayMethodGroupCardViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Fails fast on a null parent, because the parent is both where the cards are inflated and the
    // root that bind searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.order_create_pay_method_group_card_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static OrderCreatePayMethodGroupCardViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The two lookups run in order, and id is updated before each one, so a missing proxy-pay card
    // is reported only after the pay-method card has been found.
    missingId: {
      id = R.id.order_pay_method_card_view;
      OrderPayMethodCardView orderPayMethodCardView = ViewBindings.findChildViewById(rootView, id);
      if (orderPayMethodCardView == null) {
        break missingId;
      }

      id = R.id.order_proxy_pay_card_view;
      OrderProxyPayCardView orderProxyPayCardView = ViewBindings.findChildViewById(rootView, id);
      if (orderProxyPayCardView == null) {
        break missingId;
      }

      return new OrderCreatePayMethodGroupCardViewLayoutBinding(rootView, orderPayMethodCardView,
          orderProxyPayCardView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

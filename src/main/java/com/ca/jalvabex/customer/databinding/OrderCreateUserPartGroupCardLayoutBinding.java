/*
 * Binds three custom card views declared in order_create_user_part_group_card_layout: an
 * authentication card, a ticket user email card and a ticket user name card. inflate merges the
 * layout into the supplied parent, and bind then resolves the cards by id. The binding's root is
 * the view passed to bind, which after inflate is the parent. A missing card aborts binding with a
 * NullPointerException that names its resource id.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.p_order.create.view.cards.OrderAuthenticationCardView;
import com.ca.jalvabex.customer.app.p_order.create.view.cards.OrderTicketUserEmailCardView;
import com.ca.jalvabex.customer.app.p_order.create.view.cards.OrderTicketUserNameCardView;

public final class OrderCreateUserPartGroupCardLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Each card field holds a custom view type, so the view found under its id must be an instance
   * of that type or bind fails on the assignment.
   */
  @NonNull
  public final OrderAuthenticationCardView orderAuthenticationCardView;

  @NonNull
  public final OrderTicketUserEmailCardView orderTicketUserEmailCardView;

  @NonNull
  public final OrderTicketUserNameCardView orderTicketUserNameCardView;

  private OrderCreateUserPartGroupCardLayoutBinding(@NonNull View rootView,
      @NonNull OrderAuthenticationCardView orderAuthenticationCardView,
      @NonNull OrderTicketUserEmailCardView orderTicketUserEmailCardView,
      @NonNull OrderTicketUserNameCardView orderTicketUserNameCardView) {
    this.rootView = rootView;
    this.orderAuthenticationCardView = orderAuthenticationCardView;
    this.orderTicketUserEmailCardView = orderTicketUserEmailCardView;
    this.orderTicketUserNameCardView = orderTicketUserNameCardView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCreateUserPartGroupCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The null check runs before inflating, so a missing parent fails with the message "parent"
    // rather than somewhere inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout is added to parent right away, so calling inflate twice with the same parent adds
    // a second set of these cards to it.
    View view = inflater.inflate(R.layout.order_create_user_part_group_card_layout, parent);
    return bind(view);
  }

  @NonNull
  public static OrderCreateUserPartGroupCardLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // If order_ticket_user_email_card_view is absent, the lookup for
    // order_ticket_user_name_card_view never runs, and the message names only the email card.
    missingId: {
      id = R.id.order_authentication_card_view;
      OrderAuthenticationCardView orderAuthenticationCardView = ViewBindings.findChildViewById(rootView, id);
      if (orderAuthenticationCardView == null) {
        break missingId;
      }

      id = R.id.order_ticket_user_email_card_view;
      OrderTicketUserEmailCardView orderTicketUserEmailCardView = ViewBindings.findChildViewById(rootView, id);
      if (orderTicketUserEmailCardView == null) {
        break missingId;
      }

      id = R.id.order_ticket_user_name_card_view;
      OrderTicketUserNameCardView orderTicketUserNameCardView = ViewBindings.findChildViewById(rootView, id);
      if (orderTicketUserNameCardView == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed, so the private constructor never receives a
      // null card.
      return new OrderCreateUserPartGroupCardLayoutBinding(rootView, orderAuthenticationCardView,
          orderTicketUserEmailCardView, orderTicketUserNameCardView);
    }
    // The resource name is resolved from whichever id was stored last, which is the one whose
    // lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

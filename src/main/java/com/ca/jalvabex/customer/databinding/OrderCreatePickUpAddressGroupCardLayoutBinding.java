/*
 * Collects the pick-up section of the order screen: five custom card views for address, contact
 * name, pick-up time, map and mobile number, plus a plain divider view. inflate adds the group
 * layout's children to the given parent and returns a binding rooted at that parent, which lets
 * callers reach each nested card as a typed field. bind resolves all six children by ID in turn
 * and builds the binding only when every one is present. Otherwise it throws with the resource
 * name of the first missing ID.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.p_order.create.view.cards.OrderPickUpAddressCardView;
import com.ca.jalvabex.customer.app.p_order.create.view.cards.OrderPickUpContactNameCardView;
import com.ca.jalvabex.customer.app.p_order.create.view.cards.OrderPickUpMapCardView;
import com.ca.jalvabex.customer.app.p_order.create.view.cards.OrderPickUpMobileCardView;
import com.ca.jalvabex.customer.app.p_order.create.view.cards.OrderPickUpTimeCardView;

public final class OrderCreatePickUpAddressGroupCardLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final OrderPickUpAddressCardView addressCardView;

  @NonNull
  public final OrderPickUpContactNameCardView contactNameCardView;

  @NonNull
  public final OrderPickUpTimeCardView cvPickUpTimeCard;

  @NonNull
  public final OrderPickUpMapCardView mapCardView;

  @NonNull
  public final OrderPickUpMobileCardView pickUpMobileCardView;

  /**
   * Typed only as View, so bind accepts any view class found under v_divider.
   */
  @NonNull
  public final View vDivider;

  private OrderCreatePickUpAddressGroupCardLayoutBinding(@NonNull View rootView,
      @NonNull OrderPickUpAddressCardView addressCardView,
      @NonNull OrderPickUpContactNameCardView contactNameCardView,
      @NonNull OrderPickUpTimeCardView cvPickUpTimeCard,
      @NonNull OrderPickUpMapCardView mapCardView,
      @NonNull OrderPickUpMobileCardView pickUpMobileCardView, @NonNull View vDivider) {
    this.rootView = rootView;
    this.addressCardView = addressCardView;
    this.contactNameCardView = contactNameCardView;
    this.cvPickUpTimeCard = cvPickUpTimeCard;
    this.mapCardView = mapCardView;
    this.pickUpMobileCardView = pickUpMobileCardView;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCreatePickUpAddressGroupCardLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Runtime check backing the @NonNull contract: the parent both receives the inflated children
    // and becomes the root handed to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.order_create_pick_up_address_group_card_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static OrderCreatePickUpAddressGroupCardLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups share one id variable. With a layout missing both map_card_view and v_divider,
    // the fourth check breaks out first, so only the map card's ID appears in the message.
    missingId: {
      id = R.id.address_card_view;
      OrderPickUpAddressCardView addressCardView = ViewBindings.findChildViewById(rootView, id);
      if (addressCardView == null) {
        break missingId;
      }

      id = R.id.contact_name_card_view;
      // The generic findChildViewById infers the card type from the assignment target. A view with
      // this ID but a different class therefore fails here with a ClassCastException, not through
      // the missing-view path.
      OrderPickUpContactNameCardView contactNameCardView = ViewBindings.findChildViewById(rootView, id);
      if (contactNameCardView == null) {
        break missingId;
      }

      id = R.id.cv_pick_up_time_card;
      OrderPickUpTimeCardView cvPickUpTimeCard = ViewBindings.findChildViewById(rootView, id);
      if (cvPickUpTimeCard == null) {
        break missingId;
      }

      id = R.id.map_card_view;
      OrderPickUpMapCardView mapCardView = ViewBindings.findChildViewById(rootView, id);
      if (mapCardView == null) {
        break missingId;
      }

      id = R.id.pick_up_mobile_card_view;
      OrderPickUpMobileCardView pickUpMobileCardView = ViewBindings.findChildViewById(rootView, id);
      if (pickUpMobileCardView == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      return new OrderCreatePickUpAddressGroupCardLayoutBinding(rootView, addressCardView,
          contactNameCardView, cvPickUpTimeCard, mapCardView, pickUpMobileCardView, vDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

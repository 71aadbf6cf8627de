/*
 * Binds the take-out group time card layout, whose three card views are inflated directly into a
 * parent the caller supplies. inflate attaches the layout's children to that parent and passes the
 * parent to bind, which makes the parent the root. bind looks up the immediate-time,
 * premium-delivery and reservation-time cards in that order. It builds the binding only when all
 * three are present, and otherwise throws naming the first missing id.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.p_order.create.view.cards.OrderImmediatelyTimeCardView;
import com.ca.jalvabex.customer.app.p_order.create.view.cards.OrderPremiumDeliveryCardView;
import com.ca.jalvabex.customer.app.p_order.create.view.cards.OrderTimeCardView;

public final class OrderCreateTakeOutGroupTimeCardLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final OrderImmediatelyTimeCardView cvOrderImmediatelyTime;

  @NonNull
  public final OrderPremiumDeliveryCardView cvOrderPremiumDelivery;

  @NonNull
  public final OrderTimeCardView cvOrderReservationTime;

  private OrderCreateTakeOutGroupTimeCardLayoutBinding(@NonNull View rootView,
      @NonNull OrderImmediatelyTimeCardView cvOrderImmediatelyTime,
      @NonNull OrderPremiumDeliveryCardView cvOrderPremiumDelivery,
      @NonNull OrderTimeCardView cvOrderReservationTime) {
    this.rootView = rootView;
    this.cvOrderImmediatelyTime = cvOrderImmediatelyTime;
    this.cvOrderPremiumDelivery = cvOrderPremiumDelivery;
    this.cvOrderReservationTime = cvOrderReservationTime;
  }

  @NonNull
  @Override
  public View getRoot() {
    // Returns the view given to bind; after inflate this is the caller's parent.
    return rootView;
  }

  @NonNull
  public static OrderCreateTakeOutGroupTimeCardLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The layout is added into parent and parent serves as the root, so inflating without a parent
    // is refused.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated children to parent; bind relies on them already being present below
    // it.
    inflater.inflate(R.layout.order_create_take_out_group_time_card_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static OrderCreateTakeOutGroupTimeCardLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its id is reported below.
    int id;
    missingId: {
      id = R.id.cv_order_immediately_time;
      OrderImmediatelyTimeCardView cvOrderImmediatelyTime = ViewBindings.findChildViewById(rootView, id);
      if (cvOrderImmediatelyTime == null) {
        break missingId;
      }

      id = R.id.cv_order_premium_delivery;
      OrderPremiumDeliveryCardView cvOrderPremiumDelivery = ViewBindings.findChildViewById(rootView, id);
      if (cvOrderPremiumDelivery == null) {
        break missingId;
      }

      id = R.id.cv_order_reservation_time;
      OrderTimeCardView cvOrderReservationTime = ViewBindings.findChildViewById(rootView, id);
      // If cv_order_reservation_time is the only missing card, the two earlier lookups pass and id
      // now holds this value for the error below.
      if (cvOrderReservationTime == null) {
        break missingId;
      }

      return new OrderCreateTakeOutGroupTimeCardLayoutBinding(rootView, cvOrderImmediatelyTime,
          cvOrderPremiumDelivery, cvOrderReservationTime);
    }
    // Converts the numeric id from the last attempt into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the take-out group card layout, whose six card views are placed straight into
 * a container the caller supplies. The layout has no root of its own: inflate adds its children to
 * the parent and then passes that same parent to bind, so the parent becomes the binding's root.
 * bind looks up each card id in a fixed order. It builds the binding only when all six cards are
 * found, and otherwise throws a NullPointerException naming the first id it could not find.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.android.orders.create.view.widgets.OrderCreateZHExpressDeliveryCardView;
import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.p_order.create.view.cards.OrderCreateTakeOutGroupTimeCardView;
import com.ca.jalvabex.customer.app.p_order.create.view.cards.OrderDeliveryOptionCardView;
import com.ca.jalvabex.customer.app.p_order.create.view.cards.OrderPinCodeCardView;
import com.ca.jalvabex.customer.app.p_order.create.view.cards.OrderTakeOutAddressCardView;
import com.ca.jalvabex.customer.app.p_order.create.view.cards.OrderTakeOutMissAddressCardView;

/**
 * Instances come only from bind, so every card field is non-null once a binding exists.
 */
public final class OrderCreateTakeOutGroupCardLayoutBinding implements ViewBinding {
  /**
   * The view the cards were looked up under; after inflate this is the caller's parent, not a
   * newly created view.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final OrderTakeOutAddressCardView cvOrderAddress;

  @NonNull
  public final OrderDeliveryOptionCardView cvOrderDeliveryOption;

  @NonNull
  public final OrderCreateZHExpressDeliveryCardView cvOrderExpressDeliveryZh;

  @NonNull
  public final OrderCreateTakeOutGroupTimeCardView cvOrderGroupTime;

  @NonNull
  public final OrderTakeOutMissAddressCardView cvOrderMissAddress;

  @NonNull
  public final OrderPinCodeCardView cvOrderPinCode;

  private OrderCreateTakeOutGroupCardLayoutBinding(@NonNull View rootView,
      @NonNull OrderTakeOutAddressCardView cvOrderAddress,
      @NonNull OrderDeliveryOptionCardView cvOrderDeliveryOption,
      @NonNull OrderCreateZHExpressDeliveryCardView cvOrderExpressDeliveryZh,
      @NonNull OrderCreateTakeOutGroupTimeCardView cvOrderGroupTime,
      @NonNull OrderTakeOutMissAddressCardView cvOrderMissAddress,
      @NonNull OrderPinCodeCardView cvOrderPinCode) {
    this.rootView = rootView;
    this.cvOrderAddress = cvOrderAddress;
    this.cvOrderDeliveryOption = cvOrderDeliveryOption;
    this.cvOrderExpressDeliveryZh = cvOrderExpressDeliveryZh;
    this.cvOrderGroupTime = cvOrderGroupTime;
    this.cvOrderMissAddress = cvOrderMissAddress;
    this.cvOrderPinCode = cvOrderPinCode;
  }

  @NonNull
  @Override
  public View getRoot() {
    // Returns the container passed to inflate or bind; after inflate, this view is already part of
    // the caller's hierarchy.
    return rootView;
  }

  @NonNull
  public static OrderCreateTakeOutGroupCardLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A parent is required because it serves as the root; a null parent is rejected here before
    // anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's children to parent, so they already sit under
    // it when bind searches.
    inflater.inflate(R.layout.order_create_take_out_group_card_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static OrderCreateTakeOutGroupCardLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its id is reported below.
    int id;
    missingId: {
      // The lookup order decides the error; with both cv_order_address and cv_order_pin_code
      // absent, the message names cv_order_address.
      id = R.id.cv_order_address;
      OrderTakeOutAddressCardView cvOrderAddress = ViewBindings.findChildViewById(rootView, id);
      if (cvOrderAddress == null) {
        break missingId;
      }

      id = R.id.cv_order_delivery_option;
      OrderDeliveryOptionCardView cvOrderDeliveryOption = ViewBindings.findChildViewById(rootView, id);
      if (cvOrderDeliveryOption == null) {
        break missingId;
      }

      id = R.id.cv_order_express_delivery_zh;
      OrderCreateZHExpressDeliveryCardView cvOrderExpressDeliveryZh = ViewBindings.findChildViewById(rootView, id);
      if (cvOrderExpressDeliveryZh == null) {
        break missingId;
      }

      id = R.id.cv_order_group_time;
      OrderCreateTakeOutGroupTimeCardView cvOrderGroupTime = ViewBindings.findChildViewById(rootView, id);
      if (cvOrderGroupTime == null) {
        break missingId;
      }

      id = R.id.cv_order_miss_address;
      OrderTakeOutMissAddressCardView cvOrderMissAddress = ViewBindings.findChildViewById(rootView, id);
      if (cvOrderMissAddress == null) {
        break missingId;
      }

      id = R.id.cv_order_pin_code;
      OrderPinCodeCardView cvOrderPinCode = ViewBindings.findChildViewById(rootView, id);
      if (cvOrderPinCode == null) {
        break missingId;
      }

      return new OrderCreateTakeOutGroupCardLayoutBinding(rootView, cvOrderAddress,
          cvOrderDeliveryOption, cvOrderExpressDeliveryZh, cvOrderGroupTime, cvOrderMissAddress,
          cvOrderPinCode);
    }
    // Turns the id from the failed step into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

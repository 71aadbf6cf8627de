/*
 * Binds the views of order_create_top_group_card_layout: a take-out option group card, a pick-up
 * address card and a background view. inflate attaches the layout straight into a caller-supplied
 * parent and passes the result to bind. bind looks up each view by id and returns a binding
 * holding all three, or throws a NullPointerException naming the first view in lookup order that
 * is missing.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.p_order.create.view.cards.OrderCreateTakeOutGroupCardView;
import com.ca.jalvabex.customer.app.p_order.create.view.cards.OrderPickUpAddressGroupCardView;

public final class OrderCreateTopGroupCardLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final OrderCreateTakeOutGroupCardView cvTakeOutOptionGroup;

  @NonNull
  public final OrderPickUpAddressGroupCardView pickUpAddressCardView;

  @NonNull
  public final View topBgView;

  private OrderCreateTopGroupCardLayoutBinding(@NonNull View rootView,
      @NonNull OrderCreateTakeOutGroupCardView cvTakeOutOptionGroup,
      @NonNull OrderPickUpAddressGroupCardView pickUpAddressCardView, @NonNull View topBgView) {
    this.rootView = rootView;
    this.cvTakeOutOptionGroup = cvTakeOutOptionGroup;
    this.pickUpAddressCardView = pickUpAddressCardView;
    this.topBgView = topBgView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCreateTopGroupCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected before inflating, because the two-argument inflate would otherwise
    // return the layout's own top view instead of attaching it to a container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this form of inflate attaches the layout to parent and returns
    // parent itself, so bind searches parent and getRoot later yields parent.
    View view = inflater.inflate(R.layout.order_create_top_group_card_layout, parent);
    return bind(view);
  }

  @NonNull
  public static OrderCreateTopGroupCardLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in field order and stop at the first miss, so only one id is reported; with both
    // pick_up_address_card_view and top_bg_view absent, the message names
    // pick_up_address_card_view.
    missingId: {
      id = R.id.cv_take_out_option_group;
      OrderCreateTakeOutGroupCardView cvTakeOutOptionGroup = ViewBindings.findChildViewById(rootView, id);
      if (cvTakeOutOptionGroup == null) {
        break missingId;
      }

      id = R.id.pick_up_address_card_view;
      OrderPickUpAddressGroupCardView pickUpAddressCardView = ViewBindings.findChildViewById(rootView, id);
      if (pickUpAddressCardView == null) {
        break missingId;
      }

      id = R.id.top_bg_view;
      View topBgView = ViewBindings.findChildViewById(rootView, id);
      if (topBgView == null) {
        break missingId;
      }

      return new OrderCreateTopGroupCardLayoutBinding(rootView, cvTakeOutOptionGroup,
          pickUpAddressCardView, topBgView);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message shows
    // the layout entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

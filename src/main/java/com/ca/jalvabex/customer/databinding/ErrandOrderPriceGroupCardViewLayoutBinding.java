/*
 * Binds the two price cards of a layout that is inflated straight into a caller's parent, so the
 * parent itself becomes the binding's root. inflate adds the layout's content to the parent and
 * then passes the parent to bind. bind looks up the charge card and then the total amount card by
 * id, and throws a NullPointerException that names the first id it cannot find. The binding holds
 * only the view references handed to its constructor.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.p_order.errand.view.widgets.ErrandOrderChargeCardView;
import com.ca.jalvabex.customer.app.p_order.errand.view.widgets.ErrandOrderTotalAmountCardView;

public final class ErrandOrderPriceGroupCardViewLayoutBinding implements ViewBinding {
  /**
   * Is the view given to bind; after inflate this is the caller's parent, not a newly created
   * view.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ErrandOrderChargeCardView errandChargeCardView;

  @NonNull
  public final ErrandOrderTotalAmountCardView errandTotalAmountCardView;

  private ErrandOrderPriceGroupCardViewLayoutBinding(@NonNull View rootView,
      @NonNull ErrandOrderChargeCardView errandChargeCardView,
      @NonNull ErrandOrderTotalAmountCardView errandTotalAmountCardView) {
    this.rootView = rootView;
    this.errandChargeCardView = errandChargeCardView;
    this.errandTotalAmountCardView = errandTotalAmountCardView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrandOrderPriceGroupCardViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A parent is required because the layout's content is added into it and the parent itself is
    // then bound as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to parent, so calling this twice on one parent
    // adds the content twice.
    inflater.inflate(R.layout.errand_order_price_group_card_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static ErrandOrderPriceGroupCardViewLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.errand_charge_card_view;
      ErrandOrderChargeCardView errandChargeCardView = ViewBindings.findChildViewById(rootView, id);
      if (errandChargeCardView == null) {
        break missingId;
      }

      id = R.id.errand_total_amount_card_view;
      ErrandOrderTotalAmountCardView errandTotalAmountCardView = ViewBindings.findChildViewById(rootView, id);
      if (errandTotalAmountCardView == null) {
        break missingId;
      }

      return new ErrandOrderPriceGroupCardViewLayoutBinding(rootView, errandChargeCardView,
          errandTotalAmountCardView);
    }
    // Reached only by a break, when id still holds the lookup that returned null; getResourceName
    // turns that int into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

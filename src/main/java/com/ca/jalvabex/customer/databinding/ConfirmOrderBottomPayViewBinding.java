/*
 * Binds the confirm-order bottom pay layout's three text views, one of them an AnimatorTextView
 * for the price, for typed access. inflate uses the two-argument LayoutInflater call, which
 * attaches the inflated content to the given parent, and then binds against the parent itself.
 * Callers must therefore pass the container that should own these views. bind resolves the
 * children in a fixed order and throws on the first ID it cannot find, so a binding is either
 * complete or never created.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;
import com.jalvabex.ca.common.widgets.textview.AnimatorTextView;

public final class ConfirmOrderBottomPayViewBinding implements ViewBinding {
  /**
   * Set to the view handed to bind; when created through inflate this is the parent container, not
   * a view inflated from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView confirmOrderBottomPayMoneyCode;

  @NonNull
  public final AnimatorTextView confirmOrderBottomPayPrice;

  @NonNull
  public final AppCompatTextView confirmOrderBottomPayShopCar;

  private ConfirmOrderBottomPayViewBinding(@NonNull View rootView,
      @NonNull AppCompatTextView confirmOrderBottomPayMoneyCode,
      @NonNull AnimatorTextView confirmOrderBottomPayPrice,
      @NonNull AppCompatTextView confirmOrderBottomPayShopCar) {
    this.rootView = rootView;
    this.confirmOrderBottomPayMoneyCode = confirmOrderBottomPayMoneyCode;
    this.confirmOrderBottomPayPrice = confirmOrderBottomPayPrice;
    this.confirmOrderBottomPayShopCar = confirmOrderBottomPayShopCar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmOrderBottomPayViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked at runtime because the annotation alone does not stop a null argument; without this
    // check, inflate would leave the views detached and bind would receive null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.confirm_order_bottom_pay_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ConfirmOrderBottomPayViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order money code, price, shop car. Because id is reassigned before each
    // lookup, a missing price view reports confirm_order_bottom_pay_price even if the shop car
    // view is also absent.
    missingId: {
      id = R.id.confirm_order_bottom_pay_money_code;
      AppCompatTextView confirmOrderBottomPayMoneyCode = ViewBindings.findChildViewById(rootView, id);
      if (confirmOrderBottomPayMoneyCode == null) {
        break missingId;
      }

      id = R.id.confirm_order_bottom_pay_price;
      AnimatorTextView confirmOrderBottomPayPrice = ViewBindings.findChildViewById(rootView, id);
      if (confirmOrderBottomPayPrice == null) {
        break missingId;
      }

      id = R.id.confirm_order_bottom_pay_shop_car;
      AppCompatTextView confirmOrderBottomPayShopCar = ViewBindings.findChildViewById(rootView, id);
      if (confirmOrderBottomPayShopCar == null) {
        break missingId;
      }

      return new ConfirmOrderBottomPayViewBinding(rootView, confirmOrderBottomPayMoneyCode,
          confirmOrderBottomPayPrice, confirmOrderBottomPayShopCar);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message reads
    // like "Missing required view with ID: <package>:id/confirm_order_bottom_pay_price".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

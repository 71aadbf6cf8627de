/*
 * Exposes the views of a pay-method card: an arrow icon, a layout for a discount slogan, and two
 * text views for the method title and the pay type name. inflate inflates the card layout directly
 * into the supplied parent and binds that parent, so getRoot returns the caller's own ViewGroup
 * rather than a new view. bind checks the four children in declaration order and either returns a
 * fully populated binding or throws, so no field is ever left null.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class OrderCreatePayMethodCardViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView arrowIcon;

  @NonNull
  public final LinearLayoutCompat payMethodDiscountSloganLayout;

  @NonNull
  public final AppCompatTextView payMethodTitleTv;

  @NonNull
  public final AppCompatTextView payTypeNameTv;

  private OrderCreatePayMethodCardViewBinding(@NonNull View rootView,
      @NonNull AppCompatImageView arrowIcon,
      @NonNull LinearLayoutCompat payMethodDiscountSloganLayout,
      @NonNull AppCompatTextView payMethodTitleTv, @NonNull AppCompatTextView payTypeNameTv) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.payMethodDiscountSloganLayout = payMethodDiscountSloganLayout;
    this.payMethodTitleTv = payMethodTitleTv;
    this.payTypeNameTv = payTypeNameTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCreatePayMethodCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the layout's views are attached to it and it then serves as the
    // root passed to bind. The check fails fast with a named message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.order_create_pay_method_card_view, parent);
    return bind(parent);
  }

  @NonNull
  public static OrderCreatePayMethodCardViewBinding bind(@NonNull View rootView) {
    int id;
    // If several views are missing, only the first in this order is reported (arrow, slogan
    // layout, title, type name), because the block breaks at the first null.
    missingId: {
      id = R.id.arrow_icon;
      AppCompatImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.pay_method_discount_slogan_layout;
      LinearLayoutCompat payMethodDiscountSloganLayout = ViewBindings.findChildViewById(rootView, id);
      if (payMethodDiscountSloganLayout == null) {
        break missingId;
      }

      id = R.id.pay_method_title_tv;
      AppCompatTextView payMethodTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (payMethodTitleTv == null) {
        break missingId;
      }

      id = R.id.pay_type_name_tv;
      AppCompatTextView payTypeNameTv = ViewBindings.findChildViewById(rootView, id);
      if (payTypeNameTv == null) {
        break missingId;
      }

      return new OrderCreatePayMethodCardViewBinding(rootView, arrowIcon,
          payMethodDiscountSloganLayout, payMethodTitleTv, payTypeNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

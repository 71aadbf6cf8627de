/*
 * Wraps a pay-discount card whose only required child is an AdapterLinearlayout list, and exposes
 * that list as a typed field. inflate adds the card layout into the parent and binds the parent as
 * the root. bind finds the list by ID among the root's children and throws if it is absent.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.adapterview.AdapterLinearlayout;

import com.ca.jalvabex.customer.R;

public final class OrderCreatePayDiscountCardViewLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AdapterLinearlayout rvPayDiscountInfoList;

  private OrderCreatePayDiscountCardViewLayoutBinding(@NonNull View rootView,
      @NonNull AdapterLinearlayout rvPayDiscountInfoList) {
    this.rootView = rootView;
    this.rvPayDiscountInfoList = rvPayDiscountInfoList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCreatePayDiscountCardViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit test backs the @NonNull contract at run time, because the parent both receives
    // the inflated views and becomes the root given to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.order_create_pay_discount_card_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static OrderCreatePayDiscountCardViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_pay_discount_info_list;
      AdapterLinearlayout rvPayDiscountInfoList = ViewBindings.findChildViewById(rootView, id);
      if (rvPayDiscountInfoList == null) {
        break missingId;
      }

      return new OrderCreatePayDiscountCardViewLayoutBinding(rootView, rvPayDiscountInfoList);
    }
    // Reached only when the list lookup breaks out. getResourceName turns the numeric ID into its
    // package-qualified resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

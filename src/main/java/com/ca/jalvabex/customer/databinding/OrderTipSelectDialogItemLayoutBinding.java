/*
 * Binds the order_tip_select_dialog_item_layout resource to typed fields: a root LinearLayout plus
 * the priceTv and rateTv text views. Both inflate overloads end in bind. bind finds each child by
 * id and creates the instance only after every lookup succeeds, so the private constructor is
 * reached only through bind.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class OrderTipSelectDialogItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView rateTv;

  private OrderTipSelectDialogItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView priceTv, @NonNull TextView rateTv) {
    this.rootView = rootView;
    this.priceTv = priceTv;
    this.rateTv = rateTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderTipSelectDialogItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderTipSelectDialogItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent supply layout params, yet the call
    // returns the inflated root rather than parent, which is what bind needs.
    View root = inflater.inflate(R.layout.order_tip_select_dialog_item_layout, parent, false);
    // parent must be non-null whenever this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderTipSelectDialogItemLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // If price_tv is found and rate_tv is not, id still holds R.id.rate_tv at the break, and the
    // message names it.
    missingId: {
      id = R.id.price_tv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.rate_tv;
      TextView rateTv = ViewBindings.findChildViewById(rootView, id);
      if (rateTv == null) {
        break missingId;
      }

      return new OrderTipSelectDialogItemLayoutBinding((LinearLayout) rootView, priceTv, rateTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

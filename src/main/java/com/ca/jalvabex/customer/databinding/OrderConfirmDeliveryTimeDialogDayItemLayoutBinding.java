/*
 * Gives typed access to the two text views of one day item inflated from
 * order_confirm_delivery_time_dialog_day_item_layout. The inflate overloads create the view tree
 * and hand it to bind. bind looks up day_desc_tv, then day_tv, and wraps the root together with
 * both only if neither is missing; otherwise it throws NullPointerException naming the absent id.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class OrderConfirmDeliveryTimeDialogDayItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView dayDescTv;

  @NonNull
  public final AppCompatTextView dayTv;

  private OrderConfirmDeliveryTimeDialogDayItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView dayDescTv, @NonNull AppCompatTextView dayTv) {
    this.rootView = rootView;
    this.dayDescTv = dayDescTv;
    this.dayTv = dayTv;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderConfirmDeliveryTimeDialogDayItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the inflater creates no layout params for the root and leaves the view
    // unattached, so the caller adds it where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderConfirmDeliveryTimeDialogDayItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. When attachToParent is true, parent must be
    // non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.order_confirm_delivery_time_dialog_day_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderConfirmDeliveryTimeDialogDayItemLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then holds the id to report.
    int id;
    missingId: {
      id = R.id.day_desc_tv;
      AppCompatTextView dayDescTv = ViewBindings.findChildViewById(rootView, id);
      if (dayDescTv == null) {
        break missingId;
      }

      id = R.id.day_tv;
      AppCompatTextView dayTv = ViewBindings.findChildViewById(rootView, id);
      if (dayTv == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; calling bind on a view of another type throws
      // ClassCastException even when both children are found.
      return new OrderConfirmDeliveryTimeDialogDayItemLayoutBinding((LinearLayout) rootView,
          dayDescTv, dayTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

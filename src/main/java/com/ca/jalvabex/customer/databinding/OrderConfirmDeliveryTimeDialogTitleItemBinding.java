/*
 * Gives typed access to an indicator view and two text views of one title item inflated from
 * order_confirm_delivery_time_dialog_title_item. The inflate overloads build the tree and defer to
 * bind. bind resolves indicator_view, title_desc_tv and title_tv in that order and constructs the
 * binding only when all three exist; otherwise the first absent id becomes the
 * NullPointerException message.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class OrderConfirmDeliveryTimeDialogTitleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so any view class under indicator_view satisfies bind; only its
   * presence is checked.
   */
  @NonNull
  public final View indicatorView;

  @NonNull
  public final TextView titleDescTv;

  @NonNull
  public final TextView titleTv;

  private OrderConfirmDeliveryTimeDialogTitleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View indicatorView, @NonNull TextView titleDescTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.indicatorView = indicatorView;
    this.titleDescTv = titleDescTv;
    this.titleTv = titleTv;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderConfirmDeliveryTimeDialogTitleItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderConfirmDeliveryTimeDialogTitleItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. A true attachToParent adds it with addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.order_confirm_delivery_time_dialog_title_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderConfirmDeliveryTimeDialogTitleItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then holds the id to report.
    int id;
    missingId: {
      id = R.id.indicator_view;
      View indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.title_desc_tv;
      TextView titleDescTv = ViewBindings.findChildViewById(rootView, id);
      if (titleDescTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; another root type throws ClassCastException here after
      // all three lookups succeed.
      return new OrderConfirmDeliveryTimeDialogTitleItemBinding((ConstraintLayout) rootView,
          indicatorView, titleDescTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

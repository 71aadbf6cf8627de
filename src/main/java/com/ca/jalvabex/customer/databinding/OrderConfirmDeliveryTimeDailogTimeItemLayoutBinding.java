/*
 * Gives typed access to the indicator icon and two text views of one item inflated from
 * order_confirm_delivery_time_dailog_time_item_layout. inflate builds the view tree and always
 * goes through bind, which checks indicator_icon, time_tv and tv_describe_appoint_time in that
 * order. bind constructs the binding only when all three exist. A missing child ends binding with
 * a NullPointerException that names its resource, so a layout that drops or renames one of these
 * ids fails at the first bind.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class OrderConfirmDeliveryTimeDailogTimeItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView indicatorIcon;

  /**
   * The view under each id must match the declared type, here the common widgets AppCompatTextView
   * rather than the androidx one, or the assignment inside bind fails with ClassCastException.
   */
  @NonNull
  public final AppCompatTextView timeTv;

  @NonNull
  public final AppCompatTextView tvDescribeAppointTime;

  private OrderConfirmDeliveryTimeDailogTimeItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView indicatorIcon, @NonNull AppCompatTextView timeTv,
      @NonNull AppCompatTextView tvDescribeAppointTime) {
    this.rootView = rootView;
    this.indicatorIcon = indicatorIcon;
    this.timeTv = timeTv;
    this.tvDescribeAppointTime = tvDescribeAppointTime;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderConfirmDeliveryTimeDailogTimeItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderConfirmDeliveryTimeDailogTimeItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_confirm_delivery_time_dailog_time_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderConfirmDeliveryTimeDailogTimeItemLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then holds the id to report.
    int id;
    missingId: {
      id = R.id.indicator_icon;
      AppCompatImageView indicatorIcon = ViewBindings.findChildViewById(rootView, id);
      if (indicatorIcon == null) {
        break missingId;
      }

      id = R.id.time_tv;
      AppCompatTextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.tv_describe_appoint_time;
      AppCompatTextView tvDescribeAppointTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribeAppointTime == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; a root of another type throws ClassCastException here
      // after all lookups succeed.
      return new OrderConfirmDeliveryTimeDailogTimeItemLayoutBinding((ConstraintLayout) rootView,
          indicatorIcon, timeTv, tvDescribeAppointTime);
    }
    // For example, with indicator_icon and time_tv present but tv_describe_appoint_time absent, id
    // holds R.id.tv_describe_appoint_time. getResourceName turns it into the package:type/entry
    // name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the five views of the time card layout: an arrow icon, three text views and a
 * LinearLayoutCompat, all inflated straight into a parent the caller supplies. inflate attaches
 * the layout's children to that parent and binds against it, so the parent is the root. bind looks
 * up the five ids in a fixed order. It constructs the binding only when every lookup succeeds, and
 * otherwise throws naming the first id not found.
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

public final class OrderCreateTimeCardLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView arrowIcon;

  @NonNull
  public final AppCompatTextView confirmOrderAppointTimeTitle;

  @NonNull
  public final AppCompatTextView flashDeliveryTv;

  /**
   * Typed LinearLayoutCompat, so the view under ll_confirm_order_appoint_time_title must be of
   * that class for bind to succeed.
   */
  @NonNull
  public final LinearLayoutCompat llConfirmOrderAppointTimeTitle;

  @NonNull
  public final AppCompatTextView timeContentTv;

  private OrderCreateTimeCardLayoutBinding(@NonNull View rootView,
      @NonNull AppCompatImageView arrowIcon,
      @NonNull AppCompatTextView confirmOrderAppointTimeTitle,
      @NonNull AppCompatTextView flashDeliveryTv,
      @NonNull LinearLayoutCompat llConfirmOrderAppointTimeTitle,
      @NonNull AppCompatTextView timeContentTv) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.confirmOrderAppointTimeTitle = confirmOrderAppointTimeTitle;
    this.flashDeliveryTv = flashDeliveryTv;
    this.llConfirmOrderAppointTimeTitle = llConfirmOrderAppointTimeTitle;
    this.timeContentTv = timeContentTv;
  }

  @NonNull
  @Override
  public View getRoot() {
    // Returns the view passed to bind; after inflate this is the caller's own parent.
    return rootView;
  }

  @NonNull
  public static OrderCreateTimeCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent serves as the root, so a null parent is rejected before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated children to parent so that bind finds them below it.
    inflater.inflate(R.layout.order_create_time_card_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static OrderCreateTimeCardLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its id is reported below.
    int id;
    missingId: {
      // Checks run from arrow_icon to time_content_tv; with flash_delivery_tv and time_content_tv
      // both missing, the error names flash_delivery_tv.
      id = R.id.arrow_icon;
      AppCompatImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.confirm_order_appoint_time_title;
      AppCompatTextView confirmOrderAppointTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (confirmOrderAppointTimeTitle == null) {
        break missingId;
      }

      id = R.id.flash_delivery_tv;
      AppCompatTextView flashDeliveryTv = ViewBindings.findChildViewById(rootView, id);
      if (flashDeliveryTv == null) {
        break missingId;
      }

      id = R.id.ll_confirm_order_appoint_time_title;
      // Assigning to a LinearLayoutCompat variable means a view of another class under this id
      // fails with a cast error, not the missing-view message.
      LinearLayoutCompat llConfirmOrderAppointTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (llConfirmOrderAppointTimeTitle == null) {
        break missingId;
      }

      id = R.id.time_content_tv;
      AppCompatTextView timeContentTv = ViewBindings.findChildViewById(rootView, id);
      if (timeContentTv == null) {
        break missingId;
      }

      return new OrderCreateTimeCardLayoutBinding(rootView, arrowIcon, confirmOrderAppointTimeTitle,
          flashDeliveryTv, llConfirmOrderAppointTimeTitle, timeContentTv);
    }
    // Turns the id of the failed step into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

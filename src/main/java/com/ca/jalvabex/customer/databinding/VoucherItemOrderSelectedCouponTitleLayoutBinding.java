/*
 * Inflates and binds the title row that sits above the selected-coupon entries: a ConstraintLayout
 * root with two text views, one for the name and one for the description. Inflate builds
 * R.layout.voucher_item_order_selected_coupon_title_layout and calls bind. Bind checks both ids in
 * order and throws with the first missing one's resource name.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

/**
 * Exposes the title row's two labels so callers can set their text directly.
 */
public final class VoucherItemOrderSelectedCouponTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvCouponItemTitleDesc;

  @NonNull
  public final AppCompatTextView tvCouponItemTitleName;

  /**
   * Only bind calls this, after both lookups are non-null.
   */
  private VoucherItemOrderSelectedCouponTitleLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvCouponItemTitleDesc,
      @NonNull AppCompatTextView tvCouponItemTitleName) {
    this.rootView = rootView;
    this.tvCouponItemTitleDesc = tvCouponItemTitleDesc;
    this.tvCouponItemTitleName = tvCouponItemTitleName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoucherItemOrderSelectedCouponTitleLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoucherItemOrderSelectedCouponTitleLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only resolves LayoutParams. Adding to the parent happens below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.voucher_item_order_selected_coupon_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoucherItemOrderSelectedCouponTitleLayoutBinding bind(@NonNull View rootView) {
    // Tracks the current lookup so the throw can name it. If the description view is missing, the
    // name view is never looked up.
    int id;
    missingId: {
      id = R.id.tv_coupon_item_title_desc;
      AppCompatTextView tvCouponItemTitleDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponItemTitleDesc == null) {
        break missingId;
      }

      id = R.id.tv_coupon_item_title_name;
      AppCompatTextView tvCouponItemTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponItemTitleName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Any other root type fails
      // here with a ClassCastException.
      return new VoucherItemOrderSelectedCouponTitleLayoutBinding((ConstraintLayout) rootView,
          tvCouponItemTitleDesc, tvCouponItemTitleName);
    }
    // Converts the failing id to a name such as package:id/tv_coupon_item_title_name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

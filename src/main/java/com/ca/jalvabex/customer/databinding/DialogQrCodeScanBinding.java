/*
 * Binds the dialog_qr_code_scan layout to typed references: a ConstraintLayout root, one
 * LinearLayout, five TextViews and one plain View. The inflate overloads build the view tree from
 * the layout and pass its root to bind. bind looks up each child by resource id in a fixed order
 * and throws a NullPointerException naming the first id it cannot find. On success every view is
 * held in a final field, so one instance always refers to the single tree it was bound to and
 * never searches it again.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class DialogQrCodeScanBinding implements ViewBinding {
  /**
   * Holds the same object that bind received, cast to ConstraintLayout, and is reachable only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llCouponQrCodeScan;

  @NonNull
  public final TextView tvCancelQrCodeScan;

  @NonNull
  public final TextView tvContentQrCodeScan;

  @NonNull
  public final TextView tvCouponsInfoQrCodeScan;

  @NonNull
  public final TextView tvPriceQrCodeScan;

  @NonNull
  public final TextView tvSureQrCodeScan;

  /**
   * Typed as a plain View, so callers need a cast to use any subclass-specific API.
   */
  @NonNull
  public final View vQrCodeScanLine;

  private DialogQrCodeScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llCouponQrCodeScan, @NonNull TextView tvCancelQrCodeScan,
      @NonNull TextView tvContentQrCodeScan, @NonNull TextView tvCouponsInfoQrCodeScan,
      @NonNull TextView tvPriceQrCodeScan, @NonNull TextView tvSureQrCodeScan,
      @NonNull View vQrCodeScanLine) {
    this.rootView = rootView;
    this.llCouponQrCodeScan = llCouponQrCodeScan;
    this.tvCancelQrCodeScan = tvCancelQrCodeScan;
    this.tvContentQrCodeScan = tvContentQrCodeScan;
    this.tvCouponsInfoQrCodeScan = tvCouponsInfoQrCodeScan;
    this.tvPriceQrCodeScan = tvPriceQrCodeScan;
    this.tvSureQrCodeScan = tvSureQrCodeScan;
    this.vQrCodeScanLine = vQrCodeScanLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQrCodeScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no parent-derived layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQrCodeScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params from it, but attaching is
    // always false here and is done by addView below instead. When attachToParent is true, parent
    // must be non-null or addView fails.
    View root = inflater.inflate(R.layout.dialog_qr_code_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQrCodeScanBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before it searches, so when a break leaves this block, id still holds
    // the resource that was not found.
    missingId: {
      id = R.id.ll_coupon_qr_code_scan;
      LinearLayout llCouponQrCodeScan = ViewBindings.findChildViewById(rootView, id);
      if (llCouponQrCodeScan == null) {
        break missingId;
      }

      id = R.id.tv_cancel_qr_code_scan;
      TextView tvCancelQrCodeScan = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelQrCodeScan == null) {
        break missingId;
      }

      id = R.id.tv_content_qr_code_scan;
      TextView tvContentQrCodeScan = ViewBindings.findChildViewById(rootView, id);
      if (tvContentQrCodeScan == null) {
        break missingId;
      }

      id = R.id.tv_coupons_info_qr_code_scan;
      TextView tvCouponsInfoQrCodeScan = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponsInfoQrCodeScan == null) {
        break missingId;
      }

      id = R.id.tv_price_qr_code_scan;
      TextView tvPriceQrCodeScan = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceQrCodeScan == null) {
        break missingId;
      }

      id = R.id.tv_sure_qr_code_scan;
      TextView tvSureQrCodeScan = ViewBindings.findChildViewById(rootView, id);
      if (tvSureQrCodeScan == null) {
        break missingId;
      }

      id = R.id.v_qr_code_scan_line;
      View vQrCodeScanLine = ViewBindings.findChildViewById(rootView, id);
      if (vQrCodeScanLine == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new DialogQrCodeScanBinding((ConstraintLayout) rootView, llCouponQrCodeScan,
          tvCancelQrCodeScan, tvContentQrCodeScan, tvCouponsInfoQrCodeScan, tvPriceQrCodeScan,
          tvSureQrCodeScan, vQrCodeScanLine);
    }
    // getResourceName turns the int into a package-qualified name. For example, a missing
    // tv_sure_qr_code_scan yields "Missing required view with ID: " followed by a name ending in
    // id/tv_sure_qr_code_scan.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

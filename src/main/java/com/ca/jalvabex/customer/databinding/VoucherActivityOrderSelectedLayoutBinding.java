/*
 * Gives typed access to the views of voucher_activity_order_selected_layout, whose root must be a
 * ConstraintLayout. Either inflate overload builds the view tree and passes it to bind, or a
 * caller hands an already inflated tree straight to bind. bind looks up the toolbar, bottom bar,
 * empty-state frame and list in a fixed order and builds the binding only when all four are found.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.toolbar.CusToolBar;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.p_coupon.voucher.ui.view.widgets.VoucherOrderSelectedBottomView;

public final class VoucherActivityOrderSelectedLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CusToolBar cbVoucherOrderSelectedTitle;

  @NonNull
  public final VoucherOrderSelectedBottomView clVoucherOrderBottomBuy;

  @NonNull
  public final FrameLayout flVoucherEmptyView;

  @NonNull
  public final RecyclerView rvVoucherOrderSelectedCoupons;

  private VoucherActivityOrderSelectedLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CusToolBar cbVoucherOrderSelectedTitle,
      @NonNull VoucherOrderSelectedBottomView clVoucherOrderBottomBuy,
      @NonNull FrameLayout flVoucherEmptyView,
      @NonNull RecyclerView rvVoucherOrderSelectedCoupons) {
    this.rootView = rootView;
    this.cbVoucherOrderSelectedTitle = cbVoucherOrderSelectedTitle;
    this.clVoucherOrderBottomBuy = clVoucherOrderBottomBuy;
    this.flVoucherEmptyView = flVoucherEmptyView;
    this.rvVoucherOrderSelectedCoupons = rvVoucherOrderSelectedCoupons;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoucherActivityOrderSelectedLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the layout root gets no parent-derived layout params and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoucherActivityOrderSelectedLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding by hand below makes the method return the
    // layout root rather than the parent, while parent can still supply layout params. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.voucher_activity_order_selected_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoucherActivityOrderSelectedLayoutBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.cb_voucher_order_selected_title;
      CusToolBar cbVoucherOrderSelectedTitle = ViewBindings.findChildViewById(rootView, id);
      if (cbVoucherOrderSelectedTitle == null) {
        break missingId;
      }

      id = R.id.cl_voucher_order_bottom_buy;
      VoucherOrderSelectedBottomView clVoucherOrderBottomBuy = ViewBindings.findChildViewById(rootView, id);
      if (clVoucherOrderBottomBuy == null) {
        break missingId;
      }

      id = R.id.fl_voucher_empty_view;
      FrameLayout flVoucherEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (flVoucherEmptyView == null) {
        break missingId;
      }

      id = R.id.rv_voucher_order_selected_coupons;
      // The RecyclerView is only located here; no adapter or layout manager is set on it.
      RecyclerView rvVoucherOrderSelectedCoupons = ViewBindings.findChildViewById(rootView, id);
      if (rvVoucherOrderSelectedCoupons == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound tree's root is not a ConstraintLayout, for
      // example a view inflated from a different layout.
      return new VoucherActivityOrderSelectedLayoutBinding((ConstraintLayout) rootView,
          cbVoucherOrderSelectedTitle, clVoucherOrderBottomBuy, flVoucherEmptyView,
          rvVoucherOrderSelectedCoupons);
    }
    // Reached only through a break, so id still names the failed lookup. If the empty-view frame
    // is absent, id is R.id.fl_voucher_empty_view and the message ends in
    // ":id/fl_voucher_empty_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

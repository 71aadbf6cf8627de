/*
 * Gives typed access to voucher_activity_purchase_history_layout, a ConstraintLayout holding a
 * toolbar, a CustomRefreshLayout, an empty-state frame and a RecyclerView. The inflate overloads
 * create the tree and always finish in bind, which can also be called alone on an existing tree. A
 * binding is built only when all four ids resolve.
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
import com.jalvabex.ca.refresh_layout.CustomRefreshLayout;

public final class VoucherActivityPurchaseHistoryLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the only field whose type depends on bind's cast rather than on a
   * child lookup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CusToolBar cbVoucherPurchaseHistoryTitle;

  @NonNull
  public final CustomRefreshLayout crVoucherPurchaseHistory;

  @NonNull
  public final FrameLayout flPurchaseHistoryEmptyView;

  @NonNull
  public final RecyclerView rvVoucherPurchaseHistory;

  private VoucherActivityPurchaseHistoryLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CusToolBar cbVoucherPurchaseHistoryTitle,
      @NonNull CustomRefreshLayout crVoucherPurchaseHistory,
      @NonNull FrameLayout flPurchaseHistoryEmptyView,
      @NonNull RecyclerView rvVoucherPurchaseHistory) {
    this.rootView = rootView;
    this.cbVoucherPurchaseHistoryTitle = cbVoucherPurchaseHistoryTitle;
    this.crVoucherPurchaseHistory = crVoucherPurchaseHistory;
    this.flPurchaseHistoryEmptyView = flPurchaseHistoryEmptyView;
    this.rvVoucherPurchaseHistory = rvVoucherPurchaseHistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoucherActivityPurchaseHistoryLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so layout params declared on the root get no
    // parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoucherActivityPurchaseHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not forwarded to the inflater. That keeps the return value as
    // the layout root, and the manual addView below does the attaching. parent must be non-null
    // when the flag is true.
    View root = inflater.inflate(R.layout.voucher_activity_purchase_history_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoucherActivityPurchaseHistoryLayoutBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookup order fixes which id is reported when several are missing: a tree lacking both the
      // toolbar and the list reports only the toolbar.
      id = R.id.cb_voucher_purchase_history_title;
      CusToolBar cbVoucherPurchaseHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (cbVoucherPurchaseHistoryTitle == null) {
        break missingId;
      }

      id = R.id.cr_voucher_purchase_history;
      CustomRefreshLayout crVoucherPurchaseHistory = ViewBindings.findChildViewById(rootView, id);
      if (crVoucherPurchaseHistory == null) {
        break missingId;
      }

      id = R.id.fl_purchase_history_empty_view;
      FrameLayout flPurchaseHistoryEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (flPurchaseHistoryEmptyView == null) {
        break missingId;
      }

      id = R.id.rv_voucher_purchase_history;
      RecyclerView rvVoucherPurchaseHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvVoucherPurchaseHistory == null) {
        break missingId;
      }

      // The ConstraintLayout cast applies to the root passed in, so bind fails with
      // ClassCastException on a tree whose root has another class.
      return new VoucherActivityPurchaseHistoryLayoutBinding((ConstraintLayout) rootView,
          cbVoucherPurchaseHistoryTitle, crVoucherPurchaseHistory, flPurchaseHistoryEmptyView,
          rvVoucherPurchaseHistory);
    }
    // The break leaves id at the failed lookup. If the list is absent, the message names the
    // resource ending in ":id/rv_voucher_purchase_history".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

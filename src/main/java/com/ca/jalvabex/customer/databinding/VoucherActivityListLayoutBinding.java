/*
 * Holds typed references to a voucher list screen: toolbar, refresh layout, empty-state container,
 * list and a notification view, all under a ConstraintLayout root. inflate builds the layout
 * detached, optionally adds it to a parent and binds the new root. bind requires all five views
 * and throws a NullPointerException naming the first missing id.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.toolbar.CusToolBar;
import ca.jalvabex.common.ui.widgets.notification.SystemNotificationTopView;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.refresh_layout.CustomRefreshLayout;

public final class VoucherActivityListLayoutBinding implements ViewBinding {
  /**
   * Set from the cast in bind, so getRoot returns a ConstraintLayout directly.
   */
  private final ConstraintLayout rootView;

  public final CusToolBar cbVoucherListTitle;

  public final CustomRefreshLayout crVoucherList;

  public final FrameLayout flVoucherEmptyView;

  public final RecyclerView rvVoucherList;

  public final SystemNotificationTopView systemNotificationView;

  private VoucherActivityListLayoutBinding(ConstraintLayout rootView, CusToolBar cbVoucherListTitle,
      CustomRefreshLayout crVoucherList, FrameLayout flVoucherEmptyView, RecyclerView rvVoucherList,
      SystemNotificationTopView systemNotificationView) {
    this.rootView = rootView;
    this.cbVoucherListTitle = cbVoucherListTitle;
    this.crVoucherList = crVoucherList;
    this.flVoucherEmptyView = flVoucherEmptyView;
    this.rvVoucherList = rvVoucherList;
    this.systemNotificationView = systemNotificationView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static VoucherActivityListLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since addView is called on it after the
   * detached inflation.
   */
  public static VoucherActivityListLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.voucher_activity_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: with no fl_voucher_empty_view, the toolbar and refresh layout are found, the third
   * lookup breaks out, and the list and notification view are never searched.
   */
  public static VoucherActivityListLayoutBinding bind(View rootView) {
    // On a missing view the block is left with id holding that view's id.
    int id;
    missingId: {
      id = R.id.cb_voucher_list_title;
      CusToolBar cbVoucherListTitle = ViewBindings.findChildViewById(rootView, id);
      if (cbVoucherListTitle == null) {
        break missingId;
      }

      id = R.id.cr_voucher_list;
      CustomRefreshLayout crVoucherList = ViewBindings.findChildViewById(rootView, id);
      if (crVoucherList == null) {
        break missingId;
      }

      id = R.id.fl_voucher_empty_view;
      FrameLayout flVoucherEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (flVoucherEmptyView == null) {
        break missingId;
      }

      id = R.id.rv_voucher_list;
      RecyclerView rvVoucherList = ViewBindings.findChildViewById(rootView, id);
      if (rvVoucherList == null) {
        break missingId;
      }

      id = R.id.system_notification_view;
      SystemNotificationTopView systemNotificationView = ViewBindings.findChildViewById(rootView, id);
      if (systemNotificationView == null) {
        break missingId;
      }

      // Reached only when all five views were found; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new VoucherActivityListLayoutBinding((ConstraintLayout) rootView, cbVoucherListTitle,
          crVoucherList, flVoucherEmptyView, rvVoucherList, systemNotificationView);
    }
    // id still holds the first missing view's id; its resource name makes the message point at
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps a layout whose ConstraintLayout root holds a shield image and two text views, and exposes
 * those three children as final fields. Both inflate overloads end in bind, and a caller holding
 * an already inflated root can call bind directly. bind looks up every child by id before it
 * builds the instance, so an object exists only when all three were found. Otherwise bind throws,
 * naming the first id it could not find.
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

public final class VoucherItemOrderSelectedPackageTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivVoucherItemShield;

  @NonNull
  public final AppCompatTextView tvVoucherItemTitleDesc;

  @NonNull
  public final AppCompatTextView tvVoucherItemTitleName;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private VoucherItemOrderSelectedPackageTitleLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivVoucherItemShield,
      @NonNull AppCompatTextView tvVoucherItemTitleDesc,
      @NonNull AppCompatTextView tvVoucherItemTitleName) {
    this.rootView = rootView;
    this.ivVoucherItemShield = ivVoucherItemShield;
    this.tvVoucherItemTitleDesc = tvVoucherItemTitleDesc;
    this.tvVoucherItemTitleName = tvVoucherItemTitleName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoucherItemOrderSelectedPackageTitleLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the layout params written on the root in XML are not applied, and the root
    // is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoucherItemOrderSelectedPackageTitleLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's XML layout params are resolved against it, and
    // attaching is done by hand below. When attachToParent is true, parent must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.voucher_item_order_selected_package_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoucherItemOrderSelectedPackageTitleLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.iv_voucher_item_shield;
      AppCompatImageView ivVoucherItemShield = ViewBindings.findChildViewById(rootView, id);
      if (ivVoucherItemShield == null) {
        break missingId;
      }

      // Lookups run in a fixed order. If both text views are absent, only the description's id
      // reaches the message.
      id = R.id.tv_voucher_item_title_desc;
      AppCompatTextView tvVoucherItemTitleDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherItemTitleDesc == null) {
        break missingId;
      }

      id = R.id.tv_voucher_item_title_name;
      AppCompatTextView tvVoucherItemTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherItemTitleName == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. Any other root class fails here with
      // ClassCastException instead of the missing-view error.
      return new VoucherItemOrderSelectedPackageTitleLayoutBinding((ConstraintLayout) rootView,
          ivVoucherItemShield, tvVoucherItemTitleDesc, tvVoucherItemTitleName);
    }
    // This is reached only through a break, so id still holds the id whose lookup returned null.
    // It is turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

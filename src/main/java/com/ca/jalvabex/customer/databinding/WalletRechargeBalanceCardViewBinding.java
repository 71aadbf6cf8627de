/*
 * Holds direct references to the views of the wallet recharge balance card layout, so callers can
 * reach them without repeated lookups. Callers get an instance from inflate or from bind. inflate
 * adds the layout's views under a required parent and then binds that parent. bind resolves eleven
 * child IDs in a fixed order and stops at the first one that is absent, turning its ID into a
 * resource name inside a NullPointerException. The private constructor is reached only from bind
 * after every lookup has succeeded, so every field of a returned binding is non-null and fixed for
 * its lifetime.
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

public final class WalletRechargeBalanceCardViewBinding implements ViewBinding {
  /**
   * The view passed to bind. When the binding comes from inflate, this is the caller's parent, not
   * a view created from the layout.
   */
  @NonNull
  private final View rootView;

  /**
   * The three ConstraintLayout fields are assigned through a generic lookup. The layout must
   * declare a ConstraintLayout, or a subclass, at each matching ID, or the assignment in bind
   * fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout clAmountLayout;

  @NonNull
  public final ConstraintLayout clInStorePay;

  @NonNull
  public final ConstraintLayout clWalletBalance;

  @NonNull
  public final AppCompatImageView ivInStoreQrCode;

  @NonNull
  public final AppCompatImageView ivWalletArrow;

  @NonNull
  public final AppCompatTextView tvInStorePay;

  @NonNull
  public final AppCompatTextView tvInStorePayTag;

  @NonNull
  public final AppCompatTextView tvTransactionDetails;

  /**
   * Typed as the androidx AppCompatTextView rather than the common widgets class used by the other
   * text fields. The view at tv_wallet_amount must be assignable to this type.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvWalletAmount;

  @NonNull
  public final AppCompatTextView tvWalletName;

  /**
   * Uses the androidx AppCompatTextView type, like tvWalletAmount, so it cannot be swapped with
   * the other text fields without changing its type.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvWalletUnit;

  private WalletRechargeBalanceCardViewBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clAmountLayout, @NonNull ConstraintLayout clInStorePay,
      @NonNull ConstraintLayout clWalletBalance, @NonNull AppCompatImageView ivInStoreQrCode,
      @NonNull AppCompatImageView ivWalletArrow, @NonNull AppCompatTextView tvInStorePay,
      @NonNull AppCompatTextView tvInStorePayTag, @NonNull AppCompatTextView tvTransactionDetails,
      @NonNull androidx.appcompat.widget.AppCompatTextView tvWalletAmount,
      @NonNull AppCompatTextView tvWalletName,
      @NonNull androidx.appcompat.widget.AppCompatTextView tvWalletUnit) {
    this.rootView = rootView;
    this.clAmountLayout = clAmountLayout;
    this.clInStorePay = clInStorePay;
    this.clWalletBalance = clWalletBalance;
    this.ivInStoreQrCode = ivInStoreQrCode;
    this.ivWalletArrow = ivWalletArrow;
    this.tvInStorePay = tvInStorePay;
    this.tvInStorePayTag = tvInStorePayTag;
    this.tvTransactionDetails = tvTransactionDetails;
    this.tvWalletAmount = tvWalletAmount;
    this.tvWalletName = tvWalletName;
    this.tvWalletUnit = tvWalletUnit;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * A null parent throws NullPointerException with the message parent. The two-argument
   * LayoutInflater.inflate attaches the new views to parent, and the binding then treats parent
   * itself as its root.
   */
  @NonNull
  public static WalletRechargeBalanceCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.wallet_recharge_balance_card_view, parent);
    // Binding the parent works because bind searches below the view it is given, and the views
    // just inflated are now inside parent.
    return bind(parent);
  }

  /**
   * Each step assigns id before searching, so a null result breaks out with id still holding the
   * ID that failed. The return inside the labeled block runs only after all eleven views are
   * found. A view of the wrong class at a found ID fails with ClassCastException at the
   * assignment, not with the missing-view error.
   */
  @NonNull
  public static WalletRechargeBalanceCardViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_amount_layout;
      ConstraintLayout clAmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (clAmountLayout == null) {
        break missingId;
      }

      id = R.id.cl_in_store_pay;
      ConstraintLayout clInStorePay = ViewBindings.findChildViewById(rootView, id);
      if (clInStorePay == null) {
        break missingId;
      }

      id = R.id.cl_wallet_balance;
      ConstraintLayout clWalletBalance = ViewBindings.findChildViewById(rootView, id);
      if (clWalletBalance == null) {
        break missingId;
      }

      id = R.id.iv_in_store_qr_code;
      AppCompatImageView ivInStoreQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivInStoreQrCode == null) {
        break missingId;
      }

      id = R.id.iv_wallet_arrow;
      AppCompatImageView ivWalletArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivWalletArrow == null) {
        break missingId;
      }

      id = R.id.tv_in_store_pay;
      AppCompatTextView tvInStorePay = ViewBindings.findChildViewById(rootView, id);
      if (tvInStorePay == null) {
        break missingId;
      }

      id = R.id.tv_in_store_pay_tag;
      AppCompatTextView tvInStorePayTag = ViewBindings.findChildViewById(rootView, id);
      if (tvInStorePayTag == null) {
        break missingId;
      }

      id = R.id.tv_transaction_details;
      AppCompatTextView tvTransactionDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionDetails == null) {
        break missingId;
      }

      id = R.id.tv_wallet_amount;
      androidx.appcompat.widget.AppCompatTextView tvWalletAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletAmount == null) {
        break missingId;
      }

      id = R.id.tv_wallet_name;
      AppCompatTextView tvWalletName = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletName == null) {
        break missingId;
      }

      id = R.id.tv_wallet_unit;
      androidx.appcompat.widget.AppCompatTextView tvWalletUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletUnit == null) {
        break missingId;
      }

      return new WalletRechargeBalanceCardViewBinding(rootView, clAmountLayout, clInStorePay,
          clWalletBalance, ivInStoreQrCode, ivWalletArrow, tvInStorePay, tvInStorePayTag,
          tvTransactionDetails, tvWalletAmount, tvWalletName, tvWalletUnit);
    }
    // getResourceName turns the numeric ID into its full resource name. For example, if
    // cl_amount_layout and cl_in_store_pay are found but cl_wallet_balance is not, the message
    // ends with id/cl_wallet_balance.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

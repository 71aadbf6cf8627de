/*
 * Binds the custom amount input dialog layout, whose root is a ConstraintLayout holding two button
 * text views, a money input and several text views. Unlike the card bindings, inflate creates a
 * standalone root. The one-argument form inflates with no parent. The three-argument form inflates
 * against the given parent and adds the root to it only on request. Both forms pass the new root
 * to bind. bind looks up nine child IDs in order, throws naming the first absent one, and casts
 * the root only after every child is found.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;
import com.jalvabex.ca.common.widgets.edittext.MoneyEditText;

public final class WalletRechargeCustomInputDialogLayoutBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so getRoot gives callers that type without a cast. The cast in bind
   * ensures the type holds.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnLeft;

  @NonNull
  public final AppCompatTextView btnRight;

  /**
   * Held as a plain View, so any view class at divider_line satisfies the lookup.
   */
  @NonNull
  public final View dividerLine;

  /**
   * The view at et_amount_input must be a MoneyEditText or a subclass, or the assignment in bind
   * fails with ClassCastException.
   */
  @NonNull
  public final MoneyEditText etAmountInput;

  @NonNull
  public final LinearLayout llAmountInput;

  @NonNull
  public final AppCompatTextView tvCashBack;

  @NonNull
  public final AppCompatTextView tvCurrency;

  @NonNull
  public final AppCompatTextView tvErrorDesc;

  @NonNull
  public final AppCompatTextView tvTitle;

  private WalletRechargeCustomInputDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnLeft, @NonNull AppCompatTextView btnRight,
      @NonNull View dividerLine, @NonNull MoneyEditText etAmountInput,
      @NonNull LinearLayout llAmountInput, @NonNull AppCompatTextView tvCashBack,
      @NonNull AppCompatTextView tvCurrency, @NonNull AppCompatTextView tvErrorDesc,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.dividerLine = dividerLine;
    this.etAmountInput = etAmountInput;
    this.llAmountInput = llAmountInput;
    this.tvCashBack = tvCashBack;
    this.tvCurrency = tvCurrency;
    this.tvErrorDesc = tvErrorDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, the root gets no layout parameters
   * from a container and stays detached.
   */
  @NonNull
  public static WalletRechargeCustomInputDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to LayoutInflater.inflate lets parent supply layout parameters without attaching
   * the root. Attaching, if requested, happens afterward through addView. attachToParent set to
   * true therefore needs a non-null parent, because addView is then called on it.
   */
  @NonNull
  public static WalletRechargeCustomInputDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wallet_recharge_custom_input_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run from btn_left through tv_title, and the first null leaves its ID in id for the
   * error. The ConstraintLayout cast comes last. So a root of another class whose children all
   * exist fails with ClassCastException, not with the missing-view error.
   */
  @NonNull
  public static WalletRechargeCustomInputDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_left;
      AppCompatTextView btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btn_right;
      AppCompatTextView btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.divider_line;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.et_amount_input;
      MoneyEditText etAmountInput = ViewBindings.findChildViewById(rootView, id);
      if (etAmountInput == null) {
        break missingId;
      }

      id = R.id.ll_amount_input;
      LinearLayout llAmountInput = ViewBindings.findChildViewById(rootView, id);
      if (llAmountInput == null) {
        break missingId;
      }

      id = R.id.tv_cash_back;
      AppCompatTextView tvCashBack = ViewBindings.findChildViewById(rootView, id);
      if (tvCashBack == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      AppCompatTextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tv_error_desc;
      AppCompatTextView tvErrorDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new WalletRechargeCustomInputDialogLayoutBinding((ConstraintLayout) rootView, btnLeft,
          btnRight, dividerLine, etAmountInput, llAmountInput, tvCashBack, tvCurrency, tvErrorDesc,
          tvTitle);
    }
    // For example, if every view up to tv_currency is found but tv_error_desc is absent, the
    // message ends with id/tv_error_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

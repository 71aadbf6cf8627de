/*
 * Inflates or binds the wallet recharge card item, whose root is a ConstraintLayout holding three
 * text views. Both inflate overloads end in bind. bind finds the texts in the order amount,
 * currency, extra and throws on the first absent one. Otherwise it casts the root and builds the
 * binding.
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

public final class MineWalletRechargeCardItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvRechargeAmount;

  @NonNull
  public final AppCompatTextView tvRechargeAmountCurrency;

  @NonNull
  public final AppCompatTextView tvRechargeAmountExtra;

  private MineWalletRechargeCardItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvRechargeAmount,
      @NonNull AppCompatTextView tvRechargeAmountCurrency,
      @NonNull AppCompatTextView tvRechargeAmountExtra) {
    this.rootView = rootView;
    this.tvRechargeAmount = tvRechargeAmount;
    this.tvRechargeAmountCurrency = tvRechargeAmountCurrency;
    this.tvRechargeAmountExtra = tvRechargeAmountExtra;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineWalletRechargeCardItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching, so the root gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineWalletRechargeCardItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only provides layout params. Attaching happens below, only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.mine_wallet_recharge_card_item_view_, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineWalletRechargeCardItemViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // For example, if tv_recharge_amount_currency is missing, the first lookup succeeds and the
    // second breaks with id set to that view, so the third never runs.
    missingId: {
      id = R.id.tv_recharge_amount;
      AppCompatTextView tvRechargeAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeAmount == null) {
        break missingId;
      }

      id = R.id.tv_recharge_amount_currency;
      AppCompatTextView tvRechargeAmountCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeAmountCurrency == null) {
        break missingId;
      }

      id = R.id.tv_recharge_amount_extra;
      AppCompatTextView tvRechargeAmountExtra = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeAmountExtra == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException, which happens
      // only after all three lookups have passed.
      return new MineWalletRechargeCardItemViewBinding((ConstraintLayout) rootView,
          tvRechargeAmount, tvRechargeAmountCurrency, tvRechargeAmountExtra);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

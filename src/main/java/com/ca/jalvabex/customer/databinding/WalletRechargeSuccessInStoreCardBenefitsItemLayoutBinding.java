/*
 * Binds a benefits list item whose whole layout is a single text view, so the root and the only
 * named view are the same object. inflate creates the item and passes it to bind, which needs no
 * id lookups and only checks for null and casts.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class WalletRechargeSuccessInStoreCardBenefitsItemLayoutBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tvBenefits;

  private WalletRechargeSuccessInStoreCardBenefitsItemLayoutBinding(
      @NonNull AppCompatTextView rootView, @NonNull AppCompatTextView tvBenefits) {
    this.rootView = rootView;
    this.tvBenefits = tvBenefits;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletRechargeSuccessInStoreCardBenefitsItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletRechargeSuccessInStoreCardBenefitsItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wallet_recharge_success_in_store_card_benefits_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletRechargeSuccessInStoreCardBenefitsItemLayoutBinding bind(@NonNull View rootView) {
    // The check is explicit because casting null succeeds, which would let a null root into a
    // binding whose fields are declared non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here.
    AppCompatTextView tvBenefits = (AppCompatTextView) rootView;

    return new WalletRechargeSuccessInStoreCardBenefitsItemLayoutBinding((AppCompatTextView) rootView,
        tvBenefits);
  }
}

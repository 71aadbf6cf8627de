/*
 * Keeps references to the agreement row and the two text views of the wallet recharge bottom pay
 * card. inflate adds the layout under a required parent and binds that parent. bind looks up three
 * IDs in order and either builds the binding or throws on the first one that is missing.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class WalletRechargeBottomPayCardViewBinding implements ViewBinding {
  /**
   * Set from the view given to bind. When the binding comes from inflate, this is the caller's
   * container.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayoutCompat llAgreement;

  @NonNull
  public final AppCompatTextView tvAgreement;

  @NonNull
  public final AppCompatTextView tvWalletRecharge;

  private WalletRechargeBottomPayCardViewBinding(@NonNull View rootView,
      @NonNull LinearLayoutCompat llAgreement, @NonNull AppCompatTextView tvAgreement,
      @NonNull AppCompatTextView tvWalletRecharge) {
    this.rootView = rootView;
    this.llAgreement = llAgreement;
    this.tvAgreement = tvAgreement;
    this.tvWalletRecharge = tvWalletRecharge;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * A null parent raises NullPointerException before anything is inflated. The views are attached
   * straight into parent, and parent becomes the binding's root, so getRoot returns the caller's
   * own container.
   */
  @NonNull
  public static WalletRechargeBottomPayCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.wallet_recharge_bottom_pay_card_view, parent);
    return bind(parent);
  }

  /**
   * Lookups run in the order ll_agreement, tv_agreement, tv_wallet_recharge. If only
   * tv_wallet_recharge is absent, id still holds that value at the break, so the thrown message
   * names it.
   */
  @NonNull
  public static WalletRechargeBottomPayCardViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_agreement;
      LinearLayoutCompat llAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llAgreement == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      AppCompatTextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_wallet_recharge;
      AppCompatTextView tvWalletRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletRecharge == null) {
        break missingId;
      }

      return new WalletRechargeBottomPayCardViewBinding(rootView, llAgreement, tvAgreement,
          tvWalletRecharge);
    }
    // The resource name of the failed ID forms the message. A binding is never returned with a
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the activity_wallet_recharge_pay_success layout: a ConstraintLayout root
 * with a gift card view, a success icon and two text views. inflate builds the tree and calls
 * bind. bind looks up the four children by id and throws a NullPointerException naming the first
 * one it cannot find. The root itself is also exposed as clContent, so getRoot() and clContent
 * return the same object.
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
import com.ca.jalvabex.customer.app.payment.wallet.view.widget.WalletRechargePaySuccessGiftCardView;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class ActivityWalletRechargePaySuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Taken from the root by a cast rather than by an id lookup, so it has no separate existence
   * check.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final WalletRechargePaySuccessGiftCardView giveAwayCouponView;

  @NonNull
  public final AppCompatImageView ivSuccessIcon;

  @NonNull
  public final AppCompatTextView tvConfirmBtn;

  @NonNull
  public final AppCompatTextView tvPriceDesc;

  private ActivityWalletRechargePaySuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent,
      @NonNull WalletRechargePaySuccessGiftCardView giveAwayCouponView,
      @NonNull AppCompatImageView ivSuccessIcon, @NonNull AppCompatTextView tvConfirmBtn,
      @NonNull AppCompatTextView tvPriceDesc) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.giveAwayCouponView = giveAwayCouponView;
    this.ivSuccessIcon = ivSuccessIcon;
    this.tvConfirmBtn = tvConfirmBtn;
    this.tvPriceDesc = tvPriceDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletRechargePaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletRechargePaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done manually below, so passing attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.activity_wallet_recharge_pay_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletRechargePaySuccessBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by resource name.
    int id;
    missingId: {
      // Runs before any id is set. A root that is not a ConstraintLayout throws ClassCastException
      // before any child is checked.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      // No break can happen before this assignment, so id is always set when the code after the
      // block runs.
      id = R.id.give_away_coupon_view;
      WalletRechargePaySuccessGiftCardView giveAwayCouponView = ViewBindings.findChildViewById(rootView, id);
      if (giveAwayCouponView == null) {
        break missingId;
      }

      id = R.id.iv_success_icon;
      AppCompatImageView ivSuccessIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSuccessIcon == null) {
        break missingId;
      }

      id = R.id.tv_confirm_btn;
      AppCompatTextView tvConfirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmBtn == null) {
        break missingId;
      }

      id = R.id.tv_price_desc;
      AppCompatTextView tvPriceDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceDesc == null) {
        break missingId;
      }

      // The first two arguments are the same root object, once as the binding root and once as
      // clContent.
      return new ActivityWalletRechargePaySuccessBinding((ConstraintLayout) rootView, clContent,
          giveAwayCouponView, ivSuccessIcon, tvConfirmBtn, tvPriceDesc);
    }
    // Reports the id of the lookup that failed. For example, a missing tv_price_desc is named only
    // after the three earlier views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

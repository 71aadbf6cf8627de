/*
 * Gives typed access to the activity_wallet_recharge layout, whose root is a ConstraintLayout
 * holding three wallet card widgets, a recharge-type list, a toolbar, an error layout, a shadow
 * view and two texts. The inflate overloads produce the tree and pass it to bind. bind fetches
 * each required child by id, in field order, and either builds the binding or throws with the
 * first missing id. The root view is exposed twice: through getRoot and through clContent.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.emptygonetext.EmptyGoneTextView;
import ca.jalvabex.android.widgets.toolbar.CusToolBar;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.payment.wallet.view.widget.WalletRechargeBalanceCardView;
import com.ca.jalvabex.customer.app.payment.wallet.view.widget.WalletRechargeBottomPayCardView;
import com.ca.jalvabex.customer.app.payment.wallet.view.widget.WalletRechargeCouponCardView;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class ActivityWalletRechargeBinding implements ViewBinding {
  /**
   * Same instance as clContent. The two names always refer to one object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WalletRechargeBalanceCardView balanceCardView;

  @NonNull
  public final WalletRechargeBottomPayCardView bottomPayCardView;

  /**
   * Not looked up by id. It is the root view itself, so changes made through it also affect
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final WalletRechargeCouponCardView couponCardView;

  @NonNull
  public final LinearLayoutCompat errorLayout;

  @NonNull
  public final RecyclerView rvRechargeType;

  @NonNull
  public final CusToolBar toolbar;

  /**
   * Typed as a plain View, so any view class in the layout under top_shadow_view satisfies the
   * lookup.
   */
  @NonNull
  public final View topShadowView;

  @NonNull
  public final EmptyGoneTextView tvPackageDesc;

  @NonNull
  public final AppCompatTextView tvRechargeTitle;

  private ActivityWalletRechargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull WalletRechargeBalanceCardView balanceCardView,
      @NonNull WalletRechargeBottomPayCardView bottomPayCardView,
      @NonNull ConstraintLayout clContent, @NonNull WalletRechargeCouponCardView couponCardView,
      @NonNull LinearLayoutCompat errorLayout, @NonNull RecyclerView rvRechargeType,
      @NonNull CusToolBar toolbar, @NonNull View topShadowView,
      @NonNull EmptyGoneTextView tvPackageDesc, @NonNull AppCompatTextView tvRechargeTitle) {
    this.rootView = rootView;
    this.balanceCardView = balanceCardView;
    this.bottomPayCardView = bottomPayCardView;
    this.clContent = clContent;
    this.couponCardView = couponCardView;
    this.errorLayout = errorLayout;
    this.rvRechargeType = rvRechargeType;
    this.toolbar = toolbar;
    this.topShadowView = topShadowView;
    this.tvPackageDesc = tvPackageDesc;
    this.tvRechargeTitle = tvRechargeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root has no container layout params until it is added
   * somewhere.
   */
  @NonNull
  public static ActivityWalletRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens in the addView below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_wallet_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups and the root cast are interleaved. If the root is not a ConstraintLayout but
   * balance_card_view is missing, the NullPointerException for balance_card_view comes first. If
   * the first two lookups succeed, the cast for clContent throws ClassCastException before
   * coupon_card_view is checked.
   */
  @NonNull
  public static ActivityWalletRechargeBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.balance_card_view;
      WalletRechargeBalanceCardView balanceCardView = ViewBindings.findChildViewById(rootView, id);
      if (balanceCardView == null) {
        break missingId;
      }

      id = R.id.bottom_pay_card_view;
      WalletRechargeBottomPayCardView bottomPayCardView = ViewBindings.findChildViewById(rootView, id);
      if (bottomPayCardView == null) {
        break missingId;
      }

      // The root carries this view, so it is cast directly instead of searched for. This step sets
      // no id and never breaks out of the block.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      id = R.id.coupon_card_view;
      WalletRechargeCouponCardView couponCardView = ViewBindings.findChildViewById(rootView, id);
      if (couponCardView == null) {
        break missingId;
      }

      id = R.id.error_layout;
      LinearLayoutCompat errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.rv_recharge_type;
      RecyclerView rvRechargeType = ViewBindings.findChildViewById(rootView, id);
      if (rvRechargeType == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CusToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_shadow_view;
      View topShadowView = ViewBindings.findChildViewById(rootView, id);
      if (topShadowView == null) {
        break missingId;
      }

      id = R.id.tv_package_desc;
      EmptyGoneTextView tvPackageDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageDesc == null) {
        break missingId;
      }

      id = R.id.tv_recharge_title;
      AppCompatTextView tvRechargeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeTitle == null) {
        break missingId;
      }

      // Repeats the cast already made for clContent, so rootView and clContent arrive as the same
      // object.
      return new ActivityWalletRechargeBinding((ConstraintLayout) rootView, balanceCardView,
          bottomPayCardView, clContent, couponCardView, errorLayout, rvRechargeType, toolbar,
          topShadowView, tvPackageDesc, tvRechargeTitle);
    }
    // id holds the last id assigned before the break. For example, a missing toolbar reports
    // R.id.toolbar, because the cast step between lookups never changes id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

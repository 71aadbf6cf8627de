/*
 * Binds the views of the wallet recharge card layout to typed fields so callers can reach them
 * without their own lookups. inflate() adds the layout's views straight into a caller-supplied
 * parent and then hands that same parent to bind(), so the parent itself becomes the binding's
 * root. bind() finds ten child views by id, one after another, and builds the binding only when
 * every one of them is found. The first absent id stops the sequence and is reported by its
 * resource name. The private constructor only stores what bind() found, so instances come only
 * from bind() or inflate().
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class MineWalletRechargeCardViewBinding implements ViewBinding {
  /**
   * Root the lookups ran under; for bindings made by inflate() this is the caller's parent, not a
   * view created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clEnterpriseInfo;

  @NonNull
  public final AppCompatImageView ivActivityArrow;

  @NonNull
  public final LinearLayoutCompat llPaymentSloganLayout;

  @NonNull
  public final RecyclerView rvRechargeAmountLayout;

  @NonNull
  public final AppCompatTextView tvWalletBalanceEnterpriseDesc;

  @NonNull
  public final AppCompatTextView tvWalletBalancePersonalDesc;

  @NonNull
  public final AppCompatTextView tvWalletRechargeBalance;

  @NonNull
  public final AppCompatTextView tvWalletRechargeBalanceOnlyPersonal;

  @NonNull
  public final AppCompatTextView tvWalletRechargeEntrance;

  @NonNull
  public final AppCompatTextView tvWalletRechargeTitle;

  /**
   * Receives views that bind() has already checked for null; it does no lookups or checks itself,
   * and being private it leaves bind() and inflate() as the only ways to get an instance.
   */
  private MineWalletRechargeCardViewBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clEnterpriseInfo, @NonNull AppCompatImageView ivActivityArrow,
      @NonNull LinearLayoutCompat llPaymentSloganLayout,
      @NonNull RecyclerView rvRechargeAmountLayout,
      @NonNull AppCompatTextView tvWalletBalanceEnterpriseDesc,
      @NonNull AppCompatTextView tvWalletBalancePersonalDesc,
      @NonNull AppCompatTextView tvWalletRechargeBalance,
      @NonNull AppCompatTextView tvWalletRechargeBalanceOnlyPersonal,
      @NonNull AppCompatTextView tvWalletRechargeEntrance,
      @NonNull AppCompatTextView tvWalletRechargeTitle) {
    this.rootView = rootView;
    this.clEnterpriseInfo = clEnterpriseInfo;
    this.ivActivityArrow = ivActivityArrow;
    this.llPaymentSloganLayout = llPaymentSloganLayout;
    this.rvRechargeAmountLayout = rvRechargeAmountLayout;
    this.tvWalletBalanceEnterpriseDesc = tvWalletBalanceEnterpriseDesc;
    this.tvWalletBalancePersonalDesc = tvWalletBalancePersonalDesc;
    this.tvWalletRechargeBalance = tvWalletRechargeBalance;
    this.tvWalletRechargeBalanceOnlyPersonal = tvWalletRechargeBalanceOnlyPersonal;
    this.tvWalletRechargeEntrance = tvWalletRechargeEntrance;
    this.tvWalletRechargeTitle = tvWalletRechargeTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MineWalletRechargeCardViewBinding inflate(LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is only an annotation and is not enforced at runtime, so a null parent is rejected
    // here with a message naming it instead of failing later inside bind().
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated views to
    // parent and returns parent itself, so the result is not needed and bind() runs on parent.
    inflater.inflate(R.layout.mine_wallet_recharge_card_view, parent);
    return bind(parent);
  }

  @NonNull
  public static MineWalletRechargeCardViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Labeled block: each failed lookup breaks to the error path after it, with id still holding
    // the missing view's id; the return inside runs only if all ten are found. The label and the
    // String of the same name below live in separate Java namespaces and do not clash.
    missingId: {
      // Lookups run in this fixed order, so only the first missing view is reported: if
      // iv_activity_arrow and tv_wallet_recharge_title are both absent, the message names
      // iv_activity_arrow and the later one is never checked.
      id = R.id.cl_enterprise_info;
      ConstraintLayout clEnterpriseInfo = ViewBindings.findChildViewById(rootView, id);
      if (clEnterpriseInfo == null) {
        break missingId;
      }

      id = R.id.iv_activity_arrow;
      AppCompatImageView ivActivityArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityArrow == null) {
        break missingId;
      }

      id = R.id.ll_payment_slogan_layout;
      LinearLayoutCompat llPaymentSloganLayout = ViewBindings.findChildViewById(rootView, id);
      if (llPaymentSloganLayout == null) {
        break missingId;
      }

      id = R.id.rv_recharge_amount_layout;
      RecyclerView rvRechargeAmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (rvRechargeAmountLayout == null) {
        break missingId;
      }

      id = R.id.tv_wallet_balance_enterprise_desc;
      AppCompatTextView tvWalletBalanceEnterpriseDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletBalanceEnterpriseDesc == null) {
        break missingId;
      }

      id = R.id.tv_wallet_balance_personal_desc;
      AppCompatTextView tvWalletBalancePersonalDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletBalancePersonalDesc == null) {
        break missingId;
      }

      id = R.id.tv_wallet_recharge_balance;
      AppCompatTextView tvWalletRechargeBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletRechargeBalance == null) {
        break missingId;
      }

      id = R.id.tv_wallet_recharge_balance_only_personal;
      AppCompatTextView tvWalletRechargeBalanceOnlyPersonal = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletRechargeBalanceOnlyPersonal == null) {
        break missingId;
      }

      id = R.id.tv_wallet_recharge_entrance;
      AppCompatTextView tvWalletRechargeEntrance = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletRechargeEntrance == null) {
        break missingId;
      }

      id = R.id.tv_wallet_recharge_title;
      AppCompatTextView tvWalletRechargeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletRechargeTitle == null) {
        break missingId;
      }

      return new MineWalletRechargeCardViewBinding(rootView, clEnterpriseInfo, ivActivityArrow,
          llPaymentSloganLayout, rvRechargeAmountLayout, tvWalletBalanceEnterpriseDesc,
          tvWalletBalancePersonalDesc, tvWalletRechargeBalance, tvWalletRechargeBalanceOnlyPersonal,
          tvWalletRechargeEntrance, tvWalletRechargeTitle);
    }
    // getResourceName turns the numeric id back into its full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

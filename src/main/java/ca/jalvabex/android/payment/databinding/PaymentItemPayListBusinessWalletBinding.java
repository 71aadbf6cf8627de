/*
 * Binds a wallet-style payment row with fifteen typed child views: a question icon, description
 * and wallet containers, a check box, a logo, a name, discount texts, and wallet type and amount
 * texts. The layout is inflated directly into a caller's parent, which then serves as the
 * binding's root, so there is no detached inflate overload. bind looks up each id in declared
 * order and builds the binding only when all are present. Otherwise the first missing id is turned
 * into its resource name and thrown in a NullPointerException.
 */
package ca.jalvabex.android.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.payment.R;
import ca.jalvabex.android.widgets.emptygonetext.EmptyGoneTextView;
import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class PaymentItemPayListBusinessWalletBinding implements ViewBinding {
  /**
   * Kept as a plain View with no cast in bind; after inflate it is the parent container that
   * received this layout's views.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivWalletQuestion;

  @NonNull
  public final LinearLayout llWalletDes;

  @NonNull
  public final ConstraintLayout paymentCardInfo;

  @NonNull
  public final LinearLayout paymentDiscountLayout;

  @NonNull
  public final ImageView paymentItemCheckBox;

  @NonNull
  public final EmptyGoneTextView paymentItemDesc;

  @NonNull
  public final EmptyGoneTextView paymentItemDiscount;

  @NonNull
  public final GlideImageViewCompat paymentItemLogo;

  @NonNull
  public final TextView paymentItemName;

  @NonNull
  public final AppCompatTextView paymentItemRandomDiscount;

  @NonNull
  public final RelativeLayout rlWallet;

  @NonNull
  public final AppCompatTextView tvCardTitle;

  @NonNull
  public final EmptyGoneTextView tvDes;

  @NonNull
  public final EmptyGoneTextView tvWalletAmount;

  @NonNull
  public final EmptyGoneTextView tvWalletType;

  /**
   * Private; bind passes fifteen views, each already checked non-null, in the same order as the
   * fields.
   */
  private PaymentItemPayListBusinessWalletBinding(@NonNull View rootView,
      @NonNull ImageView ivWalletQuestion, @NonNull LinearLayout llWalletDes,
      @NonNull ConstraintLayout paymentCardInfo, @NonNull LinearLayout paymentDiscountLayout,
      @NonNull ImageView paymentItemCheckBox, @NonNull EmptyGoneTextView paymentItemDesc,
      @NonNull EmptyGoneTextView paymentItemDiscount,
      @NonNull GlideImageViewCompat paymentItemLogo, @NonNull TextView paymentItemName,
      @NonNull AppCompatTextView paymentItemRandomDiscount, @NonNull RelativeLayout rlWallet,
      @NonNull AppCompatTextView tvCardTitle, @NonNull EmptyGoneTextView tvDes,
      @NonNull EmptyGoneTextView tvWalletAmount, @NonNull EmptyGoneTextView tvWalletType) {
    this.rootView = rootView;
    this.ivWalletQuestion = ivWalletQuestion;
    this.llWalletDes = llWalletDes;
    this.paymentCardInfo = paymentCardInfo;
    this.paymentDiscountLayout = paymentDiscountLayout;
    this.paymentItemCheckBox = paymentItemCheckBox;
    this.paymentItemDesc = paymentItemDesc;
    this.paymentItemDiscount = paymentItemDiscount;
    this.paymentItemLogo = paymentItemLogo;
    this.paymentItemName = paymentItemName;
    this.paymentItemRandomDiscount = paymentItemRandomDiscount;
    this.rlWallet = rlWallet;
    this.tvCardTitle = tvCardTitle;
    this.tvDes = tvDes;
    this.tvWalletAmount = tvWalletAmount;
    this.tvWalletType = tvWalletType;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the view given to bind, which is the caller's parent when the binding came from
    // inflate.
    return rootView;
  }

  @NonNull
  public static PaymentItemPayListBusinessWalletBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the message parent, because this overload has no way to inflate without a
    // container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because parent is non-null, this inflate call attaches the result to it, so the views are
    // already part of parent before bind searches for them.
    inflater.inflate(R.layout.payment_item_pay_list_business_wallet, parent);
    // Binding parent rather than an inflated view makes every lookup search the parent's
    // descendants.
    return bind(parent);
  }

  @NonNull
  public static PaymentItemPayListBusinessWalletBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Ids are checked in field order. For example, with both rl_wallet and tv_des absent, the
    // break leaves id at rl_wallet, so the message names only that one.
    missingId: {
      id = R.id.iv_wallet_question;
      // The lookup covers the descendants of rootView and not rootView itself.
      ImageView ivWalletQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivWalletQuestion == null) {
        break missingId;
      }

      id = R.id.ll_wallet_des;
      LinearLayout llWalletDes = ViewBindings.findChildViewById(rootView, id);
      if (llWalletDes == null) {
        break missingId;
      }

      id = R.id.payment_card_info;
      ConstraintLayout paymentCardInfo = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardInfo == null) {
        break missingId;
      }

      id = R.id.payment_discount_layout;
      LinearLayout paymentDiscountLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentDiscountLayout == null) {
        break missingId;
      }

      id = R.id.payment_item_check_box;
      ImageView paymentItemCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (paymentItemCheckBox == null) {
        break missingId;
      }

      id = R.id.payment_item_desc;
      EmptyGoneTextView paymentItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (paymentItemDesc == null) {
        break missingId;
      }

      id = R.id.payment_item_discount;
      EmptyGoneTextView paymentItemDiscount = ViewBindings.findChildViewById(rootView, id);
      if (paymentItemDiscount == null) {
        break missingId;
      }

      id = R.id.payment_item_logo;
      GlideImageViewCompat paymentItemLogo = ViewBindings.findChildViewById(rootView, id);
      if (paymentItemLogo == null) {
        break missingId;
      }

      id = R.id.payment_item_name;
      TextView paymentItemName = ViewBindings.findChildViewById(rootView, id);
      if (paymentItemName == null) {
        break missingId;
      }

      id = R.id.payment_item_random_discount;
      AppCompatTextView paymentItemRandomDiscount = ViewBindings.findChildViewById(rootView, id);
      if (paymentItemRandomDiscount == null) {
        break missingId;
      }

      id = R.id.rl_wallet;
      RelativeLayout rlWallet = ViewBindings.findChildViewById(rootView, id);
      if (rlWallet == null) {
        break missingId;
      }

      id = R.id.tv_card_title;
      AppCompatTextView tvCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardTitle == null) {
        break missingId;
      }

      id = R.id.tv_des;
      EmptyGoneTextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_wallet_amount;
      EmptyGoneTextView tvWalletAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletAmount == null) {
        break missingId;
      }

      id = R.id.tv_wallet_type;
      EmptyGoneTextView tvWalletType = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletType == null) {
        break missingId;
      }

      // Reached only if all fifteen lookups succeeded, so the binding holds no null field.
      return new PaymentItemPayListBusinessWalletBinding(rootView, ivWalletQuestion, llWalletDes,
          paymentCardInfo, paymentDiscountLayout, paymentItemCheckBox, paymentItemDesc,
          paymentItemDiscount, paymentItemLogo, paymentItemName, paymentItemRandomDiscount,
          rlWallet, tvCardTitle, tvDes, tvWalletAmount, tvWalletType);
    }
    // id still holds the id of the view that was not found, and getResourceName yields a
    // package:id/entry string for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps bind's @NonNull return contract, so callers never receive a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

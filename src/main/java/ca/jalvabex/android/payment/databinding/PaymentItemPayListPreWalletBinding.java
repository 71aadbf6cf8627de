/*
 * Binds the nine views of payment_item_pay_list_pre_wallet into final fields, following the same
 * steps as the pay-list method row but with an extra wallet-description container and no
 * random-discount text. inflate requires a parent, adds the layout's views into it and hands that
 * parent to bind as the root. bind checks each id in turn and stops at the first missing one,
 * turning that id into a named NullPointerException. The binding is built only when every view is
 * present.
 */
package ca.jalvabex.android.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.payment.R;
import ca.jalvabex.android.widgets.emptygonetext.EmptyGoneTextView;
import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class PaymentItemPayListPreWalletBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout llPaymentWalletDes;

  @NonNull
  public final LinearLayout paymentDiscountLayout;

  @NonNull
  public final EmptyGoneTextView paymentItemAdditionRemark;

  @NonNull
  public final AppCompatTextView paymentItemBalance;

  @NonNull
  public final AppCompatImageView paymentItemCheckBox;

  @NonNull
  public final EmptyGoneTextView paymentItemDesc;

  @NonNull
  public final EmptyGoneTextView paymentItemDiscount;

  @NonNull
  public final GlideImageViewCompat paymentItemLogo;

  @NonNull
  public final AppCompatTextView paymentItemName;

  /**
   * Only bind calls this, and only once each of its nine lookups has returned a view, so no field
   * is ever null after construction.
   */
  private PaymentItemPayListPreWalletBinding(@NonNull View rootView,
      @NonNull LinearLayout llPaymentWalletDes, @NonNull LinearLayout paymentDiscountLayout,
      @NonNull EmptyGoneTextView paymentItemAdditionRemark,
      @NonNull AppCompatTextView paymentItemBalance,
      @NonNull AppCompatImageView paymentItemCheckBox, @NonNull EmptyGoneTextView paymentItemDesc,
      @NonNull EmptyGoneTextView paymentItemDiscount, @NonNull GlideImageViewCompat paymentItemLogo,
      @NonNull AppCompatTextView paymentItemName) {
    this.rootView = rootView;
    this.llPaymentWalletDes = llPaymentWalletDes;
    this.paymentDiscountLayout = paymentDiscountLayout;
    this.paymentItemAdditionRemark = paymentItemAdditionRemark;
    this.paymentItemBalance = paymentItemBalance;
    this.paymentItemCheckBox = paymentItemCheckBox;
    this.paymentItemDesc = paymentItemDesc;
    this.paymentItemDiscount = paymentItemDiscount;
    this.paymentItemLogo = paymentItemLogo;
    this.paymentItemName = paymentItemName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentItemPayListPreWalletBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front with the message parent, before any inflation takes place,
    // because the layout's views have nowhere else to go.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root this overload of inflate attaches the new views to parent directly,
    // which is why bind below searches parent rather than a returned view.
    inflater.inflate(R.layout.payment_item_pay_list_pre_wallet, parent);
    return bind(parent);
  }

  @NonNull
  public static PaymentItemPayListPreWalletBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // ll_payment_wallet_des is checked first, so a row layout that lacks it fails with that name
      // even if later views are also missing.
      id = R.id.ll_payment_wallet_des;
      LinearLayout llPaymentWalletDes = ViewBindings.findChildViewById(rootView, id);
      if (llPaymentWalletDes == null) {
        break missingId;
      }

      id = R.id.payment_discount_layout;
      LinearLayout paymentDiscountLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentDiscountLayout == null) {
        break missingId;
      }

      id = R.id.payment_item_addition_remark;
      EmptyGoneTextView paymentItemAdditionRemark = ViewBindings.findChildViewById(rootView, id);
      if (paymentItemAdditionRemark == null) {
        break missingId;
      }

      id = R.id.payment_item_balance;
      AppCompatTextView paymentItemBalance = ViewBindings.findChildViewById(rootView, id);
      if (paymentItemBalance == null) {
        break missingId;
      }

      id = R.id.payment_item_check_box;
      AppCompatImageView paymentItemCheckBox = ViewBindings.findChildViewById(rootView, id);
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
      AppCompatTextView paymentItemName = ViewBindings.findChildViewById(rootView, id);
      if (paymentItemName == null) {
        break missingId;
      }

      // All nine references are known to be non-null at this point; rootView is passed on uncast,
      // as a View.
      return new PaymentItemPayListPreWalletBinding(rootView, llPaymentWalletDes,
          paymentDiscountLayout, paymentItemAdditionRemark, paymentItemBalance, paymentItemCheckBox,
          paymentItemDesc, paymentItemDiscount, paymentItemLogo, paymentItemName);
    }
    // The id still holds the value from the failed step, for example R.id.payment_item_balance if
    // the first three lookups passed, and getResourceName turns it into readable text for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the pay-list disabled-item layout, whose views are inflated straight into a caller's
 * parent, which then becomes the binding's root. inflate attaches the layout to that parent and
 * calls bind on it. bind finds six required descendants by id and either returns a holder over all
 * of them or throws a NullPointerException naming the first one missing.
 */
package ca.jalvabex.android.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.payment.R;
import ca.jalvabex.android.widgets.emptygonetext.EmptyGoneTextView;
import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class PaymentItemPayListDisableBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout paymentDiscountLayout;

  @NonNull
  public final AppCompatTextView paymentItemBalance;

  @NonNull
  public final EmptyGoneTextView paymentItemDesc;

  @NonNull
  public final GlideImageViewCompat paymentItemLogo;

  @NonNull
  public final AppCompatTextView paymentItemName;

  @NonNull
  public final ConstraintLayout paymentItemNameLayout;

  private PaymentItemPayListDisableBinding(@NonNull View rootView,
      @NonNull LinearLayout paymentDiscountLayout, @NonNull AppCompatTextView paymentItemBalance,
      @NonNull EmptyGoneTextView paymentItemDesc, @NonNull GlideImageViewCompat paymentItemLogo,
      @NonNull AppCompatTextView paymentItemName, @NonNull ConstraintLayout paymentItemNameLayout) {
    this.rootView = rootView;
    this.paymentDiscountLayout = paymentDiscountLayout;
    this.paymentItemBalance = paymentItemBalance;
    this.paymentItemDesc = paymentItemDesc;
    this.paymentItemLogo = paymentItemLogo;
    this.paymentItemName = paymentItemName;
    this.paymentItemNameLayout = paymentItemNameLayout;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Only an overload that takes a parent exists, since the inflated views are added to the parent
   * rather than to a root of their own.
   */
  @NonNull
  public static PaymentItemPayListDisableBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, the inflater attaches the views to parent and
    // returns parent, so the return value is not needed.
    inflater.inflate(R.layout.payment_item_pay_list_disable, parent);
    // bind searches all of parent, so if views the parent already held use the same ids, those
    // older views can match first.
    return bind(parent);
  }

  @NonNull
  public static PaymentItemPayListDisableBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Any null lookup breaks here to the error path. For example, a ViewGroup root that holds
    // every view except payment_item_balance fails on the second check.
    missingId: {
      id = R.id.payment_discount_layout;
      LinearLayout paymentDiscountLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentDiscountLayout == null) {
        break missingId;
      }

      id = R.id.payment_item_balance;
      AppCompatTextView paymentItemBalance = ViewBindings.findChildViewById(rootView, id);
      if (paymentItemBalance == null) {
        break missingId;
      }

      id = R.id.payment_item_desc;
      EmptyGoneTextView paymentItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (paymentItemDesc == null) {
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

      id = R.id.payment_item_name_layout;
      ConstraintLayout paymentItemNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentItemNameLayout == null) {
        break missingId;
      }

      // rootView is passed without a cast, so any View type is accepted as the root.
      return new PaymentItemPayListDisableBinding(rootView, paymentDiscountLayout,
          paymentItemBalance, paymentItemDesc, paymentItemLogo, paymentItemName,
          paymentItemNameLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

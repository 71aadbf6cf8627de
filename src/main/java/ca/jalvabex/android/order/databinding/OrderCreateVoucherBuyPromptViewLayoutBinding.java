/*
 * Holds every view of the voucher-purchase prompt: three ConstraintLayout containers, the text
 * views for the buy action, discount, fees, totals and order amount, and a VoucherPackageView.
 * inflate places the layout inside the given parent and passes that parent to bind. bind looks up
 * all sixteen children by ID in a fixed order. It either returns a binding with every field set or
 * throws with the name of the first ID it could not find. The fields are final and public, so
 * callers work on the views directly; the binding keeps no other state.
 */
package ca.jalvabex.android.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.order.R;
import ca.jalvabex.common.ui.widgets.coupon.VoucherPackageView;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class OrderCreateVoucherBuyPromptViewLayoutBinding implements ViewBinding {
  /**
   * This is the parent passed to inflate or bind, so the prompt's views hang beneath a container
   * the caller owns rather than under a root of their own.
   */
  @NonNull
  private final View rootView;

  /**
   * Every view field is non-null once an instance exists, because bind checks each lookup before
   * the constructor is ever reached.
   */
  @NonNull
  public final ConstraintLayout clTotalFee;

  @NonNull
  public final ConstraintLayout clVoucherBuyFeeDesc;

  @NonNull
  public final ConstraintLayout clVoucherBuyTitle;

  @NonNull
  public final AppCompatTextView tvBuy;

  @NonNull
  public final AppCompatTextView tvOrderDiscountLabel;

  @NonNull
  public final AppCompatTextView tvOrderDiscountValue;

  @NonNull
  public final AppCompatTextView tvTotalDashPrice;

  @NonNull
  public final AppCompatTextView tvTotalFeeLabel;

  @NonNull
  public final AppCompatTextView tvTotalFeePrice;

  @NonNull
  public final AppCompatTextView tvVoucherBuyTitle;

  @NonNull
  public final AppCompatTextView tvVoucherFeeLabel;

  @NonNull
  public final AppCompatTextView tvVoucherFeeValue;

  @NonNull
  public final AppCompatTextView tvVoucherOrderAmountLabel;

  @NonNull
  public final AppCompatTextView tvVoucherOrderAmountValue;

  @NonNull
  public final AppCompatTextView tvVoucherPackageDesc;

  /**
   * The lookup assigns the found view to the VoucherPackageView type. If a view of some other
   * class carries this ID, the cast fails and the null check is never reached.
   */
  @NonNull
  public final VoucherPackageView voucherPackageView;

  /**
   * Private, so instances come only from bind, which has already confirmed that all sixteen
   * arguments were found.
   */
  private OrderCreateVoucherBuyPromptViewLayoutBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clTotalFee, @NonNull ConstraintLayout clVoucherBuyFeeDesc,
      @NonNull ConstraintLayout clVoucherBuyTitle, @NonNull AppCompatTextView tvBuy,
      @NonNull AppCompatTextView tvOrderDiscountLabel,
      @NonNull AppCompatTextView tvOrderDiscountValue, @NonNull AppCompatTextView tvTotalDashPrice,
      @NonNull AppCompatTextView tvTotalFeeLabel, @NonNull AppCompatTextView tvTotalFeePrice,
      @NonNull AppCompatTextView tvVoucherBuyTitle, @NonNull AppCompatTextView tvVoucherFeeLabel,
      @NonNull AppCompatTextView tvVoucherFeeValue,
      @NonNull AppCompatTextView tvVoucherOrderAmountLabel,
      @NonNull AppCompatTextView tvVoucherOrderAmountValue,
      @NonNull AppCompatTextView tvVoucherPackageDesc,
      @NonNull VoucherPackageView voucherPackageView) {
    this.rootView = rootView;
    this.clTotalFee = clTotalFee;
    this.clVoucherBuyFeeDesc = clVoucherBuyFeeDesc;
    this.clVoucherBuyTitle = clVoucherBuyTitle;
    this.tvBuy = tvBuy;
    this.tvOrderDiscountLabel = tvOrderDiscountLabel;
    this.tvOrderDiscountValue = tvOrderDiscountValue;
    this.tvTotalDashPrice = tvTotalDashPrice;
    this.tvTotalFeeLabel = tvTotalFeeLabel;
    this.tvTotalFeePrice = tvTotalFeePrice;
    this.tvVoucherBuyTitle = tvVoucherBuyTitle;
    this.tvVoucherFeeLabel = tvVoucherFeeLabel;
    this.tvVoucherFeeValue = tvVoucherFeeValue;
    this.tvVoucherOrderAmountLabel = tvVoucherOrderAmountLabel;
    this.tvVoucherOrderAmountValue = tvVoucherOrderAmountValue;
    this.tvVoucherPackageDesc = tvVoucherPackageDesc;
    this.voucherPackageView = voucherPackageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCreateVoucherBuyPromptViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // @NonNull gives no run-time check, so a null parent is rejected here with a message naming
    // the argument, before the inflater is called.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Without an attach flag, this inflate overload adds the inflated views to parent, which lets
    // the next line bind parent itself.
    inflater.inflate(R.layout.order_create_voucher_buy_prompt_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static OrderCreateVoucherBuyPromptViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup below stores its ID in id before testing for null. A break leaves this block
    // with id naming the first missing child; for example, if only tv_buy is absent, the three
    // container lookups pass and the fourth breaks.
    missingId: {
      id = R.id.cl_total_fee;
      ConstraintLayout clTotalFee = ViewBindings.findChildViewById(rootView, id);
      if (clTotalFee == null) {
        break missingId;
      }

      id = R.id.cl_voucher_buy_fee_desc;
      ConstraintLayout clVoucherBuyFeeDesc = ViewBindings.findChildViewById(rootView, id);
      if (clVoucherBuyFeeDesc == null) {
        break missingId;
      }

      id = R.id.cl_voucher_buy_title;
      ConstraintLayout clVoucherBuyTitle = ViewBindings.findChildViewById(rootView, id);
      if (clVoucherBuyTitle == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      AppCompatTextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_order_discount_label;
      AppCompatTextView tvOrderDiscountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDiscountLabel == null) {
        break missingId;
      }

      id = R.id.tv_order_discount_value;
      AppCompatTextView tvOrderDiscountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDiscountValue == null) {
        break missingId;
      }

      id = R.id.tv_total_dash_price;
      AppCompatTextView tvTotalDashPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDashPrice == null) {
        break missingId;
      }

      id = R.id.tv_total_fee_label;
      AppCompatTextView tvTotalFeeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalFeeLabel == null) {
        break missingId;
      }

      id = R.id.tv_total_fee_price;
      AppCompatTextView tvTotalFeePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalFeePrice == null) {
        break missingId;
      }

      id = R.id.tv_voucher_buy_title;
      AppCompatTextView tvVoucherBuyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherBuyTitle == null) {
        break missingId;
      }

      id = R.id.tv_voucher_fee_label;
      AppCompatTextView tvVoucherFeeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherFeeLabel == null) {
        break missingId;
      }

      id = R.id.tv_voucher_fee_value;
      AppCompatTextView tvVoucherFeeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherFeeValue == null) {
        break missingId;
      }

      id = R.id.tv_voucher_order_amount_label;
      AppCompatTextView tvVoucherOrderAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherOrderAmountLabel == null) {
        break missingId;
      }

      id = R.id.tv_voucher_order_amount_value;
      AppCompatTextView tvVoucherOrderAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherOrderAmountValue == null) {
        break missingId;
      }

      id = R.id.tv_voucher_package_desc;
      AppCompatTextView tvVoucherPackageDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherPackageDesc == null) {
        break missingId;
      }

      // This is the last lookup; passing it means every local is non-null and the constructor can
      // run.
      id = R.id.voucher_package_view;
      VoucherPackageView voucherPackageView = ViewBindings.findChildViewById(rootView, id);
      if (voucherPackageView == null) {
        break missingId;
      }

      return new OrderCreateVoucherBuyPromptViewLayoutBinding(rootView, clTotalFee,
          clVoucherBuyFeeDesc, clVoucherBuyTitle, tvBuy, tvOrderDiscountLabel,
          tvOrderDiscountValue, tvTotalDashPrice, tvTotalFeeLabel, tvTotalFeePrice,
          tvVoucherBuyTitle, tvVoucherFeeLabel, tvVoucherFeeValue, tvVoucherOrderAmountLabel,
          tvVoucherOrderAmountValue, tvVoucherPackageDesc, voucherPackageView);
    }
    // Builds the message from the resource name of the ID that failed, so it reads as the view's
    // name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

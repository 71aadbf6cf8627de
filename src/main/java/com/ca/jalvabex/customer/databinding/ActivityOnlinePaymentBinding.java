/*
 * Binds activity_online_payment, a LinearLayout screen with a toolbar, a pay-type row, an order
 * tip, price details, payment texts and an included layout. bind resolves sixteen child ids in a
 * fixed order and builds the binding only if every one is found. Otherwise it names the first
 * missing id in a NullPointerException. The view found at v_load_add_card_and_pay is itself bound
 * through LayoutFragmentHomeReloadBinding, so that field holds a binding, not a View. Both inflate
 * overloads end in bind.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.toolbar.CusToolBar;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.onlinepay.view.OrderTipView;
import com.ca.jalvabex.customer.widget.CusPriceDetailsView;

public final class ActivityOnlinePaymentBinding implements ViewBinding {
  /**
   * This is the same object that was passed to bind, and getRoot returns it as the view to show.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CusToolBar cusTitle;

  @NonNull
  public final ImageView ivPayMethodRightArrow;

  @NonNull
  public final ImageView ivPayType;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llOnlinePayView;

  @NonNull
  public final LinearLayout llPayType;

  @NonNull
  public final OrderTipView orderTipView;

  @NonNull
  public final CusPriceDetailsView pvPriceDetails;

  @NonNull
  public final RelativeLayout rlPayType;

  @NonNull
  public final TextView tvConfirmPaymentOnline;

  @NonNull
  public final TextView tvOnlinePayType;

  @NonNull
  public final TextView tvPayTitle;

  @NonNull
  public final TextView tvPayTypeName;

  @NonNull
  public final TextView tvPecuniaryUnitOnLinePay;

  @NonNull
  public final TextView tvRealPaymentOnline;

  /**
   * This holds the binding of the included layout, built from the view found under
   * v_load_add_card_and_pay, and that layout's children are reached through this object.
   */
  @NonNull
  public final LayoutFragmentHomeReloadBinding vLoadAddCardAndPay;

  /**
   * The constructor is private, so instances come only from bind, which passes each argument only
   * after finding it.
   */
  private ActivityOnlinePaymentBinding(@NonNull LinearLayout rootView,
      @NonNull CusToolBar cusTitle, @NonNull ImageView ivPayMethodRightArrow,
      @NonNull ImageView ivPayType, @NonNull View line, @NonNull LinearLayout llOnlinePayView,
      @NonNull LinearLayout llPayType, @NonNull OrderTipView orderTipView,
      @NonNull CusPriceDetailsView pvPriceDetails, @NonNull RelativeLayout rlPayType,
      @NonNull TextView tvConfirmPaymentOnline, @NonNull TextView tvOnlinePayType,
      @NonNull TextView tvPayTitle, @NonNull TextView tvPayTypeName,
      @NonNull TextView tvPecuniaryUnitOnLinePay, @NonNull TextView tvRealPaymentOnline,
      @NonNull LayoutFragmentHomeReloadBinding vLoadAddCardAndPay) {
    this.rootView = rootView;
    this.cusTitle = cusTitle;
    this.ivPayMethodRightArrow = ivPayMethodRightArrow;
    this.ivPayType = ivPayType;
    this.line = line;
    this.llOnlinePayView = llOnlinePayView;
    this.llPayType = llPayType;
    this.orderTipView = orderTipView;
    this.pvPriceDetails = pvPriceDetails;
    this.rlPayType = rlPayType;
    this.tvConfirmPaymentOnline = tvConfirmPaymentOnline;
    this.tvOnlinePayType = tvOnlinePayType;
    this.tvPayTitle = tvPayTitle;
    this.tvPayTypeName = tvPayTypeName;
    this.tvPecuniaryUnitOnLinePay = tvPecuniaryUnitOnLinePay;
    this.tvRealPaymentOnline = tvRealPaymentOnline;
    this.vLoadAddCardAndPay = vLoadAddCardAndPay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnlinePaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params from a container and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnlinePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params and attaching is done below, so a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_online_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnlinePaymentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // In this labelled block, any break skips the constructor and falls through to the exception
    // below; only a pass through every lookup returns.
    missingId: {
      id = R.id.cus_title;
      CusToolBar cusTitle = ViewBindings.findChildViewById(rootView, id);
      if (cusTitle == null) {
        break missingId;
      }

      // The order of lookups decides which id is reported when several are missing. Reordering
      // them changes the error message but not the result on success.
      id = R.id.iv_pay_method_right_arrow;
      ImageView ivPayMethodRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivPayMethodRightArrow == null) {
        break missingId;
      }

      id = R.id.iv_pay_type;
      ImageView ivPayType = ViewBindings.findChildViewById(rootView, id);
      if (ivPayType == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_online_pay_view;
      LinearLayout llOnlinePayView = ViewBindings.findChildViewById(rootView, id);
      if (llOnlinePayView == null) {
        break missingId;
      }

      id = R.id.ll_pay_type;
      LinearLayout llPayType = ViewBindings.findChildViewById(rootView, id);
      if (llPayType == null) {
        break missingId;
      }

      id = R.id.order_tip_view;
      // The generic lookup casts to the declared type, so a different widget carrying this id
      // throws ClassCastException at this assignment.
      OrderTipView orderTipView = ViewBindings.findChildViewById(rootView, id);
      if (orderTipView == null) {
        break missingId;
      }

      id = R.id.pv_price_details;
      CusPriceDetailsView pvPriceDetails = ViewBindings.findChildViewById(rootView, id);
      if (pvPriceDetails == null) {
        break missingId;
      }

      id = R.id.rl_pay_type;
      RelativeLayout rlPayType = ViewBindings.findChildViewById(rootView, id);
      if (rlPayType == null) {
        break missingId;
      }

      id = R.id.tv_confirm_payment_online;
      TextView tvConfirmPaymentOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmPaymentOnline == null) {
        break missingId;
      }

      id = R.id.tv_online_pay_type;
      TextView tvOnlinePayType = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlinePayType == null) {
        break missingId;
      }

      id = R.id.tv_pay_title;
      TextView tvPayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTitle == null) {
        break missingId;
      }

      id = R.id.tv_pay_type_name;
      TextView tvPayTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTypeName == null) {
        break missingId;
      }

      id = R.id.tv_pecuniary_unit_on_line_pay;
      TextView tvPecuniaryUnitOnLinePay = ViewBindings.findChildViewById(rootView, id);
      if (tvPecuniaryUnitOnLinePay == null) {
        break missingId;
      }

      id = R.id.tv_real_payment_online;
      TextView tvRealPaymentOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvRealPaymentOnline == null) {
        break missingId;
      }

      // The included layout is looked up like any other child, then wrapped below.
      id = R.id.v_load_add_card_and_pay;
      View vLoadAddCardAndPay = ViewBindings.findChildViewById(rootView, id);
      if (vLoadAddCardAndPay == null) {
        break missingId;
      }
      // This runs before the outer constructor, so anything the included layout's bind throws
      // propagates out of this bind and no outer binding is made.
      LayoutFragmentHomeReloadBinding binding_vLoadAddCardAndPay = LayoutFragmentHomeReloadBinding.bind(vLoadAddCardAndPay);

      // All sixteen lookups succeeded; the cast assumes the layout's root is a LinearLayout.
      return new ActivityOnlinePaymentBinding((LinearLayout) rootView, cusTitle,
          ivPayMethodRightArrow, ivPayType, line, llOnlinePayView, llPayType, orderTipView,
          pvPriceDetails, rlPayType, tvConfirmPaymentOnline, tvOnlinePayType, tvPayTitle,
          tvPayTypeName, tvPecuniaryUnitOnLinePay, tvRealPaymentOnline, binding_vLoadAddCardAndPay);
    }
    // For example, if tv_pay_title is absent but every earlier id is present, id was last set to
    // R.id.tv_pay_title and the message ends in :id/tv_pay_title. Later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

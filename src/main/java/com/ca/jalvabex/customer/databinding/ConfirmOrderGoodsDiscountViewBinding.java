/*
 * Wraps one inflated confirm_order_goods_discount_view tree in an object holding a typed, non-null
 * reference to each of twenty-one required descendants plus the LinearLayout root. Two of those
 * references are binding objects for nested layouts rather than plain views. Callers either call
 * inflate, which builds the tree and then calls bind, or pass an already inflated root straight to
 * bind. bind looks every id up in a fixed order and builds the object only when all are present,
 * otherwise it throws, so a constructed instance never holds an absent view.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.adapterview.AdapterLinearlayout;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.order.customerview.VoucherCardView;

public final class ConfirmOrderGoodsDiscountViewBinding implements ViewBinding {
  /**
   * Holds the root that bind was given, after bind has cast it to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView confirmOrderFavorableInterpretation;

  @NonNull
  public final View confirmOrderLineExpense;

  @NonNull
  public final View confirmOrderLineGoods;

  @NonNull
  public final View confirmOrderLineSubtotal;

  @NonNull
  public final View confirmOrderPriceDiscountsLine;

  @NonNull
  public final ImageView confirmOrderPriceExplain;

  @NonNull
  public final ImageView confirmOrderRestaurantIcon;

  @NonNull
  public final TextView confirmOrderRestaurantName;

  @NonNull
  public final TextView confirmOrderTotalPrice;

  /**
   * Not a view: this is the binding built over the view found under coupon_layout, so that
   * layout's own views are reached through it.
   */
  @NonNull
  public final ConfirmOrderCouponViewV2Binding couponLayout;

  /**
   * Likewise a nested binding, built over the view found under discount_subtotal_layout.
   */
  @NonNull
  public final ConfirmOrderPriceDetailViewV2Binding discountSubtotalLayout;

  @NonNull
  public final AdapterLinearlayout expenseListView;

  @NonNull
  public final TextView extraDesc;

  @NonNull
  public final AdapterLinearlayout goodsListView;

  @NonNull
  public final LinearLayout llExpenseLayout;

  @NonNull
  public final ConstraintLayout llPriceExplain;

  @NonNull
  public final LinearLayout llSubtotalLayout;

  @NonNull
  public final AdapterLinearlayout subtotalListView;

  @NonNull
  public final TextView totalLabel;

  @NonNull
  public final ImageView totalLabelExplain;

  @NonNull
  public final VoucherCardView voucherCardView;

  /**
   * Private, so bind is the only way to create an instance, and bind passes only references it has
   * already checked for null.
   */
  private ConfirmOrderGoodsDiscountViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView confirmOrderFavorableInterpretation,
      @NonNull View confirmOrderLineExpense, @NonNull View confirmOrderLineGoods,
      @NonNull View confirmOrderLineSubtotal, @NonNull View confirmOrderPriceDiscountsLine,
      @NonNull ImageView confirmOrderPriceExplain, @NonNull ImageView confirmOrderRestaurantIcon,
      @NonNull TextView confirmOrderRestaurantName, @NonNull TextView confirmOrderTotalPrice,
      @NonNull ConfirmOrderCouponViewV2Binding couponLayout,
      @NonNull ConfirmOrderPriceDetailViewV2Binding discountSubtotalLayout,
      @NonNull AdapterLinearlayout expenseListView, @NonNull TextView extraDesc,
      @NonNull AdapterLinearlayout goodsListView, @NonNull LinearLayout llExpenseLayout,
      @NonNull ConstraintLayout llPriceExplain, @NonNull LinearLayout llSubtotalLayout,
      @NonNull AdapterLinearlayout subtotalListView, @NonNull TextView totalLabel,
      @NonNull ImageView totalLabelExplain, @NonNull VoucherCardView voucherCardView) {
    this.rootView = rootView;
    this.confirmOrderFavorableInterpretation = confirmOrderFavorableInterpretation;
    this.confirmOrderLineExpense = confirmOrderLineExpense;
    this.confirmOrderLineGoods = confirmOrderLineGoods;
    this.confirmOrderLineSubtotal = confirmOrderLineSubtotal;
    this.confirmOrderPriceDiscountsLine = confirmOrderPriceDiscountsLine;
    this.confirmOrderPriceExplain = confirmOrderPriceExplain;
    this.confirmOrderRestaurantIcon = confirmOrderRestaurantIcon;
    this.confirmOrderRestaurantName = confirmOrderRestaurantName;
    this.confirmOrderTotalPrice = confirmOrderTotalPrice;
    this.couponLayout = couponLayout;
    this.discountSubtotalLayout = discountSubtotalLayout;
    this.expenseListView = expenseListView;
    this.extraDesc = extraDesc;
    this.goodsListView = goodsListView;
    this.llExpenseLayout = llExpenseLayout;
    this.llPriceExplain = llPriceExplain;
    this.llSubtotalLayout = llSubtotalLayout;
    this.subtotalListView = subtotalListView;
    this.totalLabel = totalLabel;
    this.totalLabelExplain = totalLabelExplain;
    this.voucherCardView = voucherCardView;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers need no cast to use the root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static ConfirmOrderGoodsDiscountViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmOrderGoodsDiscountViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to it, while the false flag
    // leaves attaching to the separate addView below.
    View root = inflater.inflate(R.layout.confirm_order_goods_discount_view, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup uses ViewBindings.findChildViewById, which searches the root's children and their
   * descendants but not the root itself, and the first null ends the search.
   */
  @NonNull
  public static ConfirmOrderGoodsDiscountViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A break leaves this block with id still set to the failing id, and the lookup order decides
    // which one is reported: if both extra_desc and goods_list_view are absent, extra_desc is
    // checked first, so the message names it.
    missingId: {
      id = R.id.confirm_order_favorable_interpretation;
      TextView confirmOrderFavorableInterpretation = ViewBindings.findChildViewById(rootView, id);
      if (confirmOrderFavorableInterpretation == null) {
        break missingId;
      }

      id = R.id.confirm_order_line_expense;
      View confirmOrderLineExpense = ViewBindings.findChildViewById(rootView, id);
      if (confirmOrderLineExpense == null) {
        break missingId;
      }

      id = R.id.confirm_order_line_goods;
      View confirmOrderLineGoods = ViewBindings.findChildViewById(rootView, id);
      if (confirmOrderLineGoods == null) {
        break missingId;
      }

      id = R.id.confirm_order_line_subtotal;
      View confirmOrderLineSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (confirmOrderLineSubtotal == null) {
        break missingId;
      }

      id = R.id.confirm_order_price_discounts_line;
      View confirmOrderPriceDiscountsLine = ViewBindings.findChildViewById(rootView, id);
      if (confirmOrderPriceDiscountsLine == null) {
        break missingId;
      }

      id = R.id.confirm_order_price_explain;
      ImageView confirmOrderPriceExplain = ViewBindings.findChildViewById(rootView, id);
      if (confirmOrderPriceExplain == null) {
        break missingId;
      }

      id = R.id.confirm_order_restaurant_icon;
      ImageView confirmOrderRestaurantIcon = ViewBindings.findChildViewById(rootView, id);
      if (confirmOrderRestaurantIcon == null) {
        break missingId;
      }

      id = R.id.confirm_order_restaurant_name;
      TextView confirmOrderRestaurantName = ViewBindings.findChildViewById(rootView, id);
      if (confirmOrderRestaurantName == null) {
        break missingId;
      }

      id = R.id.confirm_order_total_price;
      TextView confirmOrderTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (confirmOrderTotalPrice == null) {
        break missingId;
      }

      id = R.id.coupon_layout;
      View couponLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponLayout == null) {
        break missingId;
      }
      // The nested binding is built as soon as its container is found, so its bind runs before any
      // later id in this method is checked.
      ConfirmOrderCouponViewV2Binding binding_couponLayout = ConfirmOrderCouponViewV2Binding.bind(couponLayout);

      id = R.id.discount_subtotal_layout;
      View discountSubtotalLayout = ViewBindings.findChildViewById(rootView, id);
      if (discountSubtotalLayout == null) {
        break missingId;
      }
      ConfirmOrderPriceDetailViewV2Binding binding_discountSubtotalLayout = ConfirmOrderPriceDetailViewV2Binding.bind(discountSubtotalLayout);

      id = R.id.expense_list_view;
      // findChildViewById is generic, so the declared type of each local decides the cast; a view
      // of some other class under this id throws ClassCastException here instead of reaching the
      // null check.
      AdapterLinearlayout expenseListView = ViewBindings.findChildViewById(rootView, id);
      if (expenseListView == null) {
        break missingId;
      }

      id = R.id.extra_desc;
      TextView extraDesc = ViewBindings.findChildViewById(rootView, id);
      if (extraDesc == null) {
        break missingId;
      }

      id = R.id.goods_list_view;
      AdapterLinearlayout goodsListView = ViewBindings.findChildViewById(rootView, id);
      if (goodsListView == null) {
        break missingId;
      }

      id = R.id.ll_expense_layout;
      LinearLayout llExpenseLayout = ViewBindings.findChildViewById(rootView, id);
      if (llExpenseLayout == null) {
        break missingId;
      }

      id = R.id.ll_price_explain;
      ConstraintLayout llPriceExplain = ViewBindings.findChildViewById(rootView, id);
      if (llPriceExplain == null) {
        break missingId;
      }

      id = R.id.ll_subtotal_layout;
      LinearLayout llSubtotalLayout = ViewBindings.findChildViewById(rootView, id);
      if (llSubtotalLayout == null) {
        break missingId;
      }

      id = R.id.subtotal_list_view;
      AdapterLinearlayout subtotalListView = ViewBindings.findChildViewById(rootView, id);
      if (subtotalListView == null) {
        break missingId;
      }

      id = R.id.total_label;
      TextView totalLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalLabel == null) {
        break missingId;
      }

      id = R.id.total_label_explain;
      ImageView totalLabelExplain = ViewBindings.findChildViewById(rootView, id);
      if (totalLabelExplain == null) {
        break missingId;
      }

      id = R.id.voucher_card_view;
      VoucherCardView voucherCardView = ViewBindings.findChildViewById(rootView, id);
      if (voucherCardView == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded; the cast still throws
      // ClassCastException if the root is not a LinearLayout.
      return new ConfirmOrderGoodsDiscountViewBinding((LinearLayout) rootView,
          confirmOrderFavorableInterpretation, confirmOrderLineExpense, confirmOrderLineGoods,
          confirmOrderLineSubtotal, confirmOrderPriceDiscountsLine, confirmOrderPriceExplain,
          confirmOrderRestaurantIcon, confirmOrderRestaurantName, confirmOrderTotalPrice,
          binding_couponLayout, binding_discountSubtotalLayout, expenseListView, extraDesc,
          goodsListView, llExpenseLayout, llPriceExplain, llSubtotalLayout, subtotalListView,
          totalLabel, totalLabelExplain, voucherCardView);
    }
    // getResourceName turns the numeric id into its full package:type/entry form, so the message
    // shows a readable name ending in the id's entry, such as extra_desc.
    String missingId = rootView.getResources().getResourceName(id);
    // Any edit to the layout that removes or renames one of these ids fails here at bind time
    // rather than later, when a field would be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

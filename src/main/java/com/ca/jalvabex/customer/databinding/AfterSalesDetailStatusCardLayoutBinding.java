/*
 * Binds the status card layout, whose views are inflated straight into a caller-supplied parent,
 * so the parent itself becomes the binding's root. inflate adds the layout's children to parent
 * and then calls bind on parent. bind looks up nine child views by id and throws on the first one
 * that is absent. Callers reach the views through the public final fields, which the private
 * constructor fills once.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class AfterSalesDetailStatusCardLayoutBinding implements ViewBinding {
  /**
   * Holds whatever view bind received. After inflate this is the parent container, not a view
   * created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clRefundAccount;

  @NonNull
  public final AppCompatTextView tvCancelApply;

  @NonNull
  public final AppCompatTextView tvItemAccount;

  @NonNull
  public final AppCompatTextView tvItemAmount;

  @NonNull
  public final AppCompatTextView tvItemStatus;

  @NonNull
  public final AppCompatTextView tvItemStatusDesc;

  @NonNull
  public final AppCompatTextView tvRefundAccount;

  @NonNull
  public final AppCompatTextView tvRefundAccountTitle;

  @NonNull
  public final AppCompatTextView tvRefundAmountTitle;

  private AfterSalesDetailStatusCardLayoutBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clRefundAccount, @NonNull AppCompatTextView tvCancelApply,
      @NonNull AppCompatTextView tvItemAccount, @NonNull AppCompatTextView tvItemAmount,
      @NonNull AppCompatTextView tvItemStatus, @NonNull AppCompatTextView tvItemStatusDesc,
      @NonNull AppCompatTextView tvRefundAccount, @NonNull AppCompatTextView tvRefundAccountTitle,
      @NonNull AppCompatTextView tvRefundAmountTitle) {
    this.rootView = rootView;
    this.clRefundAccount = clRefundAccount;
    this.tvCancelApply = tvCancelApply;
    this.tvItemAccount = tvItemAccount;
    this.tvItemAmount = tvItemAmount;
    this.tvItemStatus = tvItemStatus;
    this.tvItemStatusDesc = tvItemStatusDesc;
    this.tvRefundAccount = tvRefundAccount;
    this.tvRefundAccountTitle = tvRefundAccountTitle;
    this.tvRefundAmountTitle = tvRefundAmountTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AfterSalesDetailStatusCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the layout's views need a container to be inflated into. The
    // explicit check gives a named error even though the parameter is annotated @NonNull.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the new views become children of parent, and
    // the following bind searches parent for them.
    inflater.inflate(R.layout.after_sales_detail_status_card_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static AfterSalesDetailStatusCardLayoutBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, on a break, it names the view that was not found.
    int id;
    // The labelled block exits early on the first null lookup. Lookups run in field order, so if
    // both tv_item_amount and tv_refund_account are absent, only tv_item_amount is reported.
    missingId: {
      id = R.id.cl_refund_account;
      ConstraintLayout clRefundAccount = ViewBindings.findChildViewById(rootView, id);
      if (clRefundAccount == null) {
        break missingId;
      }

      id = R.id.tv_cancel_apply;
      AppCompatTextView tvCancelApply = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelApply == null) {
        break missingId;
      }

      id = R.id.tv_item_account;
      AppCompatTextView tvItemAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvItemAccount == null) {
        break missingId;
      }

      id = R.id.tv_item_amount;
      AppCompatTextView tvItemAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvItemAmount == null) {
        break missingId;
      }

      id = R.id.tv_item_status;
      AppCompatTextView tvItemStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvItemStatus == null) {
        break missingId;
      }

      id = R.id.tv_item_status_desc;
      AppCompatTextView tvItemStatusDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvItemStatusDesc == null) {
        break missingId;
      }

      id = R.id.tv_refund_account;
      AppCompatTextView tvRefundAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundAccount == null) {
        break missingId;
      }

      id = R.id.tv_refund_account_title;
      AppCompatTextView tvRefundAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundAccountTitle == null) {
        break missingId;
      }

      id = R.id.tv_refund_amount_title;
      AppCompatTextView tvRefundAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundAmountTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded.
      return new AfterSalesDetailStatusCardLayoutBinding((View) rootView, clRefundAccount, tvCancelApply, tvItemAccount, tvItemAmount, tvItemStatus, tvItemStatusDesc, tvRefundAccount, tvRefundAccountTitle, tvRefundAmountTitle);
    }
    // Converts the failing id into its resource name so the exception tells which view is absent
    // from the tree.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Connects the item_group_purchase_bill_coupon_view layout to typed references for thirteen child
 * views under a ConstraintLayout root. Both inflate overloads inflate the layout and pass its root
 * to bind. bind looks the children up by id in declaration order and builds the object through the
 * private constructor only if all of them are found. The first missing view stops the sequence
 * with a NullPointerException carrying its resource name, so every public field of an instance is
 * non-null.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class ItemGroupPurchaseBillCouponViewBinding implements ViewBinding {
  /**
   * The view passed to bind, narrowed to ConstraintLayout and returned by getRoot; bind throws
   * ClassCastException if the layout's root is another type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBillCouponGet;

  @NonNull
  public final ConstraintLayout clBillCouponLineView;

  @NonNull
  public final AppCompatImageView ivBillCouponAlreadyReceived;

  @NonNull
  public final LinearLayoutCompat llBillCouponInfo;

  /**
   * The text fields use the AppCompatTextView imported from the common widgets package, not the
   * androidx class of that name. The views in the layout must be of that type for the assignments
   * in bind to succeed.
   */
  @NonNull
  public final AppCompatTextView tvBillCouponAutoApply;

  @NonNull
  public final AppCompatTextView tvBillCouponCondition;

  @NonNull
  public final AppCompatTextView tvBillCouponDay;

  @NonNull
  public final AppCompatTextView tvBillCouponPercent;

  @NonNull
  public final AppCompatTextView tvBillCouponPrice;

  @NonNull
  public final AppCompatTextView tvBillCouponReceive;

  @NonNull
  public final AppCompatTextView tvBillCouponRule;

  @NonNull
  public final AppCompatTextView tvBillCouponTime;

  @NonNull
  public final AppCompatTextView tvBillCouponTitle;

  /**
   * Private and called only from bind; the argument order must match that call, which passes the
   * views in the order they are looked up.
   */
  private ItemGroupPurchaseBillCouponViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBillCouponGet, @NonNull ConstraintLayout clBillCouponLineView,
      @NonNull AppCompatImageView ivBillCouponAlreadyReceived,
      @NonNull LinearLayoutCompat llBillCouponInfo, @NonNull AppCompatTextView tvBillCouponAutoApply,
      @NonNull AppCompatTextView tvBillCouponCondition, @NonNull AppCompatTextView tvBillCouponDay,
      @NonNull AppCompatTextView tvBillCouponPercent, @NonNull AppCompatTextView tvBillCouponPrice,
      @NonNull AppCompatTextView tvBillCouponReceive, @NonNull AppCompatTextView tvBillCouponRule,
      @NonNull AppCompatTextView tvBillCouponTime, @NonNull AppCompatTextView tvBillCouponTitle) {
    this.rootView = rootView;
    this.clBillCouponGet = clBillCouponGet;
    this.clBillCouponLineView = clBillCouponLineView;
    this.ivBillCouponAlreadyReceived = ivBillCouponAlreadyReceived;
    this.llBillCouponInfo = llBillCouponInfo;
    this.tvBillCouponAutoApply = tvBillCouponAutoApply;
    this.tvBillCouponCondition = tvBillCouponCondition;
    this.tvBillCouponDay = tvBillCouponDay;
    this.tvBillCouponPercent = tvBillCouponPercent;
    this.tvBillCouponPrice = tvBillCouponPrice;
    this.tvBillCouponReceive = tvBillCouponReceive;
    this.tvBillCouponRule = tvBillCouponRule;
    this.tvBillCouponTime = tvBillCouponTime;
    this.tvBillCouponTitle = tvBillCouponTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupPurchaseBillCouponViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is inflated without container layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupPurchaseBillCouponViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root, which bind needs;
    // attaching, when asked, happens next and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_group_purchase_bill_coupon_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupPurchaseBillCouponViewBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up; when a break leaves the labeled block, it
    // identifies the first view that was missing.
    int id;
    missingId: {
      id = R.id.cl_bill_coupon_get;
      ConstraintLayout clBillCouponGet = ViewBindings.findChildViewById(rootView, id);
      if (clBillCouponGet == null) {
        break missingId;
      }

      id = R.id.cl_bill_coupon_line_view;
      ConstraintLayout clBillCouponLineView = ViewBindings.findChildViewById(rootView, id);
      if (clBillCouponLineView == null) {
        break missingId;
      }

      id = R.id.iv_bill_coupon_already_received;
      // As with each lookup, the result is assigned to a declared widget type, so a view of
      // another type under this id throws ClassCastException here rather than returning null.
      AppCompatImageView ivBillCouponAlreadyReceived = ViewBindings.findChildViewById(rootView, id);
      if (ivBillCouponAlreadyReceived == null) {
        break missingId;
      }

      id = R.id.ll_bill_coupon_info;
      LinearLayoutCompat llBillCouponInfo = ViewBindings.findChildViewById(rootView, id);
      if (llBillCouponInfo == null) {
        break missingId;
      }

      id = R.id.tv_bill_coupon_auto_apply;
      AppCompatTextView tvBillCouponAutoApply = ViewBindings.findChildViewById(rootView, id);
      if (tvBillCouponAutoApply == null) {
        break missingId;
      }

      id = R.id.tv_bill_coupon_condition;
      AppCompatTextView tvBillCouponCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvBillCouponCondition == null) {
        break missingId;
      }

      id = R.id.tv_bill_coupon_day;
      AppCompatTextView tvBillCouponDay = ViewBindings.findChildViewById(rootView, id);
      if (tvBillCouponDay == null) {
        break missingId;
      }

      // If tv_bill_coupon_percent is missing, the seven earlier views have already been found, id
      // holds this id, and the five later ones are never searched.
      id = R.id.tv_bill_coupon_percent;
      AppCompatTextView tvBillCouponPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvBillCouponPercent == null) {
        break missingId;
      }

      id = R.id.tv_bill_coupon_price;
      AppCompatTextView tvBillCouponPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBillCouponPrice == null) {
        break missingId;
      }

      id = R.id.tv_bill_coupon_receive;
      AppCompatTextView tvBillCouponReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvBillCouponReceive == null) {
        break missingId;
      }

      id = R.id.tv_bill_coupon_rule;
      AppCompatTextView tvBillCouponRule = ViewBindings.findChildViewById(rootView, id);
      if (tvBillCouponRule == null) {
        break missingId;
      }

      id = R.id.tv_bill_coupon_time;
      AppCompatTextView tvBillCouponTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBillCouponTime == null) {
        break missingId;
      }

      id = R.id.tv_bill_coupon_title;
      AppCompatTextView tvBillCouponTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBillCouponTitle == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed.
      return new ItemGroupPurchaseBillCouponViewBinding((ConstraintLayout) rootView, clBillCouponGet,
          clBillCouponLineView, ivBillCouponAlreadyReceived, llBillCouponInfo, tvBillCouponAutoApply,
          tvBillCouponCondition, tvBillCouponDay, tvBillCouponPercent, tvBillCouponPrice,
          tvBillCouponReceive, tvBillCouponRule, tvBillCouponTime, tvBillCouponTitle);
    }
    // The message names the resource of the id held when the block was left, turning a numeric id
    // into a readable view name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

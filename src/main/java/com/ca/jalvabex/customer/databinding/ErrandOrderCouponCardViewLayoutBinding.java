/*
 * Binds the coupon card layout: an arrow icon, a title and a description text, and an
 * unused-coupon group with its count, title and a divider view. Like the other card bindings here,
 * inflate merges the layout's children into the caller's parent and binds that parent as the root,
 * so getRoot returns the caller's own view group rather than a new one. bind resolves seven ids in
 * a fixed order and stops at the first one absent. Only when every lookup succeeds is the binding
 * built.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class ErrandOrderCouponCardViewLayoutBinding implements ViewBinding {
  /**
   * Typed as View, not as a layout class, since the root is whatever parent was passed to inflate
   * or bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final LinearLayoutCompat llErrandUnUsedCount;

  @NonNull
  public final AppCompatTextView tvCouponUnUsedCount;

  @NonNull
  public final AppCompatTextView tvCouponUnUsedTitle;

  @NonNull
  public final AppCompatTextView tvErrandOrderCouponDesc;

  @NonNull
  public final AppCompatTextView tvErrandOrderCouponTitle;

  @NonNull
  public final View vCouponUnUsedDivider;

  private ErrandOrderCouponCardViewLayoutBinding(@NonNull View rootView,
      @NonNull AppCompatImageView ivArrow, @NonNull LinearLayoutCompat llErrandUnUsedCount,
      @NonNull AppCompatTextView tvCouponUnUsedCount,
      @NonNull AppCompatTextView tvCouponUnUsedTitle,
      @NonNull AppCompatTextView tvErrandOrderCouponDesc,
      @NonNull AppCompatTextView tvErrandOrderCouponTitle, @NonNull View vCouponUnUsedDivider) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.llErrandUnUsedCount = llErrandUnUsedCount;
    this.tvCouponUnUsedCount = tvCouponUnUsedCount;
    this.tvCouponUnUsedTitle = tvCouponUnUsedTitle;
    this.tvErrandOrderCouponDesc = tvErrandOrderCouponDesc;
    this.tvErrandOrderCouponTitle = tvErrandOrderCouponTitle;
    this.vCouponUnUsedDivider = vCouponUnUsedDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrandOrderCouponCardViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected before inflating, because the inflated children are attached to it
    // and it is then bound as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }    inflater.inflate(R.layout.errand_order_coupon_card_view_layout, parent);
    // The inflate result is not used; the children now live under the parent, which is why the
    // parent itself is bound.
    return bind(parent);
  }

  @NonNull
  public static ErrandOrderCouponCardViewLayoutBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.iv_arrow;
      // findChildViewById returns null when rootView is not a ViewGroup, so binding a leaf view
      // reports iv_arrow, the first id checked, as missing.
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ll_errand_un_used_count;
      // The unused-count group and the count, title and divider are each looked up from rootView
      // separately. The search reaches all descendants, so a view nested inside the group still
      // matches.
      LinearLayoutCompat llErrandUnUsedCount = ViewBindings.findChildViewById(rootView, id);
      if (llErrandUnUsedCount == null) {
        break missingId;
      }

      id = R.id.tv_coupon_un_used_count;
      AppCompatTextView tvCouponUnUsedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponUnUsedCount == null) {
        break missingId;
      }

      id = R.id.tv_coupon_un_used_title;
      AppCompatTextView tvCouponUnUsedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponUnUsedTitle == null) {
        break missingId;
      }

      id = R.id.tv_errand_order_coupon_desc;
      AppCompatTextView tvErrandOrderCouponDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvErrandOrderCouponDesc == null) {
        break missingId;
      }

      id = R.id.tv_errand_order_coupon_title;
      AppCompatTextView tvErrandOrderCouponTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvErrandOrderCouponTitle == null) {
        break missingId;
      }

      id = R.id.v_coupon_un_used_divider;
      // The divider is held as a plain View, so a view of any type carrying this id satisfies the
      // lookup.
      View vCouponUnUsedDivider = ViewBindings.findChildViewById(rootView, id);
      if (vCouponUnUsedDivider == null) {
        break missingId;
      }

      return new ErrandOrderCouponCardViewLayoutBinding(rootView, ivArrow, llErrandUnUsedCount,
          tvCouponUnUsedCount, tvCouponUnUsedTitle, tvErrandOrderCouponDesc,
          tvErrandOrderCouponTitle, vCouponUnUsedDivider);
    }
    // This is reached only through a break, so id holds the lookup that failed. For example, if
    // the coupon title and the divider are both absent, the title is checked first and its name is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

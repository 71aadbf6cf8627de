/*
 * Inflates and binds one voucher list-item row, whose root must be a ConstraintLayout, and exposes
 * fourteen child views as final fields. Callers either call inflate, which builds the view tree
 * from R.layout.voucher_item_list_layout and passes it to bind, or call bind directly on a view
 * tree they already have. Bind looks up every child by id in a fixed order and returns an instance
 * only if all fourteen are found. Otherwise it throws and names the first id that was missing.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.p_coupon.voucher.ui.view.widgets.VoucherExpirationDateTextView;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

/**
 * Holds direct references to the row's views, so callers avoid repeated findViewById lookups.
 * Instances only come from bind, which means every field has already been checked to be non-null.
 */
public final class VoucherItemListLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. This is the view that inflate attaches to a parent, or that a caller adds
   * to its own container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clVoucherListRule;

  @NonNull
  public final ConstraintLayout clVoucherTopViewTag;

  @NonNull
  public final AppCompatImageView ivVoucherListArrow;

  @NonNull
  public final AppCompatImageView ivVoucherListBottomView;

  /**
   * Found through the same id lookup as the other views. Bind expects the view at
   * R.id.iv_voucher_list_photo to be a GlideImageViewCompat.
   */
  @NonNull
  public final GlideImageViewCompat ivVoucherListPhoto;

  /**
   * Typed as the voucher module's own VoucherExpirationDateTextView rather than the plain text
   * view used by the other tv fields.
   */
  @NonNull
  public final VoucherExpirationDateTextView tvVoucherListDesc;

  @NonNull
  public final AppCompatTextView tvVoucherListDiscount;

  @NonNull
  public final AppCompatTextView tvVoucherListInfo;

  @NonNull
  public final AppCompatTextView tvVoucherListPrice;

  @NonNull
  public final AppCompatTextView tvVoucherListRule;

  @NonNull
  public final AppCompatTextView tvVoucherListRuleMore;

  @NonNull
  public final AppCompatTextView tvVoucherListTag;

  @NonNull
  public final AppCompatTextView tvVoucherListToUse;

  @NonNull
  public final View vVoucherListLine;

  /**
   * Private, so bind is the only way to build an instance. Bind calls it only after every lookup
   * has succeeded.
   */
  private VoucherItemListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clVoucherListRule, @NonNull ConstraintLayout clVoucherTopViewTag,
      @NonNull AppCompatImageView ivVoucherListArrow,
      @NonNull AppCompatImageView ivVoucherListBottomView,
      @NonNull GlideImageViewCompat ivVoucherListPhoto,
      @NonNull VoucherExpirationDateTextView tvVoucherListDesc,
      @NonNull AppCompatTextView tvVoucherListDiscount, @NonNull AppCompatTextView tvVoucherListInfo,
      @NonNull AppCompatTextView tvVoucherListPrice, @NonNull AppCompatTextView tvVoucherListRule,
      @NonNull AppCompatTextView tvVoucherListRuleMore,
      @NonNull AppCompatTextView tvVoucherListTag, @NonNull AppCompatTextView tvVoucherListToUse,
      @NonNull View vVoucherListLine) {
    this.rootView = rootView;
    this.clVoucherListRule = clVoucherListRule;
    this.clVoucherTopViewTag = clVoucherTopViewTag;
    this.ivVoucherListArrow = ivVoucherListArrow;
    this.ivVoucherListBottomView = ivVoucherListBottomView;
    this.ivVoucherListPhoto = ivVoucherListPhoto;
    this.tvVoucherListDesc = tvVoucherListDesc;
    this.tvVoucherListDiscount = tvVoucherListDiscount;
    this.tvVoucherListInfo = tvVoucherListInfo;
    this.tvVoucherListPrice = tvVoucherListPrice;
    this.tvVoucherListRule = tvVoucherListRule;
    this.tvVoucherListRuleMore = tvVoucherListRuleMore;
    this.tvVoucherListTag = tvVoucherListTag;
    this.tvVoucherListToUse = tvVoucherListToUse;
    this.vVoucherListLine = vVoucherListLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false. As a result LayoutInflater creates no parent-specific
   * LayoutParams for the root, and nothing is attached.
   */
  @NonNull
  public static VoucherItemListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Use this overload when the row will live inside a known container, so the root's layout
   * attributes are resolved against that container.
   */
  @NonNull
  public static VoucherItemListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets LayoutParams of the parent's type. The false flag
    // keeps LayoutInflater from attaching it, because attaching is done explicitly just below.
    View root = inflater.inflate(R.layout.voucher_item_list_layout, parent, false);
    // The inflated root is added to the parent only when the caller asks. Either way, the same
    // root is then bound.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoucherItemListLayoutBinding bind(@NonNull View rootView) {
    // Keeps the id of the most recent lookup. When the labeled block is left early, this tells the
    // error path which view was missing.
    int id;
    // Each failed lookup breaks out of this block, which skips the return at the end and falls
    // through to the throw. Lookups run in field order, so the first missing id is the one
    // reported.
    missingId: {
      id = R.id.cl_voucher_list_rule;
      // Searches the children of rootView by id. The result is assigned to the declared type, so a
      // view of a different class at that id would fail with a ClassCastException rather than a
      // null.
      ConstraintLayout clVoucherListRule = ViewBindings.findChildViewById(rootView, id);
      if (clVoucherListRule == null) {
        break missingId;
      }

      id = R.id.cl_voucher_top_view_tag;
      ConstraintLayout clVoucherTopViewTag = ViewBindings.findChildViewById(rootView, id);
      if (clVoucherTopViewTag == null) {
        break missingId;
      }

      id = R.id.iv_voucher_list_arrow;
      AppCompatImageView ivVoucherListArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivVoucherListArrow == null) {
        break missingId;
      }

      id = R.id.iv_voucher_list_bottom_view;
      AppCompatImageView ivVoucherListBottomView = ViewBindings.findChildViewById(rootView, id);
      if (ivVoucherListBottomView == null) {
        break missingId;
      }

      id = R.id.iv_voucher_list_photo;
      GlideImageViewCompat ivVoucherListPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivVoucherListPhoto == null) {
        break missingId;
      }

      id = R.id.tv_voucher_list_desc;
      VoucherExpirationDateTextView tvVoucherListDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherListDesc == null) {
        break missingId;
      }

      id = R.id.tv_voucher_list_discount;
      AppCompatTextView tvVoucherListDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherListDiscount == null) {
        break missingId;
      }

      id = R.id.tv_voucher_list_info;
      AppCompatTextView tvVoucherListInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherListInfo == null) {
        break missingId;
      }

      id = R.id.tv_voucher_list_price;
      AppCompatTextView tvVoucherListPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherListPrice == null) {
        break missingId;
      }

      id = R.id.tv_voucher_list_rule;
      AppCompatTextView tvVoucherListRule = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherListRule == null) {
        break missingId;
      }

      id = R.id.tv_voucher_list_rule_more;
      AppCompatTextView tvVoucherListRuleMore = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherListRuleMore == null) {
        break missingId;
      }

      id = R.id.tv_voucher_list_tag;
      AppCompatTextView tvVoucherListTag = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherListTag == null) {
        break missingId;
      }

      id = R.id.tv_voucher_list_to_use;
      AppCompatTextView tvVoucherListToUse = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherListToUse == null) {
        break missingId;
      }

      id = R.id.v_voucher_list_line;
      View vVoucherListLine = ViewBindings.findChildViewById(rootView, id);
      if (vVoucherListLine == null) {
        break missingId;
      }

      // Casts rootView to ConstraintLayout. A layout whose root is some other type would throw a
      // ClassCastException here, even though all the child lookups succeeded.
      return new VoucherItemListLayoutBinding((ConstraintLayout) rootView, clVoucherListRule,
          clVoucherTopViewTag, ivVoucherListArrow, ivVoucherListBottomView, ivVoucherListPhoto,
          tvVoucherListDesc, tvVoucherListDiscount, tvVoucherListInfo, tvVoucherListPrice,
          tvVoucherListRule, tvVoucherListRuleMore, tvVoucherListTag, tvVoucherListToUse,
          vVoucherListLine);
    }
    // getResourceName turns the int id into its full name in the form package:id/entry. For
    // example, a missing price view is reported by the name tv_voucher_list_price instead of a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the coupon rights item layout: a ConstraintLayout root holding a Barrier, two images, a
 * MembershipRightsTagsView, a text view and a shade view. Callers either inflate the layout
 * through the overloads, which then call bind, or pass an existing view straight to bind. Either
 * way, bind resolves all six ids in declaration order and refuses to build a partial binding.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.p_restaurant.detail.widget.MembershipRightsTagsView;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class GetCouponMembershipRightsItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper that places itself from the views it references; it is
   * required here like any visible view.
   */
  @NonNull
  public final Barrier brCouponMembership;

  @NonNull
  public final AppCompatImageView ivCouponIcon;

  @NonNull
  public final AppCompatImageView ivCouponLine;

  /**
   * Typed as MembershipRightsTagsView, so the generic lookup result in bind is cast to that class,
   * and a mismatched view in the layout fails with ClassCastException at bind time.
   */
  @NonNull
  public final MembershipRightsTagsView llTitleList;

  @NonNull
  public final AppCompatTextView tvCouponReceive;

  @NonNull
  public final View vCouponShade;

  private GetCouponMembershipRightsItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier brCouponMembership, @NonNull AppCompatImageView ivCouponIcon,
      @NonNull AppCompatImageView ivCouponLine, @NonNull MembershipRightsTagsView llTitleList,
      @NonNull AppCompatTextView tvCouponReceive, @NonNull View vCouponShade) {
    this.rootView = rootView;
    this.brCouponMembership = brCouponMembership;
    this.ivCouponIcon = ivCouponIcon;
    this.ivCouponLine = ivCouponLine;
    this.llTitleList = llTitleList;
    this.tvCouponReceive = tvCouponReceive;
    this.vCouponShade = vCouponShade;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a parent, so the root gets no parent-derived layout params and
   * is not attached.
   */
  @NonNull
  public static GetCouponMembershipRightsItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GetCouponMembershipRightsItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params that match the parent's
    // type, without adding the view twice when attachToParent triggers addView below.
    View root = inflater.inflate(R.layout.get_coupon_membership_rights_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GetCouponMembershipRightsItemLayoutBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id that was not found.
    int id;
    // The labeled block turns each null lookup into a jump to the error path. id is assigned
    // before every lookup, so it always names the view that was not found, and the order here
    // decides which id is reported when several are missing.
    missingId: {
      id = R.id.br_coupon_membership;
      Barrier brCouponMembership = ViewBindings.findChildViewById(rootView, id);
      if (brCouponMembership == null) {
        break missingId;
      }

      id = R.id.iv_coupon_icon;
      AppCompatImageView ivCouponIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponIcon == null) {
        break missingId;
      }

      id = R.id.iv_coupon_line;
      AppCompatImageView ivCouponLine = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponLine == null) {
        break missingId;
      }

      id = R.id.ll_title_list;
      MembershipRightsTagsView llTitleList = ViewBindings.findChildViewById(rootView, id);
      if (llTitleList == null) {
        break missingId;
      }

      id = R.id.tv_coupon_receive;
      AppCompatTextView tvCouponReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponReceive == null) {
        break missingId;
      }

      id = R.id.v_coupon_shade;
      View vCouponShade = ViewBindings.findChildViewById(rootView, id);
      if (vCouponShade == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root cast throws ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new GetCouponMembershipRightsItemLayoutBinding((ConstraintLayout) rootView,
          brCouponMembership, ivCouponIcon, ivCouponLine, llTitleList, tvCouponReceive,
          vCouponShade);
    }
    // Turns the numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

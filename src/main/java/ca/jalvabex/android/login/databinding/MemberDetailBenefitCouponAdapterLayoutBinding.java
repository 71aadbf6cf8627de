/*
 * Gives typed access to the views of the member_detail_benefit_coupon_adapter_layout resource,
 * whose root must be a RelativeLayout. Both inflate overloads build the view tree and pass it to
 * bind. bind looks up each required child by ID and only then calls the private constructor, so an
 * instance holds nine non-null child views plus the root. A missing child ends with a
 * NullPointerException naming its resource ID.
 */
package ca.jalvabex.android.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.login.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class MemberDetailBenefitCouponAdapterLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed RelativeLayout because bind casts the root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public view is assigned once in the constructor and is never null on a built instance,
   * since bind returns only after all lookups succeed. The text views are the project's
   * AppCompatTextView from common.widgets.basic, not the androidx one.
   */
  @NonNull
  public final ConstraintLayout clBenefitCouponButton;

  @NonNull
  public final ConstraintLayout clBenefitCouponPrice;

  @NonNull
  public final AppCompatImageView ivBenefitCouponLogo;

  @NonNull
  public final AppCompatTextView tvBenefitCouponDesc;

  @NonNull
  public final AppCompatTextView tvBenefitCouponUse;

  @NonNull
  public final AppCompatTextView tvCouponsPercent;

  @NonNull
  public final AppCompatTextView tvCouponsPrice;

  @NonNull
  public final AppCompatTextView tvPriceUnit;

  @NonNull
  public final View viewMask;

  private MemberDetailBenefitCouponAdapterLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clBenefitCouponButton,
      @NonNull ConstraintLayout clBenefitCouponPrice,
      @NonNull AppCompatImageView ivBenefitCouponLogo,
      @NonNull AppCompatTextView tvBenefitCouponDesc,
      @NonNull AppCompatTextView tvBenefitCouponUse,
      @NonNull AppCompatTextView tvCouponsPercent, @NonNull AppCompatTextView tvCouponsPrice,
      @NonNull AppCompatTextView tvPriceUnit, @NonNull View viewMask) {
    this.rootView = rootView;
    this.clBenefitCouponButton = clBenefitCouponButton;
    this.clBenefitCouponPrice = clBenefitCouponPrice;
    this.ivBenefitCouponLogo = ivBenefitCouponLogo;
    this.tvBenefitCouponDesc = tvBenefitCouponDesc;
    this.tvBenefitCouponUse = tvBenefitCouponUse;
    this.tvCouponsPercent = tvCouponsPercent;
    this.tvCouponsPrice = tvCouponsPrice;
    this.tvPriceUnit = tvPriceUnit;
    this.viewMask = viewMask;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberDetailBenefitCouponAdapterLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberDetailBenefitCouponAdapterLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so parent only supplies layout params. Attaching happens in the
    // addView step, which keeps the bound root the inflated item rather than the parent.
    View root = inflater.inflate(R.layout.member_detail_benefit_coupon_adapter_layout, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, which therefore needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberDetailBenefitCouponAdapterLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this block to the error path with id still set to the ID
    // that failed; views found before it are dropped.
    missingId: {
      // Lookups run in this fixed order, so only the first absent view is reported: if
      // cl_benefit_coupon_button and view_mask are both missing, the message names
      // cl_benefit_coupon_button.
      id = R.id.cl_benefit_coupon_button;
      ConstraintLayout clBenefitCouponButton = ViewBindings.findChildViewById(rootView, id);
      if (clBenefitCouponButton == null) {
        break missingId;
      }

      id = R.id.cl_benefit_coupon_price;
      ConstraintLayout clBenefitCouponPrice = ViewBindings.findChildViewById(rootView, id);
      if (clBenefitCouponPrice == null) {
        break missingId;
      }

      id = R.id.iv_benefit_coupon_logo;
      AppCompatImageView ivBenefitCouponLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivBenefitCouponLogo == null) {
        break missingId;
      }

      id = R.id.tv_benefit_coupon_desc;
      AppCompatTextView tvBenefitCouponDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefitCouponDesc == null) {
        break missingId;
      }

      id = R.id.tv_benefit_coupon_use;
      AppCompatTextView tvBenefitCouponUse = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefitCouponUse == null) {
        break missingId;
      }

      id = R.id.tv_coupons_percent;
      AppCompatTextView tvCouponsPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponsPercent == null) {
        break missingId;
      }

      id = R.id.tv_coupons_price;
      AppCompatTextView tvCouponsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponsPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_unit;
      AppCompatTextView tvPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceUnit == null) {
        break missingId;
      }

      id = R.id.view_mask;
      View viewMask = ViewBindings.findChildViewById(rootView, id);
      if (viewMask == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new MemberDetailBenefitCouponAdapterLayoutBinding((RelativeLayout) rootView,
          clBenefitCouponButton, clBenefitCouponPrice, ivBenefitCouponLogo, tvBenefitCouponDesc,
          tvBenefitCouponUse, tvCouponsPercent, tvCouponsPrice, tvPriceUnit, viewMask);
    }
    // Maps the failing ID to its full name, of the form package:id/entry, so a missing
    // tv_coupons_percent yields a message ending in id/tv_coupons_percent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of member_detail_benefit_coupon_unuseable_adapter_layout, whose
 * root must be a RelativeLayout. The inflate overloads create the tree and pass it to bind. bind
 * finds six required children by ID before calling the private constructor, so a built instance
 * holds no null view. The first child found absent stops binding with a NullPointerException
 * carrying its resource name.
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

public final class MemberDetailBenefitCouponUnuseableAdapterLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to RelativeLayout, so any other root type throws
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view is set once in the constructor; the text views are the project's
   * AppCompatTextView from common.widgets.basic.
   */
  @NonNull
  public final ConstraintLayout clBenefitCouponPrice;

  @NonNull
  public final AppCompatImageView ivBenefitCouponLogo;

  @NonNull
  public final AppCompatTextView tvBenefitCouponDesc;

  @NonNull
  public final AppCompatTextView tvCouponsPercent;

  @NonNull
  public final AppCompatTextView tvCouponsPrice;

  @NonNull
  public final AppCompatTextView tvPriceUnit;

  private MemberDetailBenefitCouponUnuseableAdapterLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clBenefitCouponPrice,
      @NonNull AppCompatImageView ivBenefitCouponLogo,
      @NonNull AppCompatTextView tvBenefitCouponDesc,
      @NonNull AppCompatTextView tvCouponsPercent, @NonNull AppCompatTextView tvCouponsPrice,
      @NonNull AppCompatTextView tvPriceUnit) {
    this.rootView = rootView;
    this.clBenefitCouponPrice = clBenefitCouponPrice;
    this.ivBenefitCouponLogo = ivBenefitCouponLogo;
    this.tvBenefitCouponDesc = tvBenefitCouponDesc;
    this.tvCouponsPercent = tvCouponsPercent;
    this.tvCouponsPrice = tvCouponsPrice;
    this.tvPriceUnit = tvPriceUnit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberDetailBenefitCouponUnuseableAdapterLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and receives no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberDetailBenefitCouponUnuseableAdapterLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching is left to the next step
    // so the bound root is the item itself.
    View root = inflater.inflate(R.layout.member_detail_benefit_coupon_unuseable_adapter_layout, parent, false);
    if (attachToParent) {
      // Dereferences parent, so attachToParent true with a null parent fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberDetailBenefitCouponUnuseableAdapterLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A failed lookup breaks out with id still naming the view that failed; views found earlier
    // are discarded.
    missingId: {
      // The fixed order decides which ID is reported when several are missing: with
      // tv_benefit_coupon_desc and tv_price_unit both absent, the message names
      // tv_benefit_coupon_desc.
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

      return new MemberDetailBenefitCouponUnuseableAdapterLayoutBinding((RelativeLayout) rootView,
          clBenefitCouponPrice, ivBenefitCouponLogo, tvBenefitCouponDesc, tvCouponsPercent,
          tvCouponsPrice, tvPriceUnit);
    }
    // Resolves the ID to a name of the form package:id/entry for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

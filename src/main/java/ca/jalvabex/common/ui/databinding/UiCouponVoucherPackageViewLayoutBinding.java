/*
 * Binds the coupon voucher package layout, which is inflated directly into a parent and then
 * resolved against that same parent. bind finds seven child views in declaration order and stops
 * at the first missing one with a NullPointerException naming it. On success it keeps rootView as
 * a plain View, because it is whatever container the caller passed in rather than a root produced
 * by the layout.
 */
package ca.jalvabex.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.common.ui.R;
import ca.jalvabex.common.ui.widgets.CommonBubbleWidget;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class UiCouponVoucherPackageViewLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clVoucherPriceAndNumber;

  @NonNull
  public final AppCompatImageView ivCouponMultiplyBy;

  @NonNull
  public final CommonBubbleWidget tvBubble;

  @NonNull
  public final AppCompatTextView tvCouponNumber;

  @NonNull
  public final AppCompatTextView tvCouponPrice;

  /**
   * These two text fields use the androidx AppCompatTextView while the others use the project
   * widget of the same simple name, so they must be written fully qualified. A view whose class
   * does not match the field type makes the typed assignment in bind throw ClassCastException.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvVoucherPackageRule;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvVoucherPackageTitle;

  private UiCouponVoucherPackageViewLayoutBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clVoucherPriceAndNumber,
      @NonNull AppCompatImageView ivCouponMultiplyBy, @NonNull CommonBubbleWidget tvBubble,
      @NonNull AppCompatTextView tvCouponNumber, @NonNull AppCompatTextView tvCouponPrice,
      @NonNull androidx.appcompat.widget.AppCompatTextView tvVoucherPackageRule,
      @NonNull androidx.appcompat.widget.AppCompatTextView tvVoucherPackageTitle) {
    this.rootView = rootView;
    this.clVoucherPriceAndNumber = clVoucherPriceAndNumber;
    this.ivCouponMultiplyBy = ivCouponMultiplyBy;
    this.tvBubble = tvBubble;
    this.tvCouponNumber = tvCouponNumber;
    this.tvCouponPrice = tvCouponPrice;
    this.tvVoucherPackageRule = tvVoucherPackageRule;
    this.tvVoucherPackageTitle = tvVoucherPackageTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UiCouponVoucherPackageViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with NullPointerException because the layout is attached to parent during
    // inflation and then bound from it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.ui_coupon_voucher_package_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static UiCouponVoucherPackageViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Ids are tried in field order; id is reassigned before each lookup, so the break below
      // leaves it pointing at the view that was not found.
      id = R.id.cl_voucher_price_and_number;
      ConstraintLayout clVoucherPriceAndNumber = ViewBindings.findChildViewById(rootView, id);
      if (clVoucherPriceAndNumber == null) {
        break missingId;
      }

      id = R.id.iv_coupon_multiply_by;
      AppCompatImageView ivCouponMultiplyBy = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponMultiplyBy == null) {
        break missingId;
      }

      id = R.id.tv_bubble;
      CommonBubbleWidget tvBubble = ViewBindings.findChildViewById(rootView, id);
      if (tvBubble == null) {
        break missingId;
      }

      id = R.id.tv_coupon_number;
      AppCompatTextView tvCouponNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponNumber == null) {
        break missingId;
      }

      id = R.id.tv_coupon_price;
      AppCompatTextView tvCouponPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponPrice == null) {
        break missingId;
      }

      id = R.id.tv_voucher_package_rule;
      // findChildViewById is generic, so the declared local type sets the cast; here it must stay
      // the androidx class to match the field.
      androidx.appcompat.widget.AppCompatTextView tvVoucherPackageRule =
          ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherPackageRule == null) {
        break missingId;
      }

      id = R.id.tv_voucher_package_title;
      androidx.appcompat.widget.AppCompatTextView tvVoucherPackageTitle =
          ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherPackageTitle == null) {
        break missingId;
      }

      return new UiCouponVoucherPackageViewLayoutBinding(rootView, clVoucherPriceAndNumber,
          ivCouponMultiplyBy, tvBubble, tvCouponNumber, tvCouponPrice, tvVoucherPackageRule,
          tvVoucherPackageTitle);
    }
    // Reached only through a break; getResourceName turns the int id into a readable name, so a
    // missing tv_bubble gives a message ending in :id/tv_bubble.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

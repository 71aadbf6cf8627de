/*
 * Binds the pay-success gift card layout by inflating it straight into a required parent and then
 * looking up five child views beneath that parent. Because the parent itself is the root, getRoot
 * returns whatever ViewGroup the caller supplied. bind can be used on any View tree that contains
 * the five ids. It throws on the first missing id, so a returned binding has every field set.
 */
package ca.jalvabex.android.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.login.R;

import com.ca.jalvabex.android.wallet.widgets.WalletRechargeGiftMultipleView;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class WalletRechargePaySuccessGiftCardViewBinding implements ViewBinding {
  /**
   * Kept as a plain View rather than a layout type, since it is the caller's parent when built
   * through inflate.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ivMyCoupon;

  @NonNull
  public final LinearLayoutCompat llMyCouponNum;

  @NonNull
  public final WalletRechargeGiftMultipleView multipleView;

  @NonNull
  public final AppCompatTextView tvMyCouponNum;

  @NonNull
  public final AppCompatTextView tvSuperCouponTitle;

  private WalletRechargePaySuccessGiftCardViewBinding(@NonNull View rootView,
      @NonNull AppCompatImageView ivMyCoupon, @NonNull LinearLayoutCompat llMyCouponNum,
      @NonNull WalletRechargeGiftMultipleView multipleView,
      @NonNull AppCompatTextView tvMyCouponNum, @NonNull AppCompatTextView tvSuperCouponTitle) {
    this.rootView = rootView;
    this.ivMyCoupon = ivMyCoupon;
    this.llMyCouponNum = llMyCouponNum;
    this.multipleView = multipleView;
    this.tvMyCouponNum = tvMyCouponNum;
    this.tvSuperCouponTitle = tvSuperCouponTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletRechargePaySuccessGiftCardViewBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent and no attach flag, the layout's views are added to the parent at
    // once; calling this twice on the same parent adds them twice.
    inflater.inflate(R.layout.wallet_recharge_pay_success_gift_card_view, parent);
    return bind(parent);
  }

  @NonNull
  public static WalletRechargePaySuccessGiftCardViewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the message after a break names the right view. For
    // example, a missing tv_my_coupon_num leaves id at R.id.tv_my_coupon_num and skips
    // tv_super_coupon_title.
    int id;
    missingId: {
      id = R.id.iv_my_coupon;
      AppCompatImageView ivMyCoupon = ViewBindings.findChildViewById(rootView, id);
      if (ivMyCoupon == null) {
        break missingId;
      }

      id = R.id.ll_my_coupon_num;
      LinearLayoutCompat llMyCouponNum = ViewBindings.findChildViewById(rootView, id);
      if (llMyCouponNum == null) {
        break missingId;
      }

      id = R.id.multiple_view;
      // The lookup's type comes from this declaration, so a view of another class at multiple_view
      // fails here with ClassCastException rather than returning null.
      WalletRechargeGiftMultipleView multipleView = ViewBindings.findChildViewById(rootView, id);
      if (multipleView == null) {
        break missingId;
      }

      id = R.id.tv_my_coupon_num;
      AppCompatTextView tvMyCouponNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMyCouponNum == null) {
        break missingId;
      }

      id = R.id.tv_super_coupon_title;
      AppCompatTextView tvSuperCouponTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSuperCouponTitle == null) {
        break missingId;
      }

      return new WalletRechargePaySuccessGiftCardViewBinding(rootView, ivMyCoupon, llMyCouponNum,
          multipleView, tvMyCouponNum, tvSuperCouponTitle);
    }
    // Converts the failed id to its resource name and reports it through NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the landing coupon layout, which is added straight into a
 * caller-supplied parent rather than under its own root. inflate adds the layout's views into the
 * parent and then hands that parent to bind. bind looks up six required child views by id in a
 * fixed order and stores them in final fields. If any view is absent, it throws a
 * NullPointerException that names the missing id.
 */
package ca.jalvabex.android.coupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.coupon.R;

import com.ca.jalvabex.coupon.supers.widgets.SuperCouponMultipleView;

public final class CouponSuperCouponLandingCouponViewBinding implements ViewBinding {
  /**
   * Holds the view given to bind. After inflate this is the caller's parent, because the layout's
   * views are added into it directly and no separate root is created.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ivMyCoupon;

  @NonNull
  public final LinearLayout llMyCouponNum;

  @NonNull
  public final SuperCouponMultipleView multipleView;

  @NonNull
  public final AppCompatTextView tvEmptyCoupon;

  /**
   * This and tvSuperCouponTitle use the common widgets AppCompatTextView, not the androidx one
   * used by tvEmptyCoupon. A layout element of the other class would not match these field types.
   */
  @NonNull
  public final com.jalvabex.ca.common.widgets.basic.AppCompatTextView tvMyCouponNum;

  @NonNull
  public final com.jalvabex.ca.common.widgets.basic.AppCompatTextView tvSuperCouponTitle;

  private CouponSuperCouponLandingCouponViewBinding(@NonNull View rootView,
      @NonNull AppCompatImageView ivMyCoupon, @NonNull LinearLayout llMyCouponNum,
      @NonNull SuperCouponMultipleView multipleView, @NonNull AppCompatTextView tvEmptyCoupon,
      @NonNull com.jalvabex.ca.common.widgets.basic.AppCompatTextView tvMyCouponNum,
      @NonNull com.jalvabex.ca.common.widgets.basic.AppCompatTextView tvSuperCouponTitle) {
    this.rootView = rootView;
    this.ivMyCoupon = ivMyCoupon;
    this.llMyCouponNum = llMyCouponNum;
    this.multipleView = multipleView;
    this.tvEmptyCoupon = tvEmptyCoupon;
    this.tvMyCouponNum = tvMyCouponNum;
    this.tvSuperCouponTitle = tvSuperCouponTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponSuperCouponLandingCouponViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation does not stop a null at runtime, so this check fails early with a
    // clear message. Without a parent there is nothing for the layout's views to be added into,
    // and nothing for bind to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent. The return value is ignored because, when attaching,
    // it is the parent itself.
    inflater.inflate(R.layout.coupon_super_coupon_landing_coupon_view, parent);
    // Binds against the parent, so getRoot() later returns the caller's own view group.
    return bind(parent);
  }

  @NonNull
  public static CouponSuperCouponLandingCouponViewBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_my_coupon;
      AppCompatImageView ivMyCoupon = ViewBindings.findChildViewById(rootView, id);
      if (ivMyCoupon == null) {
        break missingId;
      }

      id = R.id.ll_my_coupon_num;
      LinearLayout llMyCouponNum = ViewBindings.findChildViewById(rootView, id);
      if (llMyCouponNum == null) {
        break missingId;
      }

      id = R.id.multiple_view;
      SuperCouponMultipleView multipleView = ViewBindings.findChildViewById(rootView, id);
      if (multipleView == null) {
        break missingId;
      }

      id = R.id.tv_empty_coupon;
      AppCompatTextView tvEmptyCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyCoupon == null) {
        break missingId;
      }

      id = R.id.tv_my_coupon_num;
      com.jalvabex.ca.common.widgets.basic.AppCompatTextView tvMyCouponNum =
          ViewBindings.findChildViewById(rootView, id);
      if (tvMyCouponNum == null) {
        break missingId;
      }

      id = R.id.tv_super_coupon_title;
      com.jalvabex.ca.common.widgets.basic.AppCompatTextView tvSuperCouponTitle =
          ViewBindings.findChildViewById(rootView, id);
      if (tvSuperCouponTitle == null) {
        break missingId;
      }

      return new CouponSuperCouponLandingCouponViewBinding(rootView, ivMyCoupon, llMyCouponNum,
          multipleView, tvEmptyCoupon, tvMyCouponNum, tvSuperCouponTitle);
    }
    // getResourceName gives the full "package:id/entry" form. For example, a missing
    // R.id.multiple_view produces a message ending in ":id/multiple_view". Only the first missing
    // view in the lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

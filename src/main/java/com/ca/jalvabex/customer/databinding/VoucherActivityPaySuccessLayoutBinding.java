/*
 * Gives typed access to the fourteen child views of voucher_activity_pay_success_layout, whose
 * root must be a LinearLayoutCompat. Both inflate overloads end in bind, which also accepts an
 * already inflated tree. bind finds each view in a fixed order and passes all of them to the
 * private constructor only when none is missing. The view types declared here must match the tags
 * in the layout, because each lookup result is assigned straight into a typed local.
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

import ca.jalvabex.android.widgets.image.GlideImageViewCompat;
import ca.jalvabex.android.widgets.toolbar.CusToolBar;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class VoucherActivityPaySuccessLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CusToolBar cbVoucherPaySuccessTitle;

  @NonNull
  public final ConstraintLayout clVoucherPaySuccessCouponCard;

  @NonNull
  public final ConstraintLayout clVoucherPaySuccessRestaurant;

  @NonNull
  public final GlideImageViewCompat ivVoucherPaySuccessCouponPhoto;

  @NonNull
  public final AppCompatImageView ivVoucherPaySuccessPoints;

  @NonNull
  public final GlideImageViewCompat ivVoucherPaySuccessRestaurantPhoto;

  @NonNull
  public final LinearLayoutCompat llVoucherPaySuccessCoupons;

  @NonNull
  public final LinearLayoutCompat llVoucherPaySuccessRestaurantCard;

  @NonNull
  public final AppCompatTextView tvVoucherPaySuccessCouponName;

  @NonNull
  public final AppCompatTextView tvVoucherPaySuccessRestaurantInfo;

  @NonNull
  public final AppCompatTextView tvVoucherPaySuccessRestaurantName;

  @NonNull
  public final AppCompatTextView tvVoucherPaySuccessSkipRestaurant;

  @NonNull
  public final AppCompatTextView tvVoucherPaySuccessTime;

  @NonNull
  public final AppCompatTextView tvVoucherPaySuccessTitle;

  /**
   * Arguments are positional and must follow the field order. Five of them share the
   * AppCompatTextView type and four of them share the two layout types, so a swapped pair still
   * compiles.
   */
  private VoucherActivityPaySuccessLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CusToolBar cbVoucherPaySuccessTitle,
      @NonNull ConstraintLayout clVoucherPaySuccessCouponCard,
      @NonNull ConstraintLayout clVoucherPaySuccessRestaurant,
      @NonNull GlideImageViewCompat ivVoucherPaySuccessCouponPhoto,
      @NonNull AppCompatImageView ivVoucherPaySuccessPoints,
      @NonNull GlideImageViewCompat ivVoucherPaySuccessRestaurantPhoto,
      @NonNull LinearLayoutCompat llVoucherPaySuccessCoupons,
      @NonNull LinearLayoutCompat llVoucherPaySuccessRestaurantCard,
      @NonNull AppCompatTextView tvVoucherPaySuccessCouponName,
      @NonNull AppCompatTextView tvVoucherPaySuccessRestaurantInfo,
      @NonNull AppCompatTextView tvVoucherPaySuccessRestaurantName,
      @NonNull AppCompatTextView tvVoucherPaySuccessSkipRestaurant,
      @NonNull AppCompatTextView tvVoucherPaySuccessTime,
      @NonNull AppCompatTextView tvVoucherPaySuccessTitle) {
    this.rootView = rootView;
    this.cbVoucherPaySuccessTitle = cbVoucherPaySuccessTitle;
    this.clVoucherPaySuccessCouponCard = clVoucherPaySuccessCouponCard;
    this.clVoucherPaySuccessRestaurant = clVoucherPaySuccessRestaurant;
    this.ivVoucherPaySuccessCouponPhoto = ivVoucherPaySuccessCouponPhoto;
    this.ivVoucherPaySuccessPoints = ivVoucherPaySuccessPoints;
    this.ivVoucherPaySuccessRestaurantPhoto = ivVoucherPaySuccessRestaurantPhoto;
    this.llVoucherPaySuccessCoupons = llVoucherPaySuccessCoupons;
    this.llVoucherPaySuccessRestaurantCard = llVoucherPaySuccessRestaurantCard;
    this.tvVoucherPaySuccessCouponName = tvVoucherPaySuccessCouponName;
    this.tvVoucherPaySuccessRestaurantInfo = tvVoucherPaySuccessRestaurantInfo;
    this.tvVoucherPaySuccessRestaurantName = tvVoucherPaySuccessRestaurantName;
    this.tvVoucherPaySuccessSkipRestaurant = tvVoucherPaySuccessSkipRestaurant;
    this.tvVoucherPaySuccessTime = tvVoucherPaySuccessTime;
    this.tvVoucherPaySuccessTitle = tvVoucherPaySuccessTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static VoucherActivityPaySuccessLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent, so the returned root is detached
    // and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoucherActivityPaySuccessLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and then added to parent only when asked, so the result is
    // always the layout root. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.voucher_activity_pay_success_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoucherActivityPaySuccessLayoutBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in alphabetical order of the id names, not in the order the views appear in
      // the layout. The view reported as missing is the first one absent in this order.
      id = R.id.cb_voucher_pay_success_title;
      CusToolBar cbVoucherPaySuccessTitle = ViewBindings.findChildViewById(rootView, id);
      if (cbVoucherPaySuccessTitle == null) {
        break missingId;
      }

      id = R.id.cl_voucher_pay_success_coupon_card;
      ConstraintLayout clVoucherPaySuccessCouponCard = ViewBindings.findChildViewById(rootView, id);
      if (clVoucherPaySuccessCouponCard == null) {
        break missingId;
      }

      id = R.id.cl_voucher_pay_success_restaurant;
      ConstraintLayout clVoucherPaySuccessRestaurant = ViewBindings.findChildViewById(rootView, id);
      if (clVoucherPaySuccessRestaurant == null) {
        break missingId;
      }

      id = R.id.iv_voucher_pay_success_coupon_photo;
      // findChildViewById is generic, so a view of the wrong class surfaces here as a
      // ClassCastException, not through the missing-view path.
      GlideImageViewCompat ivVoucherPaySuccessCouponPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivVoucherPaySuccessCouponPhoto == null) {
        break missingId;
      }

      id = R.id.iv_voucher_pay_success_points;
      AppCompatImageView ivVoucherPaySuccessPoints = ViewBindings.findChildViewById(rootView, id);
      if (ivVoucherPaySuccessPoints == null) {
        break missingId;
      }

      id = R.id.iv_voucher_pay_success_restaurant_photo;
      GlideImageViewCompat ivVoucherPaySuccessRestaurantPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivVoucherPaySuccessRestaurantPhoto == null) {
        break missingId;
      }

      id = R.id.ll_voucher_pay_success_coupons;
      LinearLayoutCompat llVoucherPaySuccessCoupons = ViewBindings.findChildViewById(rootView, id);
      if (llVoucherPaySuccessCoupons == null) {
        break missingId;
      }

      id = R.id.ll_voucher_pay_success_restaurant_card;
      LinearLayoutCompat llVoucherPaySuccessRestaurantCard = ViewBindings.findChildViewById(rootView, id);
      if (llVoucherPaySuccessRestaurantCard == null) {
        break missingId;
      }

      id = R.id.tv_voucher_pay_success_coupon_name;
      AppCompatTextView tvVoucherPaySuccessCouponName = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherPaySuccessCouponName == null) {
        break missingId;
      }

      id = R.id.tv_voucher_pay_success_restaurant_info;
      AppCompatTextView tvVoucherPaySuccessRestaurantInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherPaySuccessRestaurantInfo == null) {
        break missingId;
      }

      id = R.id.tv_voucher_pay_success_restaurant_name;
      AppCompatTextView tvVoucherPaySuccessRestaurantName = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherPaySuccessRestaurantName == null) {
        break missingId;
      }

      id = R.id.tv_voucher_pay_success_skip_restaurant;
      AppCompatTextView tvVoucherPaySuccessSkipRestaurant = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherPaySuccessSkipRestaurant == null) {
        break missingId;
      }

      id = R.id.tv_voucher_pay_success_time;
      AppCompatTextView tvVoucherPaySuccessTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherPaySuccessTime == null) {
        break missingId;
      }

      // Last lookup. Once this succeeds, all fourteen locals are non-null and the constructor's
      // @NonNull contracts hold.
      id = R.id.tv_voucher_pay_success_title;
      AppCompatTextView tvVoucherPaySuccessTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherPaySuccessTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayoutCompat. Binding a tree whose root is any
      // other class throws ClassCastException even when every child id is present.
      return new VoucherActivityPaySuccessLayoutBinding((LinearLayoutCompat) rootView,
          cbVoucherPaySuccessTitle, clVoucherPaySuccessCouponCard, clVoucherPaySuccessRestaurant,
          ivVoucherPaySuccessCouponPhoto, ivVoucherPaySuccessPoints, ivVoucherPaySuccessRestaurantPhoto,
          llVoucherPaySuccessCoupons, llVoucherPaySuccessRestaurantCard, tvVoucherPaySuccessCouponName,
          tvVoucherPaySuccessRestaurantInfo, tvVoucherPaySuccessRestaurantName,
          tvVoucherPaySuccessSkipRestaurant, tvVoucherPaySuccessTime, tvVoucherPaySuccessTitle);
    }
    // Only a break reaches here, so id holds the failed lookup. If the restaurant card is absent,
    // id is R.id.ll_voucher_pay_success_restaurant_card, and getResourceName yields a
    // "package:id/ll_voucher_pay_success_restaurant_card" string that is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the ui_falling_vip_coupon_pop_view_layout resource: a
 * button area, a top constraint area, a coupon line view, a title image, the shadow layout and
 * four text views. The inflate overloads load the layout and pass its root to bind. bind checks
 * for every child below the root and reuses the root RelativeLayout as the coupon content
 * container. This binding has the most required ids of the falling pop-up bindings, so a layout
 * change that removes any of the nine looked-up ids makes bind throw. All fields are set once in
 * the private constructor.
 */
package ca.jalvabex.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageViewCompat;
import ca.jalvabex.common.ui.R;

import com.ca.jalvabex.customer.app.p_restaurant.detail.widget.CouponLineView;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;
import com.jalvabex.ca.common.widgets.shadow.ShadowConstraintLayout;

public final class UiFallingVipCouponPopViewLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clButton;

  @NonNull
  public final RelativeLayout clCouponContent;

  @NonNull
  public final ConstraintLayout clRestaurantDetailCouponTopView;

  @NonNull
  public final CouponLineView couponLineView;

  @NonNull
  public final GlideImageViewCompat ivTitle;

  @NonNull
  public final ShadowConstraintLayout shadowLayout;

  @NonNull
  public final AppCompatTextView tvCouponContent;

  @NonNull
  public final AppCompatTextView tvCouponTitle;

  @NonNull
  public final AppCompatTextView tvReceiveCoupon;

  @NonNull
  public final AppCompatTextView tvTitle;

  private UiFallingVipCouponPopViewLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clButton, @NonNull RelativeLayout clCouponContent,
      @NonNull ConstraintLayout clRestaurantDetailCouponTopView,
      @NonNull CouponLineView couponLineView, @NonNull GlideImageViewCompat ivTitle,
      @NonNull ShadowConstraintLayout shadowLayout, @NonNull AppCompatTextView tvCouponContent,
      @NonNull AppCompatTextView tvCouponTitle, @NonNull AppCompatTextView tvReceiveCoupon,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.clButton = clButton;
    this.clCouponContent = clCouponContent;
    this.clRestaurantDetailCouponTopView = clRestaurantDetailCouponTopView;
    this.couponLineView = couponLineView;
    this.ivTitle = ivTitle;
    this.shadowLayout = shadowLayout;
    this.tvCouponContent = tvCouponContent;
    this.tvCouponTitle = tvCouponTitle;
    this.tvReceiveCoupon = tvReceiveCoupon;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiFallingVipCouponPopViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root receives no layout params from a container until the caller adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiFallingVipCouponPopViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so that the returned view is the layout root. Attaching is
    // done below, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ui_falling_vip_coupon_pop_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiFallingVipCouponPopViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Nine children are required, checked in the order cl_button,
    // cl_restaurant_detail_coupon_top_view, coupon_line_view, iv_title, shadow_layout,
    // tv_coupon_content, tv_coupon_title, tv_receive_coupon, tv_title. The first one absent breaks
    // out with id still holding it.
    missingId: {
      id = R.id.cl_button;
      ConstraintLayout clButton = ViewBindings.findChildViewById(rootView, id);
      if (clButton == null) {
        break missingId;
      }

      // Unlike the other falling pop-up bindings, the root is cast only after cl_button is found.
      // A root that is not a RelativeLayout and also lacks cl_button therefore fails with the
      // NullPointerException below, not with ClassCastException.
      RelativeLayout clCouponContent = (RelativeLayout) rootView;

      id = R.id.cl_restaurant_detail_coupon_top_view;
      ConstraintLayout clRestaurantDetailCouponTopView = ViewBindings.findChildViewById(rootView, id);
      if (clRestaurantDetailCouponTopView == null) {
        break missingId;
      }

      id = R.id.coupon_line_view;
      CouponLineView couponLineView = ViewBindings.findChildViewById(rootView, id);
      if (couponLineView == null) {
        break missingId;
      }

      id = R.id.iv_title;
      GlideImageViewCompat ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.shadow_layout;
      ShadowConstraintLayout shadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout == null) {
        break missingId;
      }

      id = R.id.tv_coupon_content;
      AppCompatTextView tvCouponContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponContent == null) {
        break missingId;
      }

      id = R.id.tv_coupon_title;
      AppCompatTextView tvCouponTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponTitle == null) {
        break missingId;
      }

      id = R.id.tv_receive_coupon;
      AppCompatTextView tvReceiveCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveCoupon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order. clButton comes before
      // clCouponContent, matching the field order rather than the lookup order.
      return new UiFallingVipCouponPopViewLayoutBinding((RelativeLayout) rootView, clButton,
          clCouponContent, clRestaurantDetailCouponTopView, couponLineView, ivTitle, shadowLayout,
          tvCouponContent, tvCouponTitle, tvReceiveCoupon, tvTitle);
    }
    // The message carries the full resource name of the first absent child, which makes it easy to
    // find in the layout resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

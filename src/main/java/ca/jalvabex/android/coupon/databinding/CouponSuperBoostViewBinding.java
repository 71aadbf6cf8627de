/*
 * Binds the super boost coupon view: title-bar containers and background, a coupon card with
 * price, title, rule, expiry and use-coupon views, two Lottie animations, a marquee, a streamer
 * view and an avatar row. inflate adds the layout's content into the given parent and binds
 * against that parent, so getRoot is the caller's ViewGroup. bind finds all sixteen child views by
 * ID, one after another. It either returns a binding with every field set or throws a
 * NullPointerException naming the first ID not found.
 */
package ca.jalvabex.android.coupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.coupon.R;

import com.airbnb.lottie.LottieAnimationView;
import com.ca.jalvabex.coupon.supers.widgets.SuperCouponBoostExpiredView;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;
import com.jalvabex.ca.common.widgets.basic.StreamerView;
import com.jalvabex.ca.common.widgets.marquee.MarqueeMultiView;

public final class CouponSuperBoostViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clCouponCard;

  @NonNull
  public final ConstraintLayout clTitleLayout;

  @NonNull
  public final ConstraintLayout clUserCoupon;

  @NonNull
  public final AppCompatImageView ivTitleArrow;

  @NonNull
  public final LinearLayoutCompat llBoostedAvatar;

  /**
   * Declared as ConstraintLayout, and the generic lookup in bind casts to this type, so another
   * view class at ll_content_layout fails with a ClassCastException rather than the missing-view
   * exception.
   */
  @NonNull
  public final ConstraintLayout llContentLayout;

  @NonNull
  public final LottieAnimationView lottDailyBoost;

  @NonNull
  public final LottieAnimationView lottSwellArrow;

  @NonNull
  public final MarqueeMultiView marqueeView;

  @NonNull
  public final StreamerView streamerView;

  /**
   * Held as SuperCouponBoostExpiredView, so the view at tv_coupon_expired must be that class or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final SuperCouponBoostExpiredView tvCouponExpired;

  @NonNull
  public final AppCompatTextView tvCouponPrice;

  @NonNull
  public final AppCompatTextView tvCouponRule;

  @NonNull
  public final AppCompatTextView tvCouponTitle;

  @NonNull
  public final AppCompatTextView tvUseCoupon;

  /**
   * Typed as plain View, so any view class at v_top_title_bg passes bind.
   */
  @NonNull
  public final View vTopTitleBg;

  /**
   * Private, so instances come only from bind, which passes non-null arguments only.
   */
  private CouponSuperBoostViewBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clCouponCard, @NonNull ConstraintLayout clTitleLayout,
      @NonNull ConstraintLayout clUserCoupon, @NonNull AppCompatImageView ivTitleArrow,
      @NonNull LinearLayoutCompat llBoostedAvatar, @NonNull ConstraintLayout llContentLayout,
      @NonNull LottieAnimationView lottDailyBoost, @NonNull LottieAnimationView lottSwellArrow,
      @NonNull MarqueeMultiView marqueeView, @NonNull StreamerView streamerView,
      @NonNull SuperCouponBoostExpiredView tvCouponExpired,
      @NonNull AppCompatTextView tvCouponPrice, @NonNull AppCompatTextView tvCouponRule,
      @NonNull AppCompatTextView tvCouponTitle, @NonNull AppCompatTextView tvUseCoupon,
      @NonNull View vTopTitleBg) {
    this.rootView = rootView;
    this.clCouponCard = clCouponCard;
    this.clTitleLayout = clTitleLayout;
    this.clUserCoupon = clUserCoupon;
    this.ivTitleArrow = ivTitleArrow;
    this.llBoostedAvatar = llBoostedAvatar;
    this.llContentLayout = llContentLayout;
    this.lottDailyBoost = lottDailyBoost;
    this.lottSwellArrow = lottSwellArrow;
    this.marqueeView = marqueeView;
    this.streamerView = streamerView;
    this.tvCouponExpired = tvCouponExpired;
    this.tvCouponPrice = tvCouponPrice;
    this.tvCouponRule = tvCouponRule;
    this.tvCouponTitle = tvCouponTitle;
    this.tvUseCoupon = tvUseCoupon;
    this.vTopTitleBg = vTopTitleBg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponSuperBoostViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing a non-null parent makes the inflater attach the content, which is why bind(parent)
    // can then find the new views beneath it.
    inflater.inflate(R.layout.coupon_super_boost_view, parent);
    return bind(parent);
  }

  @NonNull
  public static CouponSuperBoostViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    // Sixteen lookups run in a fixed order, each setting id before searching, and a null result
    // breaks to the reporting code below; with only marquee_view missing, eight views resolve, id
    // stays at R.id.marquee_view, and the remaining seven IDs are never searched.
    missingId: {
      id = R.id.cl_coupon_card;
      ConstraintLayout clCouponCard = ViewBindings.findChildViewById(rootView, id);
      if (clCouponCard == null) {
        break missingId;
      }

      id = R.id.cl_title_layout;
      ConstraintLayout clTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (clTitleLayout == null) {
        break missingId;
      }

      id = R.id.cl_user_coupon;
      ConstraintLayout clUserCoupon = ViewBindings.findChildViewById(rootView, id);
      if (clUserCoupon == null) {
        break missingId;
      }

      id = R.id.iv_title_arrow;
      AppCompatImageView ivTitleArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleArrow == null) {
        break missingId;
      }

      id = R.id.ll_boosted_avatar;
      LinearLayoutCompat llBoostedAvatar = ViewBindings.findChildViewById(rootView, id);
      if (llBoostedAvatar == null) {
        break missingId;
      }

      id = R.id.ll_content_layout;
      ConstraintLayout llContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (llContentLayout == null) {
        break missingId;
      }

      id = R.id.lott_daily_boost;
      LottieAnimationView lottDailyBoost = ViewBindings.findChildViewById(rootView, id);
      if (lottDailyBoost == null) {
        break missingId;
      }

      id = R.id.lott_swell_arrow;
      LottieAnimationView lottSwellArrow = ViewBindings.findChildViewById(rootView, id);
      if (lottSwellArrow == null) {
        break missingId;
      }

      id = R.id.marquee_view;
      MarqueeMultiView marqueeView = ViewBindings.findChildViewById(rootView, id);
      if (marqueeView == null) {
        break missingId;
      }

      id = R.id.streamer_view;
      StreamerView streamerView = ViewBindings.findChildViewById(rootView, id);
      if (streamerView == null) {
        break missingId;
      }

      id = R.id.tv_coupon_expired;
      SuperCouponBoostExpiredView tvCouponExpired = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponExpired == null) {
        break missingId;
      }

      id = R.id.tv_coupon_price;
      AppCompatTextView tvCouponPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponPrice == null) {
        break missingId;
      }

      id = R.id.tv_coupon_rule;
      AppCompatTextView tvCouponRule = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponRule == null) {
        break missingId;
      }

      id = R.id.tv_coupon_title;
      AppCompatTextView tvCouponTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponTitle == null) {
        break missingId;
      }

      id = R.id.tv_use_coupon;
      AppCompatTextView tvUseCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvUseCoupon == null) {
        break missingId;
      }

      id = R.id.v_top_title_bg;
      // This lookup accepts any View type, so it can fail only when the ID is absent, not through
      // a cast.
      View vTopTitleBg = ViewBindings.findChildViewById(rootView, id);
      if (vTopTitleBg == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null, so no field of the binding can be
      // null.
      return new CouponSuperBoostViewBinding(rootView, clCouponCard, clTitleLayout, clUserCoupon,
          ivTitleArrow, llBoostedAvatar, llContentLayout, lottDailyBoost, lottSwellArrow,
          marqueeView, streamerView, tvCouponExpired, tvCouponPrice, tvCouponRule, tvCouponTitle,
          tvUseCoupon, vTopTitleBg);
    }
    // Turns the stored id into its resource name, one ending in id/marquee_view for the case
    // traced above, and reports it in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

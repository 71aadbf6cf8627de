/*
 * Binds the normal coupon item layout, adding its views straight into a caller-supplied parent
 * instead of creating a separate root. inflate attaches the layout to the parent and calls bind on
 * that parent. bind then looks up eighteen required child views by id in a fixed order and keeps
 * them in final fields. The ids match the multiple-item binding, but this root is a plain View, so
 * bind performs no cast. A missing view raises a NullPointerException naming the first absent id.
 */
package ca.jalvabex.android.coupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.coupon.R;
import ca.jalvabex.common.ui.widgets.SuperCouponCountdownView;
import ca.jalvabex.common.ui.widgets.SuperCouponMarqueeView;

import com.airbnb.lottie.LottieAnimationView;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;
import com.jalvabex.ca.common.widgets.basic.StreamerView;

public final class CouponSuperCouponNormalItemViewBinding implements ViewBinding {
  /**
   * A plain View rather than a ConstraintLayout, because after inflate it is the caller's parent,
   * whose concrete type is not fixed here.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clCouponCard;

  @NonNull
  public final ConstraintLayout clCouponTag;

  @NonNull
  public final ConstraintLayout clUseTimeLayout;

  @NonNull
  public final ConstraintLayout clUserCoupon;

  @NonNull
  public final AppCompatImageView ivCouponTag;

  @NonNull
  public final AppCompatImageView ivOverdue;

  @NonNull
  public final AppCompatImageView ivSwelled;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final LottieAnimationView lottSwellArrow;

  @NonNull
  public final SuperCouponMarqueeView marqueeView;

  @NonNull
  public final StreamerView streamerView;

  @NonNull
  public final AppCompatTextView tvCouponNumber;

  @NonNull
  public final AppCompatTextView tvCouponPercent;

  @NonNull
  public final AppCompatTextView tvCouponPrice;

  @NonNull
  public final AppCompatTextView tvCouponRule;

  /**
   * Its type is SuperCouponCountdownView, not a text view, even though the name carries the tv
   * prefix.
   */
  @NonNull
  public final SuperCouponCountdownView tvCouponTime;

  @NonNull
  public final AppCompatTextView tvCouponTitle;

  @NonNull
  public final AppCompatTextView tvUseCoupon;

  private CouponSuperCouponNormalItemViewBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clCouponCard, @NonNull ConstraintLayout clCouponTag,
      @NonNull ConstraintLayout clUseTimeLayout, @NonNull ConstraintLayout clUserCoupon,
      @NonNull AppCompatImageView ivCouponTag, @NonNull AppCompatImageView ivOverdue,
      @NonNull AppCompatImageView ivSwelled, @NonNull LinearLayout llPrice,
      @NonNull LottieAnimationView lottSwellArrow, @NonNull SuperCouponMarqueeView marqueeView,
      @NonNull StreamerView streamerView, @NonNull AppCompatTextView tvCouponNumber,
      @NonNull AppCompatTextView tvCouponPercent, @NonNull AppCompatTextView tvCouponPrice,
      @NonNull AppCompatTextView tvCouponRule, @NonNull SuperCouponCountdownView tvCouponTime,
      @NonNull AppCompatTextView tvCouponTitle, @NonNull AppCompatTextView tvUseCoupon) {
    this.rootView = rootView;
    this.clCouponCard = clCouponCard;
    this.clCouponTag = clCouponTag;
    this.clUseTimeLayout = clUseTimeLayout;
    this.clUserCoupon = clUserCoupon;
    this.ivCouponTag = ivCouponTag;
    this.ivOverdue = ivOverdue;
    this.ivSwelled = ivSwelled;
    this.llPrice = llPrice;
    this.lottSwellArrow = lottSwellArrow;
    this.marqueeView = marqueeView;
    this.streamerView = streamerView;
    this.tvCouponNumber = tvCouponNumber;
    this.tvCouponPercent = tvCouponPercent;
    this.tvCouponPrice = tvCouponPrice;
    this.tvCouponRule = tvCouponRule;
    this.tvCouponTime = tvCouponTime;
    this.tvCouponTitle = tvCouponTitle;
    this.tvUseCoupon = tvUseCoupon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponSuperCouponNormalItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // An explicit runtime check, since the annotation alone does not reject null. This variant has
    // no detached inflation mode, so a parent is always needed.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Adds the layout's views into parent. The returned view is the parent itself, so it is not
    // kept.
    inflater.inflate(R.layout.coupon_super_coupon_normal_item_view, parent);
    // bind searches the whole parent. If parent already holds other views with the same ids, the
    // lookup may bind those views instead of the ones just added.
    return bind(parent);
  }

  @NonNull
  public static CouponSuperCouponNormalItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // The order of the blocks below sets which id is reported when several views are absent. For
    // example, if cl_coupon_tag and tv_coupon_rule are both missing, the exception names
    // cl_coupon_tag.
    missingId: {
      id = R.id.cl_coupon_card;
      ConstraintLayout clCouponCard = ViewBindings.findChildViewById(rootView, id);
      if (clCouponCard == null) {
        break missingId;
      }

      id = R.id.cl_coupon_tag;
      ConstraintLayout clCouponTag = ViewBindings.findChildViewById(rootView, id);
      if (clCouponTag == null) {
        break missingId;
      }

      id = R.id.cl_use_time_layout;
      ConstraintLayout clUseTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (clUseTimeLayout == null) {
        break missingId;
      }

      id = R.id.cl_user_coupon;
      ConstraintLayout clUserCoupon = ViewBindings.findChildViewById(rootView, id);
      if (clUserCoupon == null) {
        break missingId;
      }

      id = R.id.iv_coupon_tag;
      AppCompatImageView ivCouponTag = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponTag == null) {
        break missingId;
      }

      id = R.id.iv_overdue;
      AppCompatImageView ivOverdue = ViewBindings.findChildViewById(rootView, id);
      if (ivOverdue == null) {
        break missingId;
      }

      id = R.id.iv_swelled;
      AppCompatImageView ivSwelled = ViewBindings.findChildViewById(rootView, id);
      if (ivSwelled == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.lott_swell_arrow;
      LottieAnimationView lottSwellArrow = ViewBindings.findChildViewById(rootView, id);
      if (lottSwellArrow == null) {
        break missingId;
      }

      id = R.id.marquee_view;
      SuperCouponMarqueeView marqueeView = ViewBindings.findChildViewById(rootView, id);
      if (marqueeView == null) {
        break missingId;
      }

      id = R.id.streamer_view;
      StreamerView streamerView = ViewBindings.findChildViewById(rootView, id);
      if (streamerView == null) {
        break missingId;
      }

      id = R.id.tv_coupon_number;
      AppCompatTextView tvCouponNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponNumber == null) {
        break missingId;
      }

      id = R.id.tv_coupon_percent;
      AppCompatTextView tvCouponPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponPercent == null) {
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

      id = R.id.tv_coupon_time;
      SuperCouponCountdownView tvCouponTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponTime == null) {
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

      // The root is passed through without a cast, so any View type works as the root once all
      // eighteen children are found.
      return new CouponSuperCouponNormalItemViewBinding(rootView, clCouponCard, clCouponTag,
          clUseTimeLayout, clUserCoupon, ivCouponTag, ivOverdue, ivSwelled, llPrice, lottSwellArrow,
          marqueeView, streamerView, tvCouponNumber, tvCouponPercent, tvCouponPrice, tvCouponRule,
          tvCouponTime, tvCouponTitle, tvUseCoupon);
    }
    // getResourceName turns the stored id into its full name, for example one ending in
    // ":id/tv_coupon_title". This names the view the layout needs to add.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

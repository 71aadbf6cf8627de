/*
 * Wraps one inflated coupon item layout and keeps direct references to fourteen of its descendant
 * views, so callers avoid repeated id lookups. Either inflate overload builds the view tree from
 * R.layout.wallet_recharge_gift_multiple_item_coupon_view and passes it to bind. bind can also be
 * called on its own with a tree inflated elsewhere. It finds every required child and only then
 * calls the private constructor. A missing child stops construction with an exception naming its
 * id, so a returned binding never holds a null field.
 */
package ca.jalvabex.android.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.login.R;
import ca.jalvabex.common.ui.widgets.SuperCouponCountdownView;
import ca.jalvabex.common.ui.widgets.SuperCouponMarqueeView;

import com.airbnb.lottie.LottieAnimationView;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;
import com.jalvabex.ca.common.widgets.basic.StreamerView;

public final class WalletRechargeGiftMultipleItemCouponViewBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot already typed as ConstraintLayout so callers need no
   * cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clUseTimeLayout;

  @NonNull
  public final ConstraintLayout clUserCoupon;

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
  public final AppCompatTextView tvCouponPercent;

  @NonNull
  public final AppCompatTextView tvCouponPrice;

  @NonNull
  public final AppCompatTextView tvCouponRule;

  /**
   * Typed as SuperCouponCountdownView here, while the integral item binding types its
   * tv_coupon_time field as AppCompatTextView, so code shared between the two items cannot treat
   * this field as one type.
   */
  @NonNull
  public final SuperCouponCountdownView tvCouponTime;

  @NonNull
  public final AppCompatTextView tvCouponTitle;

  @NonNull
  public final AppCompatTextView tvUseCoupon;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already passed
   * its null check there.
   */
  private WalletRechargeGiftMultipleItemCouponViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clUseTimeLayout, @NonNull ConstraintLayout clUserCoupon,
      @NonNull AppCompatImageView ivOverdue, @NonNull AppCompatImageView ivSwelled,
      @NonNull LinearLayout llPrice, @NonNull LottieAnimationView lottSwellArrow,
      @NonNull SuperCouponMarqueeView marqueeView, @NonNull StreamerView streamerView,
      @NonNull AppCompatTextView tvCouponPercent, @NonNull AppCompatTextView tvCouponPrice,
      @NonNull AppCompatTextView tvCouponRule, @NonNull SuperCouponCountdownView tvCouponTime,
      @NonNull AppCompatTextView tvCouponTitle, @NonNull AppCompatTextView tvUseCoupon) {
    this.rootView = rootView;
    this.clUseTimeLayout = clUseTimeLayout;
    this.clUserCoupon = clUserCoupon;
    this.ivOverdue = ivOverdue;
    this.ivSwelled = ivSwelled;
    this.llPrice = llPrice;
    this.lottSwellArrow = lottSwellArrow;
    this.marqueeView = marqueeView;
    this.streamerView = streamerView;
    this.tvCouponPercent = tvCouponPercent;
    this.tvCouponPrice = tvCouponPrice;
    this.tvCouponRule = tvCouponRule;
    this.tvCouponTime = tvCouponTime;
    this.tvCouponTitle = tvCouponTitle;
    this.tvUseCoupon = tvUseCoupon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletRechargeGiftMultipleItemCouponViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes have no parent to be resolved against, and
    // the view stays detached for the caller to add.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so that a given parent still supplies layout parameters for
   * the root, while attaching is done separately by addView. Passing attachToParent true with a
   * null parent throws NullPointerException at addView.
   */
  @NonNull
  public static WalletRechargeGiftMultipleItemCouponViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wallet_recharge_gift_multiple_item_coupon_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order and stores the current id in id first; the first
   * null lookup breaks out of the labelled block and skips the remaining lookups.
   */
  @NonNull
  public static WalletRechargeGiftMultipleItemCouponViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      // The cast assumes the layout's top element is a ConstraintLayout; it runs only after all
      // fourteen child lookups succeed, and any other root type fails here with
      // ClassCastException.
      return new WalletRechargeGiftMultipleItemCouponViewBinding((ConstraintLayout) rootView,
          clUseTimeLayout, clUserCoupon, ivOverdue, ivSwelled, llPrice, lottSwellArrow, marqueeView,
          streamerView, tvCouponPercent, tvCouponPrice, tvCouponRule, tvCouponTime, tvCouponTitle,
          tvUseCoupon);
    }
    // Only reached after a break, so id still holds the id that failed. For example, if
    // tv_coupon_rule is absent, the ten earlier lookups succeed, id equals R.id.tv_coupon_rule,
    // and getResourceName turns it into the package-qualified name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The R.id constants compile as long as each id exists in some resource, so a layout variant
    // that lacks one of them fails only here, at runtime.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a gift item layout whose ConstraintLayout root holds a BubbleLayout guide tag, four image
 * views, two inner ConstraintLayouts and eight coupon and guide text views. inflate builds a
 * detached root, adds it to a parent only when asked, and passes it to bind. bind checks fifteen
 * child IDs in declaration order and builds the binding only when all are present. The private
 * constructor only stores the references, so every field of a returned binding is non-null and
 * fixed.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.bubble.BubbleLayout;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class WalletRechargeGiftItemViewBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so getRoot needs no cast. bind casts the root only after all
   * fifteen children are found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Its class comes from a separate widgets package, so the view at bl_guide_tag must stay a
   * BubbleLayout or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final BubbleLayout blGuideTag;

  /**
   * All four image fields share the AppCompatImageView type. The layout may change their drawables
   * freely, but not their view class.
   */
  @NonNull
  public final AppCompatImageView ivGuideClose;

  @NonNull
  public final AppCompatImageView ivMulti;

  @NonNull
  public final AppCompatImageView ivQuestion;

  @NonNull
  public final AppCompatImageView ivStarStart;

  /**
   * Named with an ll prefix but typed as ConstraintLayout. The layout must declare a
   * ConstraintLayout, or a subclass, at ll_cl_gift_inner, and the same holds for
   * ll_coupon_fixed_layout below.
   */
  @NonNull
  public final ConstraintLayout llClGiftInner;

  @NonNull
  public final ConstraintLayout llCouponFixedLayout;

  /**
   * The eight text fields all use the common widgets AppCompatTextView, so each matching ID must
   * point to that class or a subclass.
   */
  @NonNull
  public final AppCompatTextView tvCouponPercent;

  @NonNull
  public final AppCompatTextView tvCouponPrice;

  @NonNull
  public final AppCompatTextView tvCouponThreshold;

  @NonNull
  public final AppCompatTextView tvCouponTypeDesc;

  @NonNull
  public final AppCompatTextView tvCouponsNum;

  @NonNull
  public final AppCompatTextView tvCouponsUnit;

  @NonNull
  public final AppCompatTextView tvGuideTag;

  @NonNull
  public final AppCompatTextView tvMaxSwell;

  /**
   * Private and reached only from bind, after all fifteen lookups have succeeded. The argument
   * order must match the call in bind. Many parameters share the AppCompatTextView or
   * AppCompatImageView type, so swapping two of them would still compile but bind the wrong views.
   */
  private WalletRechargeGiftItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull BubbleLayout blGuideTag, @NonNull AppCompatImageView ivGuideClose,
      @NonNull AppCompatImageView ivMulti, @NonNull AppCompatImageView ivQuestion,
      @NonNull AppCompatImageView ivStarStart, @NonNull ConstraintLayout llClGiftInner,
      @NonNull ConstraintLayout llCouponFixedLayout, @NonNull AppCompatTextView tvCouponPercent,
      @NonNull AppCompatTextView tvCouponPrice, @NonNull AppCompatTextView tvCouponThreshold,
      @NonNull AppCompatTextView tvCouponTypeDesc, @NonNull AppCompatTextView tvCouponsNum,
      @NonNull AppCompatTextView tvCouponsUnit, @NonNull AppCompatTextView tvGuideTag,
      @NonNull AppCompatTextView tvMaxSwell) {
    this.rootView = rootView;
    this.blGuideTag = blGuideTag;
    this.ivGuideClose = ivGuideClose;
    this.ivMulti = ivMulti;
    this.ivQuestion = ivQuestion;
    this.ivStarStart = ivStarStart;
    this.llClGiftInner = llClGiftInner;
    this.llCouponFixedLayout = llCouponFixedLayout;
    this.tvCouponPercent = tvCouponPercent;
    this.tvCouponPrice = tvCouponPrice;
    this.tvCouponThreshold = tvCouponThreshold;
    this.tvCouponTypeDesc = tvCouponTypeDesc;
    this.tvCouponsNum = tvCouponsNum;
    this.tvCouponsUnit = tvCouponsUnit;
    this.tvGuideTag = tvGuideTag;
    this.tvMaxSwell = tvMaxSwell;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attach. The root receives no layout parameters
   * from a container.
   */
  @NonNull
  public static WalletRechargeGiftItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against parent with false takes layout parameters from parent without attaching.
   * addView then attaches only on request. A true attachToParent with a null parent throws
   * NullPointerException at addView.
   */
  @NonNull
  public static WalletRechargeGiftItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wallet_recharge_gift_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow the field order, from bl_guide_tag to tv_max_swell. Each assigns id first, so a
   * failed search breaks out with the ID that was missing. A view found under an ID but of another
   * class fails with ClassCastException at its assignment instead.
   */
  @NonNull
  public static WalletRechargeGiftItemViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bl_guide_tag;
      BubbleLayout blGuideTag = ViewBindings.findChildViewById(rootView, id);
      if (blGuideTag == null) {
        break missingId;
      }

      id = R.id.iv_guide_close;
      AppCompatImageView ivGuideClose = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideClose == null) {
        break missingId;
      }

      id = R.id.iv_multi;
      AppCompatImageView ivMulti = ViewBindings.findChildViewById(rootView, id);
      if (ivMulti == null) {
        break missingId;
      }

      id = R.id.iv_question;
      AppCompatImageView ivQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestion == null) {
        break missingId;
      }

      id = R.id.iv_star_start;
      AppCompatImageView ivStarStart = ViewBindings.findChildViewById(rootView, id);
      if (ivStarStart == null) {
        break missingId;
      }

      id = R.id.ll_cl_gift_inner;
      ConstraintLayout llClGiftInner = ViewBindings.findChildViewById(rootView, id);
      if (llClGiftInner == null) {
        break missingId;
      }

      id = R.id.ll_coupon_fixed_layout;
      ConstraintLayout llCouponFixedLayout = ViewBindings.findChildViewById(rootView, id);
      if (llCouponFixedLayout == null) {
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

      id = R.id.tv_coupon_threshold;
      AppCompatTextView tvCouponThreshold = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponThreshold == null) {
        break missingId;
      }

      id = R.id.tv_coupon_type_desc;
      AppCompatTextView tvCouponTypeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponTypeDesc == null) {
        break missingId;
      }

      id = R.id.tv_coupons_num;
      AppCompatTextView tvCouponsNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponsNum == null) {
        break missingId;
      }

      id = R.id.tv_coupons_unit;
      AppCompatTextView tvCouponsUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponsUnit == null) {
        break missingId;
      }

      id = R.id.tv_guide_tag;
      AppCompatTextView tvGuideTag = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideTag == null) {
        break missingId;
      }

      id = R.id.tv_max_swell;
      AppCompatTextView tvMaxSwell = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxSwell == null) {
        break missingId;
      }

      // The cast runs only here, after every child lookup has succeeded. A root that is not a
      // ConstraintLayout but still has all fifteen children fails at this point with
      // ClassCastException.
      return new WalletRechargeGiftItemViewBinding((ConstraintLayout) rootView, blGuideTag,
          ivGuideClose, ivMulti, ivQuestion, ivStarStart, llClGiftInner, llCouponFixedLayout,
          tvCouponPercent, tvCouponPrice, tvCouponThreshold, tvCouponTypeDesc, tvCouponsNum,
          tvCouponsUnit, tvGuideTag, tvMaxSwell);
    }
    // For example, if the first twelve views exist but tv_coupons_unit does not, id holds
    // R.id.tv_coupons_unit, and the message ends with id/tv_coupons_unit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

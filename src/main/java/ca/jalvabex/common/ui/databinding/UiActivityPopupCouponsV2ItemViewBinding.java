/*
 * Binds one coupon item layout, a ConstraintLayout root holding several texts, a tag image, a
 * Lottie animation view and a MarqueeView, to typed fields. inflate creates the item, using layout
 * params from an optional parent, attaches it only when asked, and hands the root to bind. bind
 * looks up the eight required children one after another in a fixed order. The first one it cannot
 * find ends the search with an exception naming that ID, so a binding exists only if every
 * reference was found.
 */
package ca.jalvabex.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.marqueen.MarqueeView;
import ca.jalvabex.common.ui.R;

import com.airbnb.lottie.LottieAnimationView;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class UiActivityPopupCouponsV2ItemViewBinding implements ViewBinding {
  /**
   * Held as ConstraintLayout, so getRoot returns the layout type and callers can use its API
   * without casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView activityPopupCouponExpired;

  @NonNull
  public final LottieAnimationView activityPopupCouponLottie;

  @NonNull
  public final MarqueeView activityPopupCouponMarqueeView;

  @NonNull
  public final AppCompatTextView activityPopupCouponName;

  @NonNull
  public final AppCompatTextView activityPopupCouponPercent;

  @NonNull
  public final AppCompatTextView activityPopupCouponPrice;

  @NonNull
  public final AppCompatImageView activityPopupCouponTag;

  @NonNull
  public final AppCompatTextView activityPopupCouponThreshold;

  private UiActivityPopupCouponsV2ItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView activityPopupCouponExpired,
      @NonNull LottieAnimationView activityPopupCouponLottie,
      @NonNull MarqueeView activityPopupCouponMarqueeView,
      @NonNull AppCompatTextView activityPopupCouponName,
      @NonNull AppCompatTextView activityPopupCouponPercent,
      @NonNull AppCompatTextView activityPopupCouponPrice,
      @NonNull AppCompatImageView activityPopupCouponTag,
      @NonNull AppCompatTextView activityPopupCouponThreshold) {
    this.rootView = rootView;
    this.activityPopupCouponExpired = activityPopupCouponExpired;
    this.activityPopupCouponLottie = activityPopupCouponLottie;
    this.activityPopupCouponMarqueeView = activityPopupCouponMarqueeView;
    this.activityPopupCouponName = activityPopupCouponName;
    this.activityPopupCouponPercent = activityPopupCouponPercent;
    this.activityPopupCouponPrice = activityPopupCouponPrice;
    this.activityPopupCouponTag = activityPopupCouponTag;
    this.activityPopupCouponThreshold = activityPopupCouponThreshold;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiActivityPopupCouponsV2ItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiActivityPopupCouponsV2ItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true, addView does it, so parent must be
    // non-null in that case, while a null parent is allowed when the flag is false.
    View root = inflater.inflate(R.layout.ui_activity_popup_coupons_v2_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiActivityPopupCouponsV2ItemViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order matters for error reporting. With both the price and the threshold missing, the
      // message names the price, since it is checked earlier and the break leaves id at that
      // value.
      id = R.id.activity_popup_coupon_expired;
      AppCompatTextView activityPopupCouponExpired = ViewBindings.findChildViewById(rootView, id);
      if (activityPopupCouponExpired == null) {
        break missingId;
      }

      // The Lottie and marquee types come from the assignment, not from the lookup. A view of
      // another class under either ID surfaces as a ClassCastException here, not as the missing-ID
      // message.
      id = R.id.activity_popup_coupon_lottie;
      LottieAnimationView activityPopupCouponLottie = ViewBindings.findChildViewById(rootView, id);
      if (activityPopupCouponLottie == null) {
        break missingId;
      }

      id = R.id.activity_popup_coupon_marquee_view;
      MarqueeView activityPopupCouponMarqueeView = ViewBindings.findChildViewById(rootView, id);
      if (activityPopupCouponMarqueeView == null) {
        break missingId;
      }

      id = R.id.activity_popup_coupon_name;
      AppCompatTextView activityPopupCouponName = ViewBindings.findChildViewById(rootView, id);
      if (activityPopupCouponName == null) {
        break missingId;
      }

      id = R.id.activity_popup_coupon_percent;
      AppCompatTextView activityPopupCouponPercent = ViewBindings.findChildViewById(rootView, id);
      if (activityPopupCouponPercent == null) {
        break missingId;
      }

      id = R.id.activity_popup_coupon_price;
      AppCompatTextView activityPopupCouponPrice = ViewBindings.findChildViewById(rootView, id);
      if (activityPopupCouponPrice == null) {
        break missingId;
      }

      id = R.id.activity_popup_coupon_tag;
      AppCompatImageView activityPopupCouponTag = ViewBindings.findChildViewById(rootView, id);
      if (activityPopupCouponTag == null) {
        break missingId;
      }

      id = R.id.activity_popup_coupon_threshold;
      AppCompatTextView activityPopupCouponThreshold = ViewBindings.findChildViewById(rootView, id);
      if (activityPopupCouponThreshold == null) {
        break missingId;
      }

      // The root is cast only after all children are found. A root of the wrong type that still
      // contains every ID fails here rather than in the missing-ID path.
      return new UiActivityPopupCouponsV2ItemViewBinding((ConstraintLayout) rootView,
          activityPopupCouponExpired, activityPopupCouponLottie, activityPopupCouponMarqueeView,
          activityPopupCouponName, activityPopupCouponPercent, activityPopupCouponPrice,
          activityPopupCouponTag, activityPopupCouponThreshold);
    }
    // id still names the failed lookup, so the message points to exactly one absent child, e.g. a
    // name ending in id/activity_popup_coupon_tag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

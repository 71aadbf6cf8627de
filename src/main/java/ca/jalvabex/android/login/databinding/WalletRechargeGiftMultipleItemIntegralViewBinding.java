/*
 * Binds the integral item layout, R.layout.wallet_recharge_gift_multiple_item_integral_view, to
 * nine typed child views plus its ConstraintLayout root. inflate builds the tree and passes it to
 * bind. bind checks each child in turn and only then calls the private constructor, so every
 * public field is non-null once an instance exists. The field names match those in the coupon item
 * binding but cover fewer views, with no percent, image, Lottie or marquee views.
 */
package ca.jalvabex.android.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.login.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;
import com.jalvabex.ca.common.widgets.basic.StreamerView;

public final class WalletRechargeGiftMultipleItemIntegralViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clUseTimeLayout;

  @NonNull
  public final ConstraintLayout clUserCoupon;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final StreamerView streamerView;

  @NonNull
  public final AppCompatTextView tvCouponPrice;

  @NonNull
  public final AppCompatTextView tvCouponRule;

  /**
   * A plain AppCompatTextView here, unlike the SuperCouponCountdownView behind the same id in the
   * coupon item binding.
   */
  @NonNull
  public final AppCompatTextView tvCouponTime;

  @NonNull
  public final AppCompatTextView tvCouponTitle;

  @NonNull
  public final AppCompatTextView tvUseCoupon;

  /**
   * Private, so that only bind, after its null checks, can create instances.
   */
  private WalletRechargeGiftMultipleItemIntegralViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clUseTimeLayout, @NonNull ConstraintLayout clUserCoupon,
      @NonNull LinearLayout llPrice, @NonNull StreamerView streamerView,
      @NonNull AppCompatTextView tvCouponPrice, @NonNull AppCompatTextView tvCouponRule,
      @NonNull AppCompatTextView tvCouponTime, @NonNull AppCompatTextView tvCouponTitle,
      @NonNull AppCompatTextView tvUseCoupon) {
    this.rootView = rootView;
    this.clUseTimeLayout = clUseTimeLayout;
    this.clUserCoupon = clUserCoupon;
    this.llPrice = llPrice;
    this.streamerView = streamerView;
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
  public static WalletRechargeGiftMultipleItemIntegralViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent, leaving the returned root detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletRechargeGiftMultipleItemIntegralViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout parameters; attachToParent
    // true with a null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.wallet_recharge_gift_multiple_item_integral_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletRechargeGiftMultipleItemIntegralViewBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the first absent child.
    // For example, a missing tv_coupon_time leaves id at R.id.tv_coupon_time, and the last two
    // lookups never run.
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

      id = R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.streamer_view;
      StreamerView streamerView = ViewBindings.findChildViewById(rootView, id);
      if (streamerView == null) {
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
      AppCompatTextView tvCouponTime = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only when all nine lookups returned views; the cast fails with ClassCastException
      // if the layout's top element is not a ConstraintLayout.
      return new WalletRechargeGiftMultipleItemIntegralViewBinding((ConstraintLayout) rootView,
          clUseTimeLayout, clUserCoupon, llPrice, streamerView, tvCouponPrice, tvCouponRule,
          tvCouponTime, tvCouponTitle, tvUseCoupon);
    }
    // getResourceName turns the failed id into its package-qualified resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

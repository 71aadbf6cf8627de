/*
 * Binds the rule-and-button card of a coupon list item, exposing its containers, text views, arrow
 * image and an animation view as final fields. It inflates into a parent the caller supplies and
 * then binds that parent, so getRoot returns the parent. bind checks each required ID in a fixed
 * order and throws on the first one it cannot find, and the constructor runs only after all of
 * them resolve.
 */
package ca.jalvabex.android.coupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.coupon.R;

import com.airbnb.lottie.LottieAnimationView;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

/**
 优惠券规则与按钮展示区域
 */
public final class CouponListItemRuleAndButtonCardLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clRuleContent;

  /**
   * Visibility set on this ConstraintLayout Group is applied to all of the views it references
   * together.
   */
  @NonNull
  public final Group groupCouponLayout;

  @NonNull
  public final AppCompatImageView ivCouponsArrow;

  /**
   * The ll prefix notwithstanding, this is a ConstraintLayout, and bind assigns the found view to
   * that type.
   */
  @NonNull
  public final ConstraintLayout llButtonLayout;

  /**
   * This is exposed so callers can drive the Lottie animation directly; this class only finds the
   * view.
   */
  @NonNull
  public final LottieAnimationView lottSwellArrow;

  @NonNull
  public final AppCompatTextView tvCouponRule;

  @NonNull
  public final AppCompatTextView tvCouponRuleMore;

  @NonNull
  public final AppCompatTextView tvNeedIntegralCount;

  @NonNull
  public final AppCompatTextView tvSuperSwelled;

  @NonNull
  public final AppCompatTextView tvUseCoupon;

  /**
   * This constructor is private and only stores references, so its arguments' non-null state
   * depends entirely on the checks in bind.
   */
  private CouponListItemRuleAndButtonCardLayoutBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clRuleContent, @NonNull Group groupCouponLayout,
      @NonNull AppCompatImageView ivCouponsArrow, @NonNull ConstraintLayout llButtonLayout,
      @NonNull LottieAnimationView lottSwellArrow, @NonNull AppCompatTextView tvCouponRule,
      @NonNull AppCompatTextView tvCouponRuleMore,
      @NonNull AppCompatTextView tvNeedIntegralCount, @NonNull AppCompatTextView tvSuperSwelled,
      @NonNull AppCompatTextView tvUseCoupon) {
    this.rootView = rootView;
    this.clRuleContent = clRuleContent;
    this.groupCouponLayout = groupCouponLayout;
    this.ivCouponsArrow = ivCouponsArrow;
    this.llButtonLayout = llButtonLayout;
    this.lottSwellArrow = lottSwellArrow;
    this.tvCouponRule = tvCouponRule;
    this.tvCouponRuleMore = tvCouponRuleMore;
    this.tvNeedIntegralCount = tvNeedIntegralCount;
    this.tvSuperSwelled = tvSuperSwelled;
    this.tvUseCoupon = tvUseCoupon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no detached or flag-taking overload: the content is always attached to parent, and
   * parent is then what bind searches.
   */
  @NonNull
  public static CouponListItemRuleAndButtonCardLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // @NonNull is not checked at runtime, so this guard throws before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflater's return value is ignored; the attached views are found afterwards through
    // parent.
    inflater.inflate(R.layout.coupon_list_item_rule_and_button_card_layout, parent);
    return bind(parent);
  }

  /**
   * This follows the same contract as the labeled-block bind used elsewhere, written as one
   * check-and-throw per view. The first missing ID, in the order below, is the one reported, and
   * lookups after it are not attempted.
   */
  @NonNull
  public static CouponListItemRuleAndButtonCardLayoutBinding bind(@NonNull View rootView) {
    // id is reused across lookups so that each failure message resolves the name of the exact ID
    // that was just searched.
    int id = R.id.cl_rule_content;
    ConstraintLayout clRuleContent = ViewBindings.findChildViewById(rootView, id);
    if (clRuleContent == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R.id.group_coupon_layout;
    Group groupCouponLayout = ViewBindings.findChildViewById(rootView, id);
    if (groupCouponLayout == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R.id.iv_coupons_arrow;
    AppCompatImageView ivCouponsArrow = ViewBindings.findChildViewById(rootView, id);
    if (ivCouponsArrow == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R.id.ll_button_layout;
    ConstraintLayout llButtonLayout = ViewBindings.findChildViewById(rootView, id);
    if (llButtonLayout == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R.id.lott_swell_arrow;
    // The generic lookup result is cast to LottieAnimationView; a view of another class under this
    // ID throws ClassCastException instead of the missing-view exception.
    LottieAnimationView lottSwellArrow = ViewBindings.findChildViewById(rootView, id);
    if (lottSwellArrow == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R.id.tv_coupon_rule;
    AppCompatTextView tvCouponRule = ViewBindings.findChildViewById(rootView, id);
    if (tvCouponRule == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R.id.tv_coupon_rule_more;
    AppCompatTextView tvCouponRuleMore = ViewBindings.findChildViewById(rootView, id);
    if (tvCouponRuleMore == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R.id.tv_need_integral_count;
    AppCompatTextView tvNeedIntegralCount = ViewBindings.findChildViewById(rootView, id);
    if (tvNeedIntegralCount == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R.id.tv_super_swelled;
    AppCompatTextView tvSuperSwelled = ViewBindings.findChildViewById(rootView, id);
    if (tvSuperSwelled == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R.id.tv_use_coupon;
    AppCompatTextView tvUseCoupon = ViewBindings.findChildViewById(rootView, id);
    if (tvUseCoupon == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // All ten views are known non-null here. The arguments are positional and several share
    // AppCompatTextView, so their order must match the constructor's parameters.
    return new CouponListItemRuleAndButtonCardLayoutBinding(rootView, clRuleContent,
        groupCouponLayout, ivCouponsArrow, llButtonLayout, lottSwellArrow, tvCouponRule,
        tvCouponRuleMore, tvNeedIntegralCount, tvSuperSwelled, tvUseCoupon);
  }
}

/*
 * Holds typed references to the views of the member_detail_pay_dialog_fragment_layout layout so
 * callers can reach them without their own lookups. Either inflate path creates the layout and
 * hands its root to bind. bind finds each required child by id in a fixed order and then builds
 * the instance through the private constructor. If a child is missing, bind throws an exception
 * naming that id. The root ConstraintLayout is exposed twice: as getRoot and as the public
 * clDialogPay field.
 */
package ca.jalvabex.android.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.login.R;

import com.ca.jalvabex.android.vip.detail.view.widgets.MemberDetailBottomBuyCardView;
import com.ca.jalvabex.android.vip.detail.view.widgets.MemberDetailExpandPackageView;
import com.ca.jalvabex.android.vip.detail.view.widgets.MemberDetailPayRuleCheckView;
import com.ca.jalvabex.android.vip.detail.view.widgets.VipBuyDialogCouponCardView;
import com.ca.jalvabex.android.vip.detail.view.widgets.VipBuyDialogPayMethodCardView;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class MemberDetailPayDialogFragmentLayoutBinding implements ViewBinding {
  /**
   * Same object as clDialogPay; getRoot returns it typed as ConstraintLayout, so callers need no
   * cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDialogPay;

  @NonNull
  public final MemberDetailBottomBuyCardView clPayButton;

  @NonNull
  public final VipBuyDialogCouponCardView couponSelectCard;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final VipBuyDialogPayMethodCardView payMethodCard;

  @NonNull
  public final MemberDetailExpandPackageView payPackageView;

  @NonNull
  public final RelativeLayout rlExpand;

  @NonNull
  public final MemberDetailPayRuleCheckView ruleCheckView;

  @NonNull
  public final AppCompatTextView tvExpand;

  @NonNull
  public final AppCompatTextView tvPayTitle;

  private MemberDetailPayDialogFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDialogPay, @NonNull MemberDetailBottomBuyCardView clPayButton,
      @NonNull VipBuyDialogCouponCardView couponSelectCard, @NonNull AppCompatImageView ivArrow,
      @NonNull VipBuyDialogPayMethodCardView payMethodCard,
      @NonNull MemberDetailExpandPackageView payPackageView, @NonNull RelativeLayout rlExpand,
      @NonNull MemberDetailPayRuleCheckView ruleCheckView, @NonNull AppCompatTextView tvExpand,
      @NonNull AppCompatTextView tvPayTitle) {
    this.rootView = rootView;
    this.clDialogPay = clDialogPay;
    this.clPayButton = clPayButton;
    this.couponSelectCard = couponSelectCard;
    this.ivArrow = ivArrow;
    this.payMethodCard = payMethodCard;
    this.payPackageView = payPackageView;
    this.rlExpand = rlExpand;
    this.ruleCheckView = ruleCheckView;
    this.tvExpand = tvExpand;
    this.tvPayTitle = tvPayTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container supplies layout params and the view stays detached
   * until the caller adds it.
   */
  @NonNull
  public static MemberDetailPayDialogFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberDetailPayDialogFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards lets parent supply layout
    // params while the attachToParent flag alone decides attachment. When that flag is true,
    // parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.member_detail_pay_dialog_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberDetailPayDialogFragmentLayoutBinding bind(@NonNull View rootView) {
    // The root itself serves as the clDialogPay view. If the root is not a ConstraintLayout, this
    // cast throws ClassCastException before any child lookup runs.
    ConstraintLayout clDialogPay = (ConstraintLayout) rootView;

    // id is written before each lookup, so after a break out of the missingId block it holds the
    // id of the first required view that was not found.
    int id;
    missingId: {
      id = R.id.cl_pay_button;
      // findChildViewById returns null when no view with this id is found under rootView. The
      // generic assignment casts the result, so a view of another class carrying this id throws
      // ClassCastException instead.
      MemberDetailBottomBuyCardView clPayButton = ViewBindings.findChildViewById(rootView, id);
      if (clPayButton == null) {
        break missingId;
      }

      id = R.id.coupon_select_card;
      VipBuyDialogCouponCardView couponSelectCard = ViewBindings.findChildViewById(rootView, id);
      if (couponSelectCard == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.pay_method_card;
      VipBuyDialogPayMethodCardView payMethodCard = ViewBindings.findChildViewById(rootView, id);
      if (payMethodCard == null) {
        break missingId;
      }

      id = R.id.pay_package_view;
      MemberDetailExpandPackageView payPackageView = ViewBindings.findChildViewById(rootView, id);
      if (payPackageView == null) {
        break missingId;
      }

      id = R.id.rl_expand;
      RelativeLayout rlExpand = ViewBindings.findChildViewById(rootView, id);
      if (rlExpand == null) {
        break missingId;
      }

      id = R.id.rule_check_view;
      MemberDetailPayRuleCheckView ruleCheckView = ViewBindings.findChildViewById(rootView, id);
      if (ruleCheckView == null) {
        break missingId;
      }

      id = R.id.tv_expand;
      AppCompatTextView tvExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvExpand == null) {
        break missingId;
      }

      id = R.id.tv_pay_title;
      AppCompatTextView tvPayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; rootView is passed both as the root and as
      // clDialogPay.
      return new MemberDetailPayDialogFragmentLayoutBinding((ConstraintLayout) rootView,
          clDialogPay, clPayButton, couponSelectCard, ivArrow, payMethodCard, payPackageView,
          rlExpand, ruleCheckView, tvExpand, tvPayTitle);
    }
    // getResourceName turns the numeric id into its resource name for the message. For example, if
    // cl_pay_button is found but coupon_select_card is not, the message names coupon_select_card
    // and the seven later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the coupon list item layout, exposing ten views: three coupon card sub-views, two
 * ConstraintLayouts, two plain shadow views, a dashed divider, a bottom image and an icon text
 * view. inflate adds the layout's views into the given parent and binds the parent as root; bind
 * can also be given any view that already contains these ids. bind resolves each id in a fixed
 * order and builds the binding only when all ten are present, so every public field is non-null;
 * the first missing id ends the attempt with an exception.
 */
package ca.jalvabex.android.coupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.coupon.R;
import ca.jalvabex.common.widgets.DashDividerView;

import com.ca.jalvabex.coupon.view.widgets.CouponLIstItemNotUseReasonCardView;
import com.ca.jalvabex.coupon.view.widgets.CouponListItemNameAndPriceCardView;
import com.ca.jalvabex.coupon.view.widgets.CouponListItemRuleAndButtonCardView;
import com.jalvabex.ca.common.widgets.iconify.widget.AppCompatIconTextView;

public final class CouponListItemLayoutBinding implements ViewBinding {
  /**
   * Held as a plain View because, through inflate, it is the caller's parent, whose type this
   * class does not fix.
   */
  private final View rootView;

  @NonNull
  public final CouponListItemNameAndPriceCardView cardNamePriceView;

  @NonNull
  public final CouponLIstItemNotUseReasonCardView cardNotUseReasonLayout;

  @NonNull
  public final CouponListItemRuleAndButtonCardView cardRuleButtonLayout;

  @NonNull
  public final ConstraintLayout clCouponCardView;

  @NonNull
  public final ConstraintLayout clCouponContent;

  @NonNull
  public final View couponCoverShadow;

  @NonNull
  public final DashDividerView dashLine;

  @NonNull
  public final AppCompatImageView ivBottomSuperpositionBg;

  @NonNull
  public final View ruleCoverShadow;

  @NonNull
  public final AppCompatIconTextView tvInvalidSeal;

  /**
   * Private and reached only from bind, which has already checked every argument for null.
   */
  private CouponListItemLayoutBinding(@NonNull View rootView,
      @NonNull CouponListItemNameAndPriceCardView cardNamePriceView,
      @NonNull CouponLIstItemNotUseReasonCardView cardNotUseReasonLayout,
      @NonNull CouponListItemRuleAndButtonCardView cardRuleButtonLayout,
      @NonNull ConstraintLayout clCouponCardView, @NonNull ConstraintLayout clCouponContent,
      @NonNull View couponCoverShadow, @NonNull DashDividerView dashLine,
      @NonNull AppCompatImageView ivBottomSuperpositionBg, @NonNull View ruleCoverShadow,
      @NonNull AppCompatIconTextView tvInvalidSeal) {
    this.rootView = rootView;
    this.cardNamePriceView = cardNamePriceView;
    this.cardNotUseReasonLayout = cardNotUseReasonLayout;
    this.cardRuleButtonLayout = cardRuleButtonLayout;
    this.clCouponCardView = clCouponCardView;
    this.clCouponContent = clCouponContent;
    this.couponCoverShadow = couponCoverShadow;
    this.dashLine = dashLine;
    this.ivBottomSuperpositionBg = ivBottomSuperpositionBg;
    this.ruleCoverShadow = ruleCoverShadow;
    this.tvInvalidSeal = tvInvalidSeal;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent cannot be null here: it receives the inflated views and is then passed to bind as the
    // search root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.coupon_list_item_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static CouponListItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // If a lookup misses, break leaves the block with id set to that lookup's id, skipping every
    // later lookup and the constructor.
    missingId: {
      id = R.id.card_name_price_view;
      CouponListItemNameAndPriceCardView cardNamePriceView = ViewBindings.findChildViewById(rootView, id);
      if (cardNamePriceView == null) {
        break missingId;
      }

      id = R.id.card_not_use_reason_layout;
      CouponLIstItemNotUseReasonCardView cardNotUseReasonLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardNotUseReasonLayout == null) {
        break missingId;
      }

      id = R.id.card_rule_button_layout;
      CouponListItemRuleAndButtonCardView cardRuleButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardRuleButtonLayout == null) {
        break missingId;
      }

      id = R.id.cl_coupon_card_view;
      ConstraintLayout clCouponCardView = ViewBindings.findChildViewById(rootView, id);
      if (clCouponCardView == null) {
        break missingId;
      }

      id = R.id.cl_coupon_content;
      ConstraintLayout clCouponContent = ViewBindings.findChildViewById(rootView, id);
      if (clCouponContent == null) {
        break missingId;
      }

      id = R.id.coupon_cover_shadow;
      // couponCoverShadow and ruleCoverShadow are plain Views, so any view class under these ids
      // satisfies the lookup.
      View couponCoverShadow = ViewBindings.findChildViewById(rootView, id);
      if (couponCoverShadow == null) {
        break missingId;
      }

      id = R.id.dash_line;
      DashDividerView dashLine = ViewBindings.findChildViewById(rootView, id);
      if (dashLine == null) {
        break missingId;
      }

      id = R.id.iv_bottom_superposition_bg;
      AppCompatImageView ivBottomSuperpositionBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomSuperpositionBg == null) {
        break missingId;
      }

      id = R.id.rule_cover_shadow;
      View ruleCoverShadow = ViewBindings.findChildViewById(rootView, id);
      if (ruleCoverShadow == null) {
        break missingId;
      }

      id = R.id.tv_invalid_seal;
      AppCompatIconTextView tvInvalidSeal = ViewBindings.findChildViewById(rootView, id);
      if (tvInvalidSeal == null) {
        break missingId;
      }

      return new CouponListItemLayoutBinding(rootView, cardNamePriceView, cardNotUseReasonLayout,
          cardRuleButtonLayout, clCouponCardView, clCouponContent, couponCoverShadow, dashLine,
          ivBottomSuperpositionBg, ruleCoverShadow, tvInvalidSeal);
    }
    // Example: if only dash_line is missing, the six lookups before it succeed, id is
    // R.id.dash_line at the break, and the message ends with its package:id/dash_line name; the
    // three lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

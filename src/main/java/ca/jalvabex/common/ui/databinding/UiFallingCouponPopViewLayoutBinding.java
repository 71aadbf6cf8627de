/*
 * Binds the falling-coupon pop view layout, a RelativeLayout root, to twenty-three typed final
 * fields. One field is the root itself; the other twenty-two are found by id under it. Both
 * inflate overloads inflate the layout detached, optionally add it to a parent, and call bind.
 * bind runs the lookups one after another, and the first id with no matching view ends it with a
 * NullPointerException naming that id. Only when all are found does it call the private
 * constructor. Callers then read the public fields directly; the root stays private behind
 * getRoot.
 */
package ca.jalvabex.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageViewCompat;
import ca.jalvabex.common.ui.R;

import com.airbnb.lottie.LottieAnimationView;
import com.ca.jalvabex.customer.app.p_restaurant.detail.widget.CouponLineView;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;
import com.jalvabex.ca.common.widgets.shadow.ShadowConstraintLayout;

public final class UiFallingCouponPopViewLayoutBinding implements ViewBinding {
  /**
   * Private and read only through getRoot; clCouponContent refers to the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not looked up by id: bind assigns the root itself, so this field and getRoot() return one
   * view.
   */
  @NonNull
  public final RelativeLayout clCouponContent;

  @NonNull
  public final ConstraintLayout clReceive;

  @NonNull
  public final ConstraintLayout clRestaurantDetailCouponTopView;

  /**
   * Typed as a custom view class from another package. The lookup result is assigned to that type,
   * so a view with this id but of another class fails with ClassCastException instead.
   */
  @NonNull
  public final CouponLineView couponLineView;

  @NonNull
  public final AppCompatImageView ivBottomSuperpositionBg;

  @NonNull
  public final AppCompatImageView ivBottomVoucherPositionBg;

  @NonNull
  public final GlideImageViewCompat ivCouponMark;

  @NonNull
  public final GlideImageViewCompat ivSwell;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final LinearLayout llReceive;

  /**
   * An animation view found like any other child. The binding only holds the reference; nothing
   * here starts or configures it.
   */
  @NonNull
  public final LottieAnimationView lottSwellArrow;

  @NonNull
  public final ShadowConstraintLayout shadowLayout;

  /**
   * All eleven text fields use the AppCompatTextView imported from the widgets package, not the
   * androidx class of the same simple name.
   */
  @NonNull
  public final AppCompatTextView tvCouponNumber;

  @NonNull
  public final AppCompatTextView tvCouponPercent;

  @NonNull
  public final AppCompatTextView tvCouponPrice;

  @NonNull
  public final AppCompatTextView tvCouponRule;

  @NonNull
  public final AppCompatTextView tvCouponTitle;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvReceiveCoupon;

  @NonNull
  public final AppCompatTextView tvShippingDesc;

  @NonNull
  public final AppCompatTextView tvSuperCouponDesc;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvVoucherHavePurchasedTag;

  /**
   * Private and unchecked: it assumes bind has already found every view, which is the only path
   * that reaches it.
   */
  private UiFallingCouponPopViewLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout clCouponContent, @NonNull ConstraintLayout clReceive,
      @NonNull ConstraintLayout clRestaurantDetailCouponTopView,
      @NonNull CouponLineView couponLineView,
      @NonNull AppCompatImageView ivBottomSuperpositionBg,
      @NonNull AppCompatImageView ivBottomVoucherPositionBg,
      @NonNull GlideImageViewCompat ivCouponMark, @NonNull GlideImageViewCompat ivSwell,
      @NonNull LinearLayout llPrice, @NonNull LinearLayout llReceive,
      @NonNull LottieAnimationView lottSwellArrow, @NonNull ShadowConstraintLayout shadowLayout,
      @NonNull AppCompatTextView tvCouponNumber, @NonNull AppCompatTextView tvCouponPercent,
      @NonNull AppCompatTextView tvCouponPrice, @NonNull AppCompatTextView tvCouponRule,
      @NonNull AppCompatTextView tvCouponTitle, @NonNull AppCompatTextView tvDate,
      @NonNull AppCompatTextView tvReceiveCoupon, @NonNull AppCompatTextView tvShippingDesc,
      @NonNull AppCompatTextView tvSuperCouponDesc, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvVoucherHavePurchasedTag) {
    this.rootView = rootView;
    this.clCouponContent = clCouponContent;
    this.clReceive = clReceive;
    this.clRestaurantDetailCouponTopView = clRestaurantDetailCouponTopView;
    this.couponLineView = couponLineView;
    this.ivBottomSuperpositionBg = ivBottomSuperpositionBg;
    this.ivBottomVoucherPositionBg = ivBottomVoucherPositionBg;
    this.ivCouponMark = ivCouponMark;
    this.ivSwell = ivSwell;
    this.llPrice = llPrice;
    this.llReceive = llReceive;
    this.lottSwellArrow = lottSwellArrow;
    this.shadowLayout = shadowLayout;
    this.tvCouponNumber = tvCouponNumber;
    this.tvCouponPercent = tvCouponPercent;
    this.tvCouponPrice = tvCouponPrice;
    this.tvCouponRule = tvCouponRule;
    this.tvCouponTitle = tvCouponTitle;
    this.tvDate = tvDate;
    this.tvReceiveCoupon = tvReceiveCoupon;
    this.tvShippingDesc = tvShippingDesc;
    this.tvSuperCouponDesc = tvSuperCouponDesc;
    this.tvTitle = tvTitle;
    this.tvVoucherHavePurchasedTag = tvVoucherHavePurchasedTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiFallingCouponPopViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root's layout attributes are not resolved until the
    // caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiFallingCouponPopViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false so that the layout root, not the parent, comes back.
    // Attachment, when asked for, is done by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.ui_falling_coupon_pop_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiFallingCouponPopViewLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is declared outside the labeled block and assigned before each search. This keeps it
    // definitely assigned at every break and makes it name the view that was not found.
    missingId: {
      // Casting the root happens before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException before any missing child can be reported.
      RelativeLayout clCouponContent = (RelativeLayout) rootView;

      id = R.id.cl_receive;
      // Each search covers the views under rootView and returns null when the id is absent, which
      // is what every null check in this block relies on.
      ConstraintLayout clReceive = ViewBindings.findChildViewById(rootView, id);
      if (clReceive == null) {
        break missingId;
      }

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

      id = R.id.iv_bottom_superposition_bg;
      AppCompatImageView ivBottomSuperpositionBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomSuperpositionBg == null) {
        break missingId;
      }

      id = R.id.iv_bottom_voucher_position_bg;
      AppCompatImageView ivBottomVoucherPositionBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomVoucherPositionBg == null) {
        break missingId;
      }

      id = R.id.iv_coupon_mark;
      GlideImageViewCompat ivCouponMark = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponMark == null) {
        break missingId;
      }

      id = R.id.iv_swell;
      GlideImageViewCompat ivSwell = ViewBindings.findChildViewById(rootView, id);
      if (ivSwell == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.ll_receive;
      LinearLayout llReceive = ViewBindings.findChildViewById(rootView, id);
      if (llReceive == null) {
        break missingId;
      }

      id = R.id.lott_swell_arrow;
      LottieAnimationView lottSwellArrow = ViewBindings.findChildViewById(rootView, id);
      if (lottSwellArrow == null) {
        break missingId;
      }

      id = R.id.shadow_layout;
      // Also a custom layout class from another package, bound by the same typed assignment as the
      // other views.
      ShadowConstraintLayout shadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout == null) {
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

      id = R.id.tv_coupon_title;
      AppCompatTextView tvCouponTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponTitle == null) {
        break missingId;
      }

      // Order decides the message: if tv_date and tv_title were both absent, tv_date is reported,
      // because it is searched first and its failure breaks out before tv_title is tried.
      id = R.id.tv_date;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_receive_coupon;
      AppCompatTextView tvReceiveCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveCoupon == null) {
        break missingId;
      }

      id = R.id.tv_shipping_desc;
      AppCompatTextView tvShippingDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingDesc == null) {
        break missingId;
      }

      id = R.id.tv_super_coupon_desc;
      AppCompatTextView tvSuperCouponDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSuperCouponDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Last lookup. Passing it means all twenty-two searched views exist, and only then is the
      // binding built.
      id = R.id.tv_voucher_have_purchased_tag;
      AppCompatTextView tvVoucherHavePurchasedTag = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherHavePurchasedTag == null) {
        break missingId;
      }

      // Casts the root again for the constructor's rootView argument; clCouponContent already
      // holds the same cast object.
      return new UiFallingCouponPopViewLayoutBinding((RelativeLayout) rootView, clCouponContent,
          clReceive, clRestaurantDetailCouponTopView, couponLineView, ivBottomSuperpositionBg,
          ivBottomVoucherPositionBg, ivCouponMark, ivSwell, llPrice, llReceive, lottSwellArrow,
          shadowLayout, tvCouponNumber, tvCouponPercent, tvCouponPrice, tvCouponRule, tvCouponTitle,
          tvDate, tvReceiveCoupon, tvShippingDesc, tvSuperCouponDesc, tvTitle,
          tvVoucherHavePurchasedTag);
    }
    // Reached only by a break; the missing id is converted to its resource name and the method
    // always throws from here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

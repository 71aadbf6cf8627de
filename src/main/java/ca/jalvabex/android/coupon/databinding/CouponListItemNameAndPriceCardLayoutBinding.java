/*
 * Holds direct references to the views of the coupon name-and-price card, so callers can set them
 * without repeated ID lookups. The layout is inflated straight into a parent the caller supplies,
 * and that parent, not a new view, becomes the root this binding holds. bind walks a fixed list of
 * IDs under a root and stops with a NullPointerException naming the first ID it cannot find. The
 * private constructor, which only stores the results, runs only after every lookup has returned a
 * view.
 */
package ca.jalvabex.android.coupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.coupon.R;
import ca.jalvabex.android.widgets.bubble.BubbleLayout;
import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

/**
 * Every view field is final and non-null once an instance exists, because bind constructs only
 * after all lookups succeeded, so callers need no null checks on these fields.
 */
public final class CouponListItemNameAndPriceCardLayoutBinding implements ViewBinding {
  /**
   * This is whatever view was passed to bind; when built through inflate it is the caller's parent
   * rather than a view created by the inflater, so getRoot hands back that parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final BubbleLayout blSuperCouponReward;

  /**
   * This is a ConstraintLayout helper rather than a drawn widget: it places itself at the outer
   * edge of the views it references, so other views can be constrained against it.
   */
  @NonNull
  public final Barrier brCouponSwell;

  @NonNull
  public final ConstraintLayout clCouponSwellLayout;

  /**
   * Visibility set on this ConstraintLayout Group is applied to every view it references, so one
   * call shows or hides that whole set.
   */
  @NonNull
  public final Group groupRestaurantLogoLayout;

  @NonNull
  public final AppCompatImageView ivCouponCornerMark;

  @NonNull
  public final AppCompatImageView ivCouponSelect;

  @NonNull
  public final AppCompatImageView ivCouponSwellIcon;

  @NonNull
  public final GlideImageViewCompat ivRestaurantFreightIcon;

  @NonNull
  public final GlideImageViewCompat ivRestaurantLogo;

  /**
   * This is typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View ivRestaurantLogoLine;

  /**
   * The ll prefix notwithstanding, this is a ConstraintLayout, and bind assigns the found view to
   * that type.
   */
  @NonNull
  public final ConstraintLayout llCouponFixedLayout;

  @NonNull
  public final AppCompatTextView tvCouponDashPrice;

  @NonNull
  public final AppCompatTextView tvCouponExpireTime;

  @NonNull
  public final AppCompatTextView tvCouponName;

  @NonNull
  public final AppCompatTextView tvCouponNumber;

  @NonNull
  public final AppCompatTextView tvCouponPercent;

  @NonNull
  public final AppCompatTextView tvCouponPrice;

  @NonNull
  public final AppCompatTextView tvCouponSwellPrice;

  @NonNull
  public final AppCompatTextView tvCouponTextMarker;

  @NonNull
  public final AppCompatTextView tvCouponThreshold;

  @NonNull
  public final AppCompatTextView tvMaxSwell;

  @NonNull
  public final AppCompatTextView tvSuperCouponReward;

  @NonNull
  public final AppCompatTextView tvSuperCouponTipsDesc;

  @NonNull
  public final AppCompatTextView tvUnExchangedLabel;

  /**
   * This constructor is private, so instances come only from bind, which passes views already
   * checked for null; it does no checks of its own.
   */
  private CouponListItemNameAndPriceCardLayoutBinding(@NonNull View rootView,
      @NonNull BubbleLayout blSuperCouponReward, @NonNull Barrier brCouponSwell,
      @NonNull ConstraintLayout clCouponSwellLayout, @NonNull Group groupRestaurantLogoLayout,
      @NonNull AppCompatImageView ivCouponCornerMark, @NonNull AppCompatImageView ivCouponSelect,
      @NonNull AppCompatImageView ivCouponSwellIcon,
      @NonNull GlideImageViewCompat ivRestaurantFreightIcon,
      @NonNull GlideImageViewCompat ivRestaurantLogo, @NonNull View ivRestaurantLogoLine,
      @NonNull ConstraintLayout llCouponFixedLayout, @NonNull AppCompatTextView tvCouponDashPrice,
      @NonNull AppCompatTextView tvCouponExpireTime, @NonNull AppCompatTextView tvCouponName,
      @NonNull AppCompatTextView tvCouponNumber, @NonNull AppCompatTextView tvCouponPercent,
      @NonNull AppCompatTextView tvCouponPrice, @NonNull AppCompatTextView tvCouponSwellPrice,
      @NonNull AppCompatTextView tvCouponTextMarker, @NonNull AppCompatTextView tvCouponThreshold,
      @NonNull AppCompatTextView tvMaxSwell, @NonNull AppCompatTextView tvSuperCouponReward,
      @NonNull AppCompatTextView tvSuperCouponTipsDesc,
      @NonNull AppCompatTextView tvUnExchangedLabel) {
    this.rootView = rootView;
    this.blSuperCouponReward = blSuperCouponReward;
    this.brCouponSwell = brCouponSwell;
    this.clCouponSwellLayout = clCouponSwellLayout;
    this.groupRestaurantLogoLayout = groupRestaurantLogoLayout;
    this.ivCouponCornerMark = ivCouponCornerMark;
    this.ivCouponSelect = ivCouponSelect;
    this.ivCouponSwellIcon = ivCouponSwellIcon;
    this.ivRestaurantFreightIcon = ivRestaurantFreightIcon;
    this.ivRestaurantLogo = ivRestaurantLogo;
    this.ivRestaurantLogoLine = ivRestaurantLogoLine;
    this.llCouponFixedLayout = llCouponFixedLayout;
    this.tvCouponDashPrice = tvCouponDashPrice;
    this.tvCouponExpireTime = tvCouponExpireTime;
    this.tvCouponName = tvCouponName;
    this.tvCouponNumber = tvCouponNumber;
    this.tvCouponPercent = tvCouponPercent;
    this.tvCouponPrice = tvCouponPrice;
    this.tvCouponSwellPrice = tvCouponSwellPrice;
    this.tvCouponTextMarker = tvCouponTextMarker;
    this.tvCouponThreshold = tvCouponThreshold;
    this.tvMaxSwell = tvMaxSwell;
    this.tvSuperCouponReward = tvSuperCouponReward;
    this.tvSuperCouponTipsDesc = tvSuperCouponTipsDesc;
    this.tvUnExchangedLabel = tvUnExchangedLabel;
  }

  /**
   * This satisfies the ViewBinding contract by returning the stored root unchanged.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * A parent cannot be omitted, because the layout is inflated with attachment on and bind then
   * searches that parent for the IDs. No overload exists without a parent or with an attach flag.
   */
  @NonNull
  public static CouponListItemNameAndPriceCardLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so this explicit check fails with a clear message
    // before any inflation takes place.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The return value is ignored. With a non-null root and no attach flag the inflater adds the
    // new views to parent, so they are reachable through parent.
    inflater.inflate(R.layout.coupon_list_item_name_and_price_card_layout, parent);
    return bind(parent);
  }

  /**
   * rootView must contain a view for each ID. The returned binding's root is rootView itself, so
   * any container holding these views can be bound, not only one built by inflate.
   */
  @NonNull
  public static CouponListItemNameAndPriceCardLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup assigns id before searching, so when a break leaves this block, id still holds
    // the ID that was not found. If everything before tv_coupon_name is present but that view is
    // missing, the break after it skips all later lookups and the message names tv_coupon_name.
    missingId: {
      id = R.id.bl_super_coupon_reward;
      // findChildViewById is generic, so its result is cast to the declared type of this local. A
      // view of a different class under this ID fails with a ClassCastException rather than the
      // missing-view exception.
      BubbleLayout blSuperCouponReward = ViewBindings.findChildViewById(rootView, id);
      if (blSuperCouponReward == null) {
        break missingId;
      }

      id = R.id.br_coupon_swell;
      Barrier brCouponSwell = ViewBindings.findChildViewById(rootView, id);
      if (brCouponSwell == null) {
        break missingId;
      }

      id = R.id.cl_coupon_swell_layout;
      ConstraintLayout clCouponSwellLayout = ViewBindings.findChildViewById(rootView, id);
      if (clCouponSwellLayout == null) {
        break missingId;
      }

      id = R.id.group_restaurant_logo_layout;
      Group groupRestaurantLogoLayout = ViewBindings.findChildViewById(rootView, id);
      if (groupRestaurantLogoLayout == null) {
        break missingId;
      }

      id = R.id.iv_coupon_corner_mark;
      AppCompatImageView ivCouponCornerMark = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponCornerMark == null) {
        break missingId;
      }

      id = R.id.iv_coupon_select;
      AppCompatImageView ivCouponSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponSelect == null) {
        break missingId;
      }

      id = R.id.iv_coupon_swell_icon;
      AppCompatImageView ivCouponSwellIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponSwellIcon == null) {
        break missingId;
      }

      id = R.id.iv_restaurant_freight_icon;
      GlideImageViewCompat ivRestaurantFreightIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRestaurantFreightIcon == null) {
        break missingId;
      }

      id = R.id.iv_restaurant_logo;
      GlideImageViewCompat ivRestaurantLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivRestaurantLogo == null) {
        break missingId;
      }

      id = R.id.iv_restaurant_logo_line;
      View ivRestaurantLogoLine = ViewBindings.findChildViewById(rootView, id);
      if (ivRestaurantLogoLine == null) {
        break missingId;
      }

      id = R.id.ll_coupon_fixed_layout;
      ConstraintLayout llCouponFixedLayout = ViewBindings.findChildViewById(rootView, id);
      if (llCouponFixedLayout == null) {
        break missingId;
      }

      id = R.id.tv_coupon_dash_price;
      AppCompatTextView tvCouponDashPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponDashPrice == null) {
        break missingId;
      }

      id = R.id.tv_coupon_expire_time;
      AppCompatTextView tvCouponExpireTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponExpireTime == null) {
        break missingId;
      }

      id = R.id.tv_coupon_name;
      AppCompatTextView tvCouponName = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponName == null) {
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

      id = R.id.tv_coupon_swell_price;
      AppCompatTextView tvCouponSwellPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponSwellPrice == null) {
        break missingId;
      }

      id = R.id.tv_coupon_text_marker;
      AppCompatTextView tvCouponTextMarker = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponTextMarker == null) {
        break missingId;
      }

      id = R.id.tv_coupon_threshold;
      AppCompatTextView tvCouponThreshold = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponThreshold == null) {
        break missingId;
      }

      id = R.id.tv_max_swell;
      AppCompatTextView tvMaxSwell = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxSwell == null) {
        break missingId;
      }

      id = R.id.tv_super_coupon_reward;
      AppCompatTextView tvSuperCouponReward = ViewBindings.findChildViewById(rootView, id);
      if (tvSuperCouponReward == null) {
        break missingId;
      }

      id = R.id.tv_super_coupon_tips_desc;
      AppCompatTextView tvSuperCouponTipsDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSuperCouponTipsDesc == null) {
        break missingId;
      }

      id = R.id.tv_un_exchanged_label;
      AppCompatTextView tvUnExchangedLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvUnExchangedLabel == null) {
        break missingId;
      }

      // This is reached only when no lookup broke out, so every argument is non-null. The
      // arguments are positional and many share the AppCompatTextView type, so a swapped pair
      // would still compile; their order must follow the constructor's parameter list.
      return new CouponListItemNameAndPriceCardLayoutBinding(rootView, blSuperCouponReward,
          brCouponSwell, clCouponSwellLayout, groupRestaurantLogoLayout, ivCouponCornerMark,
          ivCouponSelect, ivCouponSwellIcon, ivRestaurantFreightIcon, ivRestaurantLogo,
          ivRestaurantLogoLine, llCouponFixedLayout, tvCouponDashPrice, tvCouponExpireTime,
          tvCouponName, tvCouponNumber, tvCouponPercent, tvCouponPrice, tvCouponSwellPrice,
          tvCouponTextMarker, tvCouponThreshold, tvMaxSwell, tvSuperCouponReward,
          tvSuperCouponTipsDesc, tvUnExchangedLabel);
    }
    // The numeric ID left by the failed lookup is turned into its resource name, so the error
    // identifies the view by its layout name rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

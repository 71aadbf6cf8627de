/*
 * Gives typed access to eight required children of a ConstraintLayout root: a GlideImageView, a
 * LinearLayout, a BaseRatingBar and five AppCompatTextViews. The inflate overloads build the tree
 * and pass its root to bind. bind looks up the eight ids in a fixed order and stops at the first
 * one absent, throwing with that id's resource name. The constructor is private and only bind
 * calls it, so a returned binding never has a null field. The binding only keeps references; it
 * sets no text, image or rating itself.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageView;
import ca.jalvabex.android.widgets.ratingbar.BaseRatingBar;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class RestaurantDetailShareMiniProgramImageLayoutBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout so getRoot hands callers that type without a cast on their side.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GlideImageView givRestaurantPhoto;

  @NonNull
  public final LinearLayout llCouponPriceLayout;

  @NonNull
  public final BaseRatingBar rbEvaluateScore;

  @NonNull
  public final AppCompatTextView tvCouponInfo;

  @NonNull
  public final AppCompatTextView tvCouponPrice;

  @NonNull
  public final AppCompatTextView tvCouponPriceUnit;

  @NonNull
  public final AppCompatTextView tvDiscountInfo;

  @NonNull
  public final AppCompatTextView tvEvaluateScore;

  private RestaurantDetailShareMiniProgramImageLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull GlideImageView givRestaurantPhoto, @NonNull LinearLayout llCouponPriceLayout,
      @NonNull BaseRatingBar rbEvaluateScore, @NonNull AppCompatTextView tvCouponInfo,
      @NonNull AppCompatTextView tvCouponPrice, @NonNull AppCompatTextView tvCouponPriceUnit,
      @NonNull AppCompatTextView tvDiscountInfo, @NonNull AppCompatTextView tvEvaluateScore) {
    this.rootView = rootView;
    this.givRestaurantPhoto = givRestaurantPhoto;
    this.llCouponPriceLayout = llCouponPriceLayout;
    this.rbEvaluateScore = rbEvaluateScore;
    this.tvCouponInfo = tvCouponInfo;
    this.tvCouponPrice = tvCouponPrice;
    this.tvCouponPriceUnit = tvCouponPriceUnit;
    this.tvDiscountInfo = tvDiscountInfo;
    this.tvEvaluateScore = tvEvaluateScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantDetailShareMiniProgramImageLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attach, so the root has no
    // parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantDetailShareMiniProgramImageLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters even when not attaching. addView happens only if
    // attachToParent is true, so pairing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.restaurant_detail_share_mini_program_image_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantDetailShareMiniProgramImageLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup and read only after a break, so it identifies the view
    // that was not found. With all eight views present, the block returns and the code after it is
    // not reached.
    missingId: {
      id = R.id.giv_restaurant_photo;
      // findChildViewById searches the children of rootView, not rootView itself, so the root
      // element cannot satisfy any of these ids.
      GlideImageView givRestaurantPhoto = ViewBindings.findChildViewById(rootView, id);
      if (givRestaurantPhoto == null) {
        break missingId;
      }

      id = R.id.ll_coupon_price_layout;
      // Lookups are generic, so the declared type on the left decides the expected class. A view
      // with this id but another type fails with ClassCastException rather than the missing-view
      // exception.
      LinearLayout llCouponPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (llCouponPriceLayout == null) {
        break missingId;
      }

      id = R.id.rb_evaluate_score;
      BaseRatingBar rbEvaluateScore = ViewBindings.findChildViewById(rootView, id);
      if (rbEvaluateScore == null) {
        break missingId;
      }

      id = R.id.tv_coupon_info;
      AppCompatTextView tvCouponInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponInfo == null) {
        break missingId;
      }

      id = R.id.tv_coupon_price;
      AppCompatTextView tvCouponPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponPrice == null) {
        break missingId;
      }

      id = R.id.tv_coupon_price_unit;
      AppCompatTextView tvCouponPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponPriceUnit == null) {
        break missingId;
      }

      id = R.id.tv_discount_info;
      AppCompatTextView tvDiscountInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountInfo == null) {
        break missingId;
      }

      id = R.id.tv_evaluate_score;
      AppCompatTextView tvEvaluateScore = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluateScore == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout, or a
      // ClassCastException is thrown here.
      return new RestaurantDetailShareMiniProgramImageLayoutBinding((ConstraintLayout) rootView,
          givRestaurantPhoto, llCouponPriceLayout, rbEvaluateScore, tvCouponInfo, tvCouponPrice,
          tvCouponPriceUnit, tvDiscountInfo, tvEvaluateScore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

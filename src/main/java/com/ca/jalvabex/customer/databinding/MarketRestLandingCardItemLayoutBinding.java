/*
 * Binds the market_rest_landing_card_item_layout resource to typed public fields. Its LinearLayout
 * root holds sixteen child views, named in left and right sets. inflate creates the tree and
 * passes its root to bind. bind finds each child by id beneath the root in a fixed order and
 * builds the binding only if none is missing. A missing child ends the search at once and is
 * reported by resource name through a NullPointerException, so a layout that drops or renames an
 * id fails at bind time rather than at the first use of the field.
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

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.p_goods.common.widgets.GoodsSpecialIconWidget;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class MarketRestLandingCardItemLayoutBinding implements ViewBinding {
  /**
   * The LinearLayout root, kept private; getRoot hands it out for adding to a container.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The fields come in left and right pairs of the same view types, from clLeft and clRight down
   * to tvLeftTitle and tvRightTitle.
   */
  @NonNull
  public final ConstraintLayout clLeft;

  @NonNull
  public final ConstraintLayout clRight;

  @NonNull
  public final GlideImageView ivLeftImageLeft;

  @NonNull
  public final GlideImageView ivLeftImageRight;

  @NonNull
  public final GlideImageView ivRightImageLeft;

  @NonNull
  public final GlideImageView ivRightImageRight;

  @NonNull
  public final GoodsSpecialIconWidget leftGoodsSpecialIconLeft;

  @NonNull
  public final GoodsSpecialIconWidget leftGoodsSpecialIconRight;

  @NonNull
  public final GoodsSpecialIconWidget rightGoodsSpecialIconLeft;

  @NonNull
  public final GoodsSpecialIconWidget rightGoodsSpecialIconRight;

  @NonNull
  public final AppCompatTextView tvLeftPriceLeft;

  @NonNull
  public final AppCompatTextView tvLeftPriceRight;

  @NonNull
  public final AppCompatTextView tvLeftTitle;

  @NonNull
  public final AppCompatTextView tvRightPriceLeft;

  @NonNull
  public final AppCompatTextView tvRightPriceRight;

  @NonNull
  public final AppCompatTextView tvRightTitle;

  /**
   * Reached only from bind once all sixteen lookups have returned views, so no field of a built
   * instance is null.
   */
  private MarketRestLandingCardItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clLeft, @NonNull ConstraintLayout clRight,
      @NonNull GlideImageView ivLeftImageLeft, @NonNull GlideImageView ivLeftImageRight,
      @NonNull GlideImageView ivRightImageLeft, @NonNull GlideImageView ivRightImageRight,
      @NonNull GoodsSpecialIconWidget leftGoodsSpecialIconLeft,
      @NonNull GoodsSpecialIconWidget leftGoodsSpecialIconRight,
      @NonNull GoodsSpecialIconWidget rightGoodsSpecialIconLeft,
      @NonNull GoodsSpecialIconWidget rightGoodsSpecialIconRight,
      @NonNull AppCompatTextView tvLeftPriceLeft, @NonNull AppCompatTextView tvLeftPriceRight,
      @NonNull AppCompatTextView tvLeftTitle, @NonNull AppCompatTextView tvRightPriceLeft,
      @NonNull AppCompatTextView tvRightPriceRight, @NonNull AppCompatTextView tvRightTitle) {
    this.rootView = rootView;
    this.clLeft = clLeft;
    this.clRight = clRight;
    this.ivLeftImageLeft = ivLeftImageLeft;
    this.ivLeftImageRight = ivLeftImageRight;
    this.ivRightImageLeft = ivRightImageLeft;
    this.ivRightImageRight = ivRightImageRight;
    this.leftGoodsSpecialIconLeft = leftGoodsSpecialIconLeft;
    this.leftGoodsSpecialIconRight = leftGoodsSpecialIconRight;
    this.rightGoodsSpecialIconLeft = rightGoodsSpecialIconLeft;
    this.rightGoodsSpecialIconRight = rightGoodsSpecialIconRight;
    this.tvLeftPriceLeft = tvLeftPriceLeft;
    this.tvLeftPriceRight = tvLeftPriceRight;
    this.tvLeftTitle = tvLeftTitle;
    this.tvRightPriceLeft = tvRightPriceLeft;
    this.tvRightPriceRight = tvRightPriceRight;
    this.tvRightTitle = tvRightTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketRestLandingCardItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes in XML are not turned into
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketRestLandingCardItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the LayoutParams; the root is attached by addView below, so bind sees
    // the LinearLayout root and not the parent. attachToParent true with a null parent throws a
    // NullPointerException in addView.
    View root = inflater.inflate(R.layout.market_rest_landing_card_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketRestLandingCardItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Any break skips the return and lands after this block, with id holding the failed lookup.
    // For example, if the first seven views are found but left_goods_special_icon_right is not, id
    // is R.id.left_goods_special_icon_right when the exception is thrown.
    missingId: {
      id = R.id.cl_left;
      // findChildViewById looks only among the descendants of rootView, and returns null for a
      // root that is not a ViewGroup, which is reported as a missing cl_left.
      ConstraintLayout clLeft = ViewBindings.findChildViewById(rootView, id);
      if (clLeft == null) {
        break missingId;
      }

      id = R.id.cl_right;
      ConstraintLayout clRight = ViewBindings.findChildViewById(rootView, id);
      if (clRight == null) {
        break missingId;
      }

      id = R.id.iv_left_image_left;
      GlideImageView ivLeftImageLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftImageLeft == null) {
        break missingId;
      }

      id = R.id.iv_left_image_right;
      GlideImageView ivLeftImageRight = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftImageRight == null) {
        break missingId;
      }

      id = R.id.iv_right_image_left;
      GlideImageView ivRightImageLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivRightImageLeft == null) {
        break missingId;
      }

      id = R.id.iv_right_image_right;
      GlideImageView ivRightImageRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRightImageRight == null) {
        break missingId;
      }

      id = R.id.left_goods_special_icon_left;
      GoodsSpecialIconWidget leftGoodsSpecialIconLeft = ViewBindings.findChildViewById(rootView, id);
      if (leftGoodsSpecialIconLeft == null) {
        break missingId;
      }

      id = R.id.left_goods_special_icon_right;
      GoodsSpecialIconWidget leftGoodsSpecialIconRight = ViewBindings.findChildViewById(rootView, id);
      if (leftGoodsSpecialIconRight == null) {
        break missingId;
      }

      id = R.id.right_goods_special_icon_left;
      GoodsSpecialIconWidget rightGoodsSpecialIconLeft = ViewBindings.findChildViewById(rootView, id);
      if (rightGoodsSpecialIconLeft == null) {
        break missingId;
      }

      id = R.id.right_goods_special_icon_right;
      GoodsSpecialIconWidget rightGoodsSpecialIconRight = ViewBindings.findChildViewById(rootView, id);
      if (rightGoodsSpecialIconRight == null) {
        break missingId;
      }

      id = R.id.tv_left_price_left;
      AppCompatTextView tvLeftPriceLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftPriceLeft == null) {
        break missingId;
      }

      id = R.id.tv_left_price_right;
      AppCompatTextView tvLeftPriceRight = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftPriceRight == null) {
        break missingId;
      }

      id = R.id.tv_left_title;
      AppCompatTextView tvLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftTitle == null) {
        break missingId;
      }

      id = R.id.tv_right_price_left;
      AppCompatTextView tvRightPriceLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvRightPriceLeft == null) {
        break missingId;
      }

      id = R.id.tv_right_price_right;
      AppCompatTextView tvRightPriceRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRightPriceRight == null) {
        break missingId;
      }

      id = R.id.tv_right_title;
      AppCompatTextView tvRightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRightTitle == null) {
        break missingId;
      }

      // Casting assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new MarketRestLandingCardItemLayoutBinding((LinearLayout) rootView, clLeft, clRight,
          ivLeftImageLeft, ivLeftImageRight, ivRightImageLeft, ivRightImageRight,
          leftGoodsSpecialIconLeft, leftGoodsSpecialIconRight, rightGoodsSpecialIconLeft,
          rightGoodsSpecialIconRight, tvLeftPriceLeft, tvLeftPriceRight, tvLeftTitle,
          tvRightPriceLeft, tvRightPriceRight, tvRightTitle);
    }
    // The resource name has the form package:type/entry, which makes the failing id readable in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

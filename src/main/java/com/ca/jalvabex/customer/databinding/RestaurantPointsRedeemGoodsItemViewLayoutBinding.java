/*
 * Holds typed references to the twelve views of the
 * restaurant_points_redeem_goods_item_view_layout layout under a ConstraintLayout root. The text
 * fields use the AppCompatTextView imported from the common widgets package, and the photo is a
 * GlideImageViewCompat. inflate builds the tree and calls bind, which resolves each child by ID in
 * a fixed order and stops at the first one that is missing. The private constructor runs only when
 * all twelve are present. Callers then read the public final fields directly, and getRoot returns
 * the layout's top view.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class RestaurantPointsRedeemGoodsItemViewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout addCartLayout;

  @NonNull
  public final AppCompatImageView addIcon;

  @NonNull
  public final AppCompatTextView cartCountTv;

  @NonNull
  public final FrameLayout flAddCartLayout;

  @NonNull
  public final GlideImageViewCompat ivGoodsPhoto;

  @NonNull
  public final AppCompatImageView notAddIcon;

  @NonNull
  public final AppCompatImageView reduceIcon;

  @NonNull
  public final AppCompatTextView tvGoodName;

  @NonNull
  public final AppCompatTextView tvGoodPointDesc;

  @NonNull
  public final AppCompatTextView tvGoodPointLabel;

  @NonNull
  public final AppCompatTextView tvSoldOut;

  @NonNull
  public final View viewMask;

  /**
   * Stores each argument as given. bind is the only caller and has already rejected nulls, so no
   * field of a constructed binding is null.
   */
  private RestaurantPointsRedeemGoodsItemViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout addCartLayout, @NonNull AppCompatImageView addIcon,
      @NonNull AppCompatTextView cartCountTv, @NonNull FrameLayout flAddCartLayout,
      @NonNull GlideImageViewCompat ivGoodsPhoto, @NonNull AppCompatImageView notAddIcon,
      @NonNull AppCompatImageView reduceIcon, @NonNull AppCompatTextView tvGoodName,
      @NonNull AppCompatTextView tvGoodPointDesc, @NonNull AppCompatTextView tvGoodPointLabel,
      @NonNull AppCompatTextView tvSoldOut, @NonNull View viewMask) {
    this.rootView = rootView;
    this.addCartLayout = addCartLayout;
    this.addIcon = addIcon;
    this.cartCountTv = cartCountTv;
    this.flAddCartLayout = flAddCartLayout;
    this.ivGoodsPhoto = ivGoodsPhoto;
    this.notAddIcon = notAddIcon;
    this.reduceIcon = reduceIcon;
    this.tvGoodName = tvGoodName;
    this.tvGoodPointDesc = tvGoodPointDesc;
    this.tvGoodPointLabel = tvGoodPointLabel;
    this.tvSoldOut = tvSoldOut;
    this.viewMask = viewMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantPointsRedeemGoodsItemViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, which leaves the root without parent-derived
    // layout params until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantPointsRedeemGoodsItemViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when a parent is given, so the addView below is the
    // single place where the root joins the parent.
    View root = inflater.inflate(R.layout.restaurant_points_redeem_goods_item_view_layout, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantPointsRedeemGoodsItemViewLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // A null result from any lookup breaks out of this block to the throw below; reaching the
    // return means all twelve views were found.
    missingId: {
      id = R.id.add_cart_layout;
      ConstraintLayout addCartLayout = ViewBindings.findChildViewById(rootView, id);
      if (addCartLayout == null) {
        break missingId;
      }

      id = R.id.add_icon;
      AppCompatImageView addIcon = ViewBindings.findChildViewById(rootView, id);
      if (addIcon == null) {
        break missingId;
      }

      id = R.id.cart_count_tv;
      AppCompatTextView cartCountTv = ViewBindings.findChildViewById(rootView, id);
      if (cartCountTv == null) {
        break missingId;
      }

      id = R.id.fl_add_cart_layout;
      FrameLayout flAddCartLayout = ViewBindings.findChildViewById(rootView, id);
      if (flAddCartLayout == null) {
        break missingId;
      }

      id = R.id.iv_goods_photo;
      // The generic result is cast to GlideImageViewCompat at this assignment, so a view with this
      // ID but another class throws ClassCastException rather than being reported as missing.
      GlideImageViewCompat ivGoodsPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsPhoto == null) {
        break missingId;
      }

      id = R.id.not_add_icon;
      AppCompatImageView notAddIcon = ViewBindings.findChildViewById(rootView, id);
      if (notAddIcon == null) {
        break missingId;
      }

      id = R.id.reduce_icon;
      AppCompatImageView reduceIcon = ViewBindings.findChildViewById(rootView, id);
      if (reduceIcon == null) {
        break missingId;
      }

      id = R.id.tv_good_name;
      AppCompatTextView tvGoodName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodName == null) {
        break missingId;
      }

      id = R.id.tv_good_point_desc;
      AppCompatTextView tvGoodPointDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodPointDesc == null) {
        break missingId;
      }

      id = R.id.tv_good_point_label;
      AppCompatTextView tvGoodPointLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodPointLabel == null) {
        break missingId;
      }

      id = R.id.tv_sold_out;
      AppCompatTextView tvSoldOut = ViewBindings.findChildViewById(rootView, id);
      if (tvSoldOut == null) {
        break missingId;
      }

      id = R.id.view_mask;
      // Typed as plain View, so a view of any class with this ID is accepted.
      View viewMask = ViewBindings.findChildViewById(rootView, id);
      if (viewMask == null) {
        break missingId;
      }

      // The unchecked cast requires the layout's root to be a ConstraintLayout; calling bind on
      // any other root fails here with ClassCastException.
      return new RestaurantPointsRedeemGoodsItemViewLayoutBinding((ConstraintLayout) rootView,
          addCartLayout, addIcon, cartCountTv, flAddCartLayout, ivGoodsPhoto, notAddIcon,
          reduceIcon, tvGoodName, tvGoodPointDesc, tvGoodPointLabel, tvSoldOut, viewMask);
    }
    // getResourceName turns the failing ID into its package:type/entry name. For example, a
    // missing tv_sold_out (the eleventh lookup) is reported after the first ten succeed, and
    // view_mask is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

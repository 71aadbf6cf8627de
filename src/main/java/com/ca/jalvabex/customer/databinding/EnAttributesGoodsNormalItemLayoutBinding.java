/*
 * Holds typed references to the views of one goods item whose root is a ConstraintLayout. The
 * inflate overloads build R.layout.en_attributes_goods_normal_item_layout and hand its root to
 * bind. bind looks up ten child ids in a fixed order and either passes every view to the private
 * constructor or throws with the name of the first id it could not find. Once built, every field
 * is final and non-null, so callers read the views without further lookups.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class EnAttributesGoodsNormalItemLayoutBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to that class, so getRoot can return it
   * without another cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Barrier is looked up first in bind, so a layout lacking it fails before any other view is
   * checked.
   */
  @NonNull
  public final Barrier brGoodsNormal;

  @NonNull
  public final GlideImageViewCompat ivGoodsNormalCheck;

  @NonNull
  public final GlideImageViewCompat ivGoodsNormalPhoto;

  @NonNull
  public final AppCompatTextView tvGoodsNormalAdd;

  @NonNull
  public final AppCompatTextView tvGoodsNormalDashPrice;

  @NonNull
  public final AppCompatTextView tvGoodsNormalName;

  @NonNull
  public final AppCompatTextView tvGoodsNormalPrice;

  @NonNull
  public final AppCompatTextView tvGoodsNormalSoldOut;

  @NonNull
  public final View vGoodsGroupShade;

  @NonNull
  public final View vGoodsNormalMask;

  private EnAttributesGoodsNormalItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier brGoodsNormal, @NonNull GlideImageViewCompat ivGoodsNormalCheck,
      @NonNull GlideImageViewCompat ivGoodsNormalPhoto, @NonNull AppCompatTextView tvGoodsNormalAdd,
      @NonNull AppCompatTextView tvGoodsNormalDashPrice,
      @NonNull AppCompatTextView tvGoodsNormalName, @NonNull AppCompatTextView tvGoodsNormalPrice,
      @NonNull AppCompatTextView tvGoodsNormalSoldOut, @NonNull View vGoodsGroupShade,
      @NonNull View vGoodsNormalMask) {
    this.rootView = rootView;
    this.brGoodsNormal = brGoodsNormal;
    this.ivGoodsNormalCheck = ivGoodsNormalCheck;
    this.ivGoodsNormalPhoto = ivGoodsNormalPhoto;
    this.tvGoodsNormalAdd = tvGoodsNormalAdd;
    this.tvGoodsNormalDashPrice = tvGoodsNormalDashPrice;
    this.tvGoodsNormalName = tvGoodsNormalName;
    this.tvGoodsNormalPrice = tvGoodsNormalPrice;
    this.tvGoodsNormalSoldOut = tvGoodsNormalSoldOut;
    this.vGoodsGroupShade = vGoodsGroupShade;
    this.vGoodsNormalMask = vGoodsNormalMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and stays
   * detached until the caller adds it.
   */
  @NonNull
  public static EnAttributesGoodsNormalItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnAttributesGoodsNormalItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attachment
    // waits for the addView below because inflating with attach set would return the parent
    // instead of the layout's own root, which is what bind needs.
    View root = inflater.inflate(R.layout.en_attributes_goods_normal_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects rootView to be this layout's ConstraintLayout root. The cast in the return throws
   * ClassCastException for any other root type, and it is reached only after all ten lookups
   * succeed.
   */
  @NonNull
  public static EnAttributesGoodsNormalItemLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Each failed lookup leaves this block by break while id still holds the id just tried. For
    // example, if only tv_goods_normal_price is absent, the first six lookups pass and id equals
    // R.id.tv_goods_normal_price on exit.
    missingId: {
      id = R.id.br_goods_normal;
      Barrier brGoodsNormal = ViewBindings.findChildViewById(rootView, id);
      if (brGoodsNormal == null) {
        break missingId;
      }

      id = R.id.iv_goods_normal_check;
      GlideImageViewCompat ivGoodsNormalCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsNormalCheck == null) {
        break missingId;
      }

      id = R.id.iv_goods_normal_photo;
      GlideImageViewCompat ivGoodsNormalPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsNormalPhoto == null) {
        break missingId;
      }

      id = R.id.tv_goods_normal_add;
      AppCompatTextView tvGoodsNormalAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsNormalAdd == null) {
        break missingId;
      }

      id = R.id.tv_goods_normal_dash_price;
      AppCompatTextView tvGoodsNormalDashPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsNormalDashPrice == null) {
        break missingId;
      }

      id = R.id.tv_goods_normal_name;
      AppCompatTextView tvGoodsNormalName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsNormalName == null) {
        break missingId;
      }

      id = R.id.tv_goods_normal_price;
      AppCompatTextView tvGoodsNormalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsNormalPrice == null) {
        break missingId;
      }

      id = R.id.tv_goods_normal_sold_out;
      AppCompatTextView tvGoodsNormalSoldOut = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsNormalSoldOut == null) {
        break missingId;
      }

      id = R.id.v_goods_group_shade;
      View vGoodsGroupShade = ViewBindings.findChildViewById(rootView, id);
      if (vGoodsGroupShade == null) {
        break missingId;
      }

      id = R.id.v_goods_normal_mask;
      View vGoodsNormalMask = ViewBindings.findChildViewById(rootView, id);
      if (vGoodsNormalMask == null) {
        break missingId;
      }

      return new EnAttributesGoodsNormalItemLayoutBinding((ConstraintLayout) rootView,
          brGoodsNormal, ivGoodsNormalCheck, ivGoodsNormalPhoto, tvGoodsNormalAdd,
          tvGoodsNormalDashPrice, tvGoodsNormalName, tvGoodsNormalPrice, tvGoodsNormalSoldOut,
          vGoodsGroupShade, vGoodsNormalMask);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message reads
    // as a resource name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

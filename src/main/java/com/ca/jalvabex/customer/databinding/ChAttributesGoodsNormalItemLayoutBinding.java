/*
 * Holds typed references to fourteen child views of one goods item layout whose root is a
 * ConstraintLayout: a barrier, image views, text views, a nested ConstraintLayout and two plain
 * overlay views. Callers either inflate the layout, which always ends in bind, or pass an already
 * inflated root straight to bind. bind looks up each child by ID in a fixed order and builds the
 * instance only when every lookup succeeds. Otherwise it throws, naming the first ID that was not
 * found. All fields are final and set once in the private constructor, so each binding keeps the
 * views that existed when bind ran.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class ChAttributesGoodsNormalItemLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it already typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier brGoodsNormal;

  @NonNull
  public final AppCompatImageView ivGoodsNormalAddIcon;

  /**
   * Both this field and ivGoodsNormalPhoto are GlideImageViewCompat rather than plain image views,
   * so bind requests that class for these two IDs.
   */
  @NonNull
  public final GlideImageViewCompat ivGoodsNormalCheck;

  @NonNull
  public final GlideImageViewCompat ivGoodsNormalPhoto;

  @NonNull
  public final AppCompatImageView ivGoodsNormalReduceIcon;

  /**
   * Typed as ConstraintLayout; if the view under this ID is of another class, the assignment in
   * bind fails with ClassCastException instead of taking the missing-ID path.
   */
  @NonNull
  public final ConstraintLayout llGoodsNormalMultiView;

  @NonNull
  public final AppCompatTextView tvGoodsNormalAdd;

  @NonNull
  public final AppCompatTextView tvGoodsNormalDashPrice;

  @NonNull
  public final AppCompatTextView tvGoodsNormalName;

  @NonNull
  public final AppCompatTextView tvGoodsNormalNumber;

  @NonNull
  public final AppCompatTextView tvGoodsNormalPrice;

  @NonNull
  public final AppCompatTextView tvGoodsNormalSoldOut;

  @NonNull
  public final View vGoodsGroupShade;

  @NonNull
  public final View vGoodsNormalMask;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ChAttributesGoodsNormalItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier brGoodsNormal, @NonNull AppCompatImageView ivGoodsNormalAddIcon,
      @NonNull GlideImageViewCompat ivGoodsNormalCheck,
      @NonNull GlideImageViewCompat ivGoodsNormalPhoto,
      @NonNull AppCompatImageView ivGoodsNormalReduceIcon,
      @NonNull ConstraintLayout llGoodsNormalMultiView, @NonNull AppCompatTextView tvGoodsNormalAdd,
      @NonNull AppCompatTextView tvGoodsNormalDashPrice,
      @NonNull AppCompatTextView tvGoodsNormalName, @NonNull AppCompatTextView tvGoodsNormalNumber,
      @NonNull AppCompatTextView tvGoodsNormalPrice,
      @NonNull AppCompatTextView tvGoodsNormalSoldOut, @NonNull View vGoodsGroupShade,
      @NonNull View vGoodsNormalMask) {
    this.rootView = rootView;
    this.brGoodsNormal = brGoodsNormal;
    this.ivGoodsNormalAddIcon = ivGoodsNormalAddIcon;
    this.ivGoodsNormalCheck = ivGoodsNormalCheck;
    this.ivGoodsNormalPhoto = ivGoodsNormalPhoto;
    this.ivGoodsNormalReduceIcon = ivGoodsNormalReduceIcon;
    this.llGoodsNormalMultiView = llGoodsNormalMultiView;
    this.tvGoodsNormalAdd = tvGoodsNormalAdd;
    this.tvGoodsNormalDashPrice = tvGoodsNormalDashPrice;
    this.tvGoodsNormalName = tvGoodsNormalName;
    this.tvGoodsNormalNumber = tvGoodsNormalNumber;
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
   * Passes a null parent, so the root's layout parameters from the XML are not resolved against
   * any parent, and nothing is attached.
   */
  @NonNull
  public static ChAttributesGoodsNormalItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChAttributesGoodsNormalItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand afterwards, because
    // LayoutInflater returns the parent when it attaches, while bind needs the layout's own root.
    View root = inflater.inflate(R.layout.ch_attributes_goods_normal_item_layout, parent, false);
    // A true flag with a null parent fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChAttributesGoodsNormalItemLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID whose lookup
    // failed, which the error message reports.
    int id;
    // Every failed lookup breaks out of this block; the only way to return normally is through the
    // constructor call at its end.
    missingId: {
      // Lookups run in this order, so only the first absent view is reported; for example, if both
      // the photo and the name views are missing, the message names iv_goods_normal_photo.
      id = R.id.br_goods_normal;
      Barrier brGoodsNormal = ViewBindings.findChildViewById(rootView, id);
      if (brGoodsNormal == null) {
        break missingId;
      }

      id = R.id.iv_goods_normal_add_icon;
      AppCompatImageView ivGoodsNormalAddIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsNormalAddIcon == null) {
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

      id = R.id.iv_goods_normal_reduce_icon;
      AppCompatImageView ivGoodsNormalReduceIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsNormalReduceIcon == null) {
        break missingId;
      }

      id = R.id.ll_goods_normal_multi_view;
      ConstraintLayout llGoodsNormalMultiView = ViewBindings.findChildViewById(rootView, id);
      if (llGoodsNormalMultiView == null) {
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

      id = R.id.tv_goods_normal_number;
      AppCompatTextView tvGoodsNormalNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsNormalNumber == null) {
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

      // The cast requires the root itself to be a ConstraintLayout; it is reached only after all
      // fourteen children were found.
      return new ChAttributesGoodsNormalItemLayoutBinding((ConstraintLayout) rootView,
          brGoodsNormal, ivGoodsNormalAddIcon, ivGoodsNormalCheck, ivGoodsNormalPhoto,
          ivGoodsNormalReduceIcon, llGoodsNormalMultiView, tvGoodsNormalAdd, tvGoodsNormalDashPrice,
          tvGoodsNormalName, tvGoodsNormalNumber, tvGoodsNormalPrice, tvGoodsNormalSoldOut,
          vGoodsGroupShade, vGoodsNormalMask);
    }
    // Turns the numeric ID into its full resource name, in the package:id/entry form, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the six child views of the
 * en_good_attributes_goods_single_three_item_layout resource. inflate builds the tree and passes
 * its root to bind. bind resolves each id in turn and constructs the binding only when all six
 * were found; otherwise it throws with the name of the first missing id.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

/**
 * Implements ViewBinding so that getRoot is reachable through that interface.
 */
public final class EnGoodAttributesGoodsSingleThreeItemLayoutBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so layouts whose root is another class cannot be
   * bound.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GlideImageViewCompat ivGoodsAttributesSingleThreePhoto;

  @NonNull
  public final AppCompatTextView tvGoodsAttributesSingleThreeDashPrice;

  @NonNull
  public final AppCompatTextView tvGoodsAttributesSingleThreeName;

  @NonNull
  public final AppCompatTextView tvGoodsAttributesSingleThreePrice;

  @NonNull
  public final AppCompatTextView tvGoodsAttributesSingleThreeSoldOut;

  /**
   * Typed as plain View, so any view class placed under this id satisfies the lookup; only its
   * absence fails bind.
   */
  @NonNull
  public final View vGoodsAttributesSingleThreeMask;

  /**
   * Private so that only bind, after its null checks, creates instances.
   */
  private EnGoodAttributesGoodsSingleThreeItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull GlideImageViewCompat ivGoodsAttributesSingleThreePhoto,
      @NonNull AppCompatTextView tvGoodsAttributesSingleThreeDashPrice,
      @NonNull AppCompatTextView tvGoodsAttributesSingleThreeName,
      @NonNull AppCompatTextView tvGoodsAttributesSingleThreePrice,
      @NonNull AppCompatTextView tvGoodsAttributesSingleThreeSoldOut,
      @NonNull View vGoodsAttributesSingleThreeMask) {
    this.rootView = rootView;
    this.ivGoodsAttributesSingleThreePhoto = ivGoodsAttributesSingleThreePhoto;
    this.tvGoodsAttributesSingleThreeDashPrice = tvGoodsAttributesSingleThreeDashPrice;
    this.tvGoodsAttributesSingleThreeName = tvGoodsAttributesSingleThreeName;
    this.tvGoodsAttributesSingleThreePrice = tvGoodsAttributesSingleThreePrice;
    this.tvGoodsAttributesSingleThreeSoldOut = tvGoodsAttributesSingleThreeSoldOut;
    this.vGoodsAttributesSingleThreeMask = vGoodsAttributesSingleThreeMask;
  }

  /**
   * Returns the view passed to bind, not any parent it was attached to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attachment; the caller must insert the returned root into a hierarchy.
   */
  @NonNull
  public static EnGoodAttributesGoodsSingleThreeItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnGoodAttributesGoodsSingleThreeItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the inflater a container to build layout parameters from, and false
    // keeps the return value the layout root instead of the parent.
    View root = inflater.inflate(R.layout.en_good_attributes_goods_single_three_item_layout, parent, false);
    // Requires a non-null parent; a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails on the first of the six ids that is not found beneath rootView.
   */
  @NonNull
  public static EnGoodAttributesGoodsSingleThreeItemLayoutBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that the first missing view can be reported.
    int id;
    // A null lookup breaks out of this block, skipping construction; id then still holds the
    // failed lookup for the message.
    missingId: {
      id = R.id.iv_goods_attributes_single_three_photo;
      // Searches beneath rootView only, returning null on a miss and throwing a ClassCastException
      // if the view found is not a GlideImageViewCompat.
      GlideImageViewCompat ivGoodsAttributesSingleThreePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsAttributesSingleThreePhoto == null) {
        break missingId;
      }

      id = R.id.tv_goods_attributes_single_three_dash_price;
      AppCompatTextView tvGoodsAttributesSingleThreeDashPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsAttributesSingleThreeDashPrice == null) {
        break missingId;
      }

      id = R.id.tv_goods_attributes_single_three_name;
      AppCompatTextView tvGoodsAttributesSingleThreeName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsAttributesSingleThreeName == null) {
        break missingId;
      }

      id = R.id.tv_goods_attributes_single_three_price;
      AppCompatTextView tvGoodsAttributesSingleThreePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsAttributesSingleThreePrice == null) {
        break missingId;
      }

      id = R.id.tv_goods_attributes_single_three_sold_out;
      AppCompatTextView tvGoodsAttributesSingleThreeSoldOut = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsAttributesSingleThreeSoldOut == null) {
        break missingId;
      }

      id = R.id.v_goods_attributes_single_three_mask;
      View vGoodsAttributesSingleThreeMask = ViewBindings.findChildViewById(rootView, id);
      if (vGoodsAttributesSingleThreeMask == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root cast is unchecked and throws if the
      // root is not a ConstraintLayout.
      return new EnGoodAttributesGoodsSingleThreeItemLayoutBinding((ConstraintLayout) rootView,
          ivGoodsAttributesSingleThreePhoto, tvGoodsAttributesSingleThreeDashPrice,
          tvGoodsAttributesSingleThreeName, tvGoodsAttributesSingleThreePrice,
          tvGoodsAttributesSingleThreeSoldOut, vGoodsAttributesSingleThreeMask);
    }
    // Example: if only v_goods_attributes_single_three_mask is missing, five lookups succeed, id
    // holds the mask id, and the message carries its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

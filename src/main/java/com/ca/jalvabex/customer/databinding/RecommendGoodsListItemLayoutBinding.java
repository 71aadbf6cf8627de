/*
 * Binds the six required children of a recommended goods list item beneath a ConstraintLayout
 * root: an add image, a photo view, and the text views named for dash price, name, price and red
 * point. Items are built either by inflate, which creates the root and passes it to bind, or by
 * calling bind on an existing root. bind resolves every child once, so callers reach the views
 * through the public fields without searching again. A missing child aborts binding with an
 * exception that names it.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class RecommendGoodsListItemLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout, matching the cast applied in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is final and set once in the constructor. A binding therefore keeps
   * referring to the views found when bind ran.
   */
  @NonNull
  public final AppCompatImageView ivRecommendGoodsAdd;

  @NonNull
  public final GlideImageViewCompat ivRecommendGoodsPhoto;

  @NonNull
  public final AppCompatTextView tvRecommendGoodsDashPrice;

  @NonNull
  public final AppCompatTextView tvRecommendGoodsName;

  @NonNull
  public final AppCompatTextView tvRecommendGoodsPrice;

  @NonNull
  public final AppCompatTextView tvRecommendGoodsRedPoint;

  /**
   * Private, so instances come only from bind after all six lookups have succeeded; none of the
   * arguments is null at that point.
   */
  private RecommendGoodsListItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivRecommendGoodsAdd,
      @NonNull GlideImageViewCompat ivRecommendGoodsPhoto,
      @NonNull AppCompatTextView tvRecommendGoodsDashPrice,
      @NonNull AppCompatTextView tvRecommendGoodsName,
      @NonNull AppCompatTextView tvRecommendGoodsPrice,
      @NonNull AppCompatTextView tvRecommendGoodsRedPoint) {
    this.rootView = rootView;
    this.ivRecommendGoodsAdd = ivRecommendGoodsAdd;
    this.ivRecommendGoodsPhoto = ivRecommendGoodsPhoto;
    this.tvRecommendGoodsDashPrice = tvRecommendGoodsDashPrice;
    this.tvRecommendGoodsName = tvRecommendGoodsName;
    this.tvRecommendGoodsPrice = tvRecommendGoodsPrice;
    this.tvRecommendGoodsRedPoint = tvRecommendGoodsRedPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendGoodsListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendGoodsListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; addView attaches the root afterwards. With
    // attachToParent true, parent must be non-null. With attachToParent false, the binding's root
    // has no parent yet and the caller must add it.
    View root = inflater.inflate(R.layout.recommend_goods_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendGoodsListItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order add, photo, dash price, name, price, red point, with id assigned
    // before each. For example, in a layout lacking only tv_recommend_goods_price, the first four
    // lookups succeed and the fifth returns null. The break then leaves id on the price view,
    // which the exception reports.
    missingId: {
      id = R.id.iv_recommend_goods_add;
      AppCompatImageView ivRecommendGoodsAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivRecommendGoodsAdd == null) {
        break missingId;
      }

      id = R.id.iv_recommend_goods_photo;
      GlideImageViewCompat ivRecommendGoodsPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivRecommendGoodsPhoto == null) {
        break missingId;
      }

      id = R.id.tv_recommend_goods_dash_price;
      AppCompatTextView tvRecommendGoodsDashPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendGoodsDashPrice == null) {
        break missingId;
      }

      id = R.id.tv_recommend_goods_name;
      AppCompatTextView tvRecommendGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_recommend_goods_price;
      AppCompatTextView tvRecommendGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendGoodsPrice == null) {
        break missingId;
      }

      id = R.id.tv_recommend_goods_red_point;
      AppCompatTextView tvRecommendGoodsRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendGoodsRedPoint == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new RecommendGoodsListItemLayoutBinding((ConstraintLayout) rootView,
          ivRecommendGoodsAdd, ivRecommendGoodsPhoto, tvRecommendGoodsDashPrice,
          tvRecommendGoodsName, tvRecommendGoodsPrice, tvRecommendGoodsRedPoint);
    }
    // Reached only after a break; resolves the stored id to its package:id/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

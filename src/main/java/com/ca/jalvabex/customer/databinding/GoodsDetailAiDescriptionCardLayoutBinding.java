/*
 * Binds the AI description card, whose layout is inflated straight into a caller-supplied parent
 * instead of into a root of its own. inflate adds the layout's views to parent and then binds
 * parent itself, so parent becomes the binding's root. bind must find all four children under it,
 * or it throws a NullPointerException naming the first missing id.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

/**
 * GoodsDetail AI 描述View
 */
public final class GoodsDetailAiDescriptionCardLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatImageView ivTitle;

  @NonNull
  public final AppCompatTextView tvAiDescription;

  @NonNull
  public final AppCompatTextView tvAiDescriptionRemark;

  private GoodsDetailAiDescriptionCardLayoutBinding(@NonNull View rootView,
      @NonNull AppCompatImageView ivBg, @NonNull AppCompatImageView ivTitle,
      @NonNull AppCompatTextView tvAiDescription,
      @NonNull AppCompatTextView tvAiDescriptionRemark) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivTitle = ivTitle;
    this.tvAiDescription = tvAiDescription;
    this.tvAiDescriptionRemark = tvAiDescriptionRemark;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsDetailAiDescriptionCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front, because the @NonNull annotation alone does not stop a null
    // argument at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the views end up inside parent and bind is
    // given parent as the root.
    inflater.inflate(R.layout.goods_detail_ai_description_card_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static GoodsDetailAiDescriptionCardLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, reported below.
    int id;
    missingId: {
      // Lookups run as iv_bg, iv_title, tv_ai_description, then tv_ai_description_remark, and the
      // first miss decides the reported id.
      id = R.id.iv_bg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_title;
      AppCompatImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.tv_ai_description;
      AppCompatTextView tvAiDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvAiDescription == null) {
        break missingId;
      }

      id = R.id.tv_ai_description_remark;
      AppCompatTextView tvAiDescriptionRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvAiDescriptionRemark == null) {
        break missingId;
      }

      // No cast is needed, since the root is kept as a plain View.
      return new GoodsDetailAiDescriptionCardLayoutBinding(rootView, ivBg, ivTitle,
          tvAiDescription, tvAiDescriptionRemark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the goods_attributes_title_card_layout layout, whose views are inflated directly into a
 * caller-supplied parent rather than under a root of their own. inflate adds the layout's views to
 * parent and then runs bind on parent. The binding's root is therefore that parent, and six
 * children are found beneath it: an explain container, back, close and icon images, and explain
 * and title texts. bind fails with a NullPointerException naming the first id, in the order
 * checked, that it cannot find.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class GoodsAttributesTitleCardLayoutBinding implements ViewBinding {
  /**
   * Typed as a plain View because the root is whatever container the layout was added into.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clGoodsAttributesExplain;

  @NonNull
  public final AppCompatImageView ivGoodsAttributesBack;

  @NonNull
  public final GlideImageViewCompat ivGoodsAttributesCloseIcon;

  @NonNull
  public final AppCompatImageView ivGoodsAttributesIcon;

  @NonNull
  public final AppCompatTextView tvGoodsAttributesExplain;

  @NonNull
  public final AppCompatTextView tvGoodsAttributesTitle;

  private GoodsAttributesTitleCardLayoutBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clGoodsAttributesExplain,
      @NonNull AppCompatImageView ivGoodsAttributesBack,
      @NonNull GlideImageViewCompat ivGoodsAttributesCloseIcon,
      @NonNull AppCompatImageView ivGoodsAttributesIcon,
      @NonNull AppCompatTextView tvGoodsAttributesExplain,
      @NonNull AppCompatTextView tvGoodsAttributesTitle) {
    this.rootView = rootView;
    this.clGoodsAttributesExplain = clGoodsAttributesExplain;
    this.ivGoodsAttributesBack = ivGoodsAttributesBack;
    this.ivGoodsAttributesCloseIcon = ivGoodsAttributesCloseIcon;
    this.ivGoodsAttributesIcon = ivGoodsAttributesIcon;
    this.tvGoodsAttributesExplain = tvGoodsAttributesExplain;
    this.tvGoodsAttributesTitle = tvGoodsAttributesTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsAttributesTitleCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is mandatory because the views are added into it, so a null parent is rejected up
    // front with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so they are already in place
    // when bind searches it.
    inflater.inflate(R.layout.goods_attributes_title_card_layout, parent);
    // bind receives parent, not an inflated child, so the lookups search everything under parent.
    return bind(parent);
  }

  @NonNull
  public static GoodsAttributesTitleCardLayoutBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // The first failed lookup breaks out with id still set to that view's id. For example, if the
    // close icon is absent, the explain container and back image have been found, but the icon
    // image and both texts are never searched.
    missingId: {
      id = R.id.cl_goods_attributes_explain;
      ConstraintLayout clGoodsAttributesExplain = ViewBindings.findChildViewById(rootView, id);
      if (clGoodsAttributesExplain == null) {
        break missingId;
      }

      id = R.id.iv_goods_attributes_back;
      AppCompatImageView ivGoodsAttributesBack = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsAttributesBack == null) {
        break missingId;
      }

      id = R.id.iv_goods_attributes_close_icon;
      GlideImageViewCompat ivGoodsAttributesCloseIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsAttributesCloseIcon == null) {
        break missingId;
      }

      id = R.id.iv_goods_attributes_icon;
      AppCompatImageView ivGoodsAttributesIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsAttributesIcon == null) {
        break missingId;
      }

      id = R.id.tv_goods_attributes_explain;
      AppCompatTextView tvGoodsAttributesExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsAttributesExplain == null) {
        break missingId;
      }

      id = R.id.tv_goods_attributes_title;
      AppCompatTextView tvGoodsAttributesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsAttributesTitle == null) {
        break missingId;
      }

      // No cast is needed because the root field accepts any View, so any container passed to bind
      // works as the root.
      return new GoodsAttributesTitleCardLayoutBinding(rootView, clGoodsAttributesExplain,
          ivGoodsAttributesBack, ivGoodsAttributesCloseIcon, ivGoodsAttributesIcon,
          tvGoodsAttributesExplain, tvGoodsAttributesTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

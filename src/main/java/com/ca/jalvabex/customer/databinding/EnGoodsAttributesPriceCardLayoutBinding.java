/*
 * Wraps the en_goods_attributes_price_card_layout resource, whose views are inflated straight into
 * a caller-supplied parent rather than under a root of their own. inflate requires a parent,
 * inflates the resource into it, then calls bind on that parent. The parent becomes the binding's
 * root, and its six children are looked up by id inside it. This is why the root field is typed as
 * plain View. A missing child stops binding with a NullPointerException naming its resource name.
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

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class EnGoodsAttributesPriceCardLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clGoodsAttributesNumberView;

  @NonNull
  public final AppCompatImageView ivGoodsAttributesAddIcon;

  @NonNull
  public final AppCompatImageView ivGoodsAttributesReduceIcon;

  @NonNull
  public final AppCompatTextView tvGoodsAttributesLabel;

  @NonNull
  public final AppCompatTextView tvGoodsAttributesNumber;

  @NonNull
  public final AppCompatTextView tvGoodsDetailAddCard;

  /**
   * Private; bind checks all six children for null before calling this.
   */
  private EnGoodsAttributesPriceCardLayoutBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clGoodsAttributesNumberView,
      @NonNull AppCompatImageView ivGoodsAttributesAddIcon,
      @NonNull AppCompatImageView ivGoodsAttributesReduceIcon,
      @NonNull AppCompatTextView tvGoodsAttributesLabel,
      @NonNull AppCompatTextView tvGoodsAttributesNumber,
      @NonNull AppCompatTextView tvGoodsDetailAddCard) {
    this.rootView = rootView;
    this.clGoodsAttributesNumberView = clGoodsAttributesNumberView;
    this.ivGoodsAttributesAddIcon = ivGoodsAttributesAddIcon;
    this.ivGoodsAttributesReduceIcon = ivGoodsAttributesReduceIcon;
    this.tvGoodsAttributesLabel = tvGoodsAttributesLabel;
    this.tvGoodsAttributesNumber = tvGoodsAttributesNumber;
    this.tvGoodsDetailAddCard = tvGoodsDetailAddCard;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EnGoodsAttributesPriceCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check makes a null parent fail here with the message "parent" instead of inside
    // the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, the two-argument inflate attaches the inflated views to parent.
    // Calling this twice on one parent adds a second set of views.
    inflater.inflate(R.layout.en_goods_attributes_price_card_layout, parent);
    // Binds on parent, not on the inflater's return value, so lookups search parent's subtree and
    // parent is what getRoot returns.
    return bind(parent);
  }

  @NonNull
  public static EnGoodsAttributesPriceCardLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then holds that child's id.
    int id;
    missingId: {
      // Lookups run in field order, starting with the number view container. If it and the label
      // are both missing, the message names the container.
      id = R.id.cl_goods_attributes_number_view;
      ConstraintLayout clGoodsAttributesNumberView = ViewBindings.findChildViewById(rootView, id);
      if (clGoodsAttributesNumberView == null) {
        break missingId;
      }

      id = R.id.iv_goods_attributes_add_icon;
      AppCompatImageView ivGoodsAttributesAddIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsAttributesAddIcon == null) {
        break missingId;
      }

      id = R.id.iv_goods_attributes_reduce_icon;
      AppCompatImageView ivGoodsAttributesReduceIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsAttributesReduceIcon == null) {
        break missingId;
      }

      id = R.id.tv_goods_attributes_label;
      AppCompatTextView tvGoodsAttributesLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsAttributesLabel == null) {
        break missingId;
      }

      id = R.id.tv_goods_attributes_number;
      AppCompatTextView tvGoodsAttributesNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsAttributesNumber == null) {
        break missingId;
      }

      id = R.id.tv_goods_detail_add_card;
      AppCompatTextView tvGoodsDetailAddCard = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsDetailAddCard == null) {
        break missingId;
      }

      // No cast is needed, so any container type works as the root.
      return new EnGoodsAttributesPriceCardLayoutBinding(rootView, clGoodsAttributesNumberView,
          ivGoodsAttributesAddIcon, ivGoodsAttributesReduceIcon, tvGoodsAttributesLabel,
          tvGoodsAttributesNumber, tvGoodsDetailAddCard);
    }
    // id still holds the id whose lookup failed, because each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

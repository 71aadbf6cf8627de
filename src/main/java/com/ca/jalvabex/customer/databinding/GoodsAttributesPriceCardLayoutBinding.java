/*
 * Binds the goods attributes price card, giving typed access to a ConstraintLayout, two image
 * views and five text views. inflate puts the layout's views into the caller's parent and binds
 * that parent as the root, so getRoot returns the caller's own view. bind resolves the eight
 * children in a fixed order and throws on the first missing one. Otherwise the private constructor
 * stores them in final fields.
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

public final class GoodsAttributesPriceCardLayoutBinding implements ViewBinding {
  /**
   * Holds the parent given to inflate, or whatever view was passed to bind. It is never created by
   * this class.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clGoodsAttributesNumberView;

  @NonNull
  public final AppCompatImageView ivGoodsAttributesAddIcon;

  @NonNull
  public final AppCompatImageView ivGoodsAttributesReduceIcon;

  @NonNull
  public final AppCompatTextView tvGoodsAttributesDashPrice;

  @NonNull
  public final AppCompatTextView tvGoodsAttributesLabel;

  @NonNull
  public final AppCompatTextView tvGoodsAttributesNumber;

  @NonNull
  public final AppCompatTextView tvGoodsAttributesPrice;

  @NonNull
  public final AppCompatTextView tvGoodsDetailAddCard;

  /**
   * Private, so only bind creates bindings, and only after every child has been found.
   */
  private GoodsAttributesPriceCardLayoutBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clGoodsAttributesNumberView,
      @NonNull AppCompatImageView ivGoodsAttributesAddIcon,
      @NonNull AppCompatImageView ivGoodsAttributesReduceIcon,
      @NonNull AppCompatTextView tvGoodsAttributesDashPrice,
      @NonNull AppCompatTextView tvGoodsAttributesLabel,
      @NonNull AppCompatTextView tvGoodsAttributesNumber,
      @NonNull AppCompatTextView tvGoodsAttributesPrice,
      @NonNull AppCompatTextView tvGoodsDetailAddCard) {
    this.rootView = rootView;
    this.clGoodsAttributesNumberView = clGoodsAttributesNumberView;
    this.ivGoodsAttributesAddIcon = ivGoodsAttributesAddIcon;
    this.ivGoodsAttributesReduceIcon = ivGoodsAttributesReduceIcon;
    this.tvGoodsAttributesDashPrice = tvGoodsAttributesDashPrice;
    this.tvGoodsAttributesLabel = tvGoodsAttributesLabel;
    this.tvGoodsAttributesNumber = tvGoodsAttributesNumber;
    this.tvGoodsAttributesPrice = tvGoodsAttributesPrice;
    this.tvGoodsDetailAddCard = tvGoodsDetailAddCard;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsAttributesPriceCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Runtime check, because @NonNull does not stop a null argument. A null parent fails here,
    // before inflation, with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views are added under parent directly, and the returned view is not kept.
    inflater.inflate(R.layout.goods_attributes_price_card_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static GoodsAttributesPriceCardLayoutBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id for the error message.
    int id;
    // For example, if tv_goods_attributes_price is the only absent child, the first six lookups
    // succeed, id ends as R.id.tv_goods_attributes_price, and tv_goods_detail_add_card is never
    // searched.
    missingId: {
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

      id = R.id.tv_goods_attributes_dash_price;
      AppCompatTextView tvGoodsAttributesDashPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsAttributesDashPrice == null) {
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

      id = R.id.tv_goods_attributes_price;
      AppCompatTextView tvGoodsAttributesPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsAttributesPrice == null) {
        break missingId;
      }

      id = R.id.tv_goods_detail_add_card;
      AppCompatTextView tvGoodsDetailAddCard = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsDetailAddCard == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null views.
      return new GoodsAttributesPriceCardLayoutBinding(rootView, clGoodsAttributesNumberView,
          ivGoodsAttributesAddIcon, ivGoodsAttributesReduceIcon, tvGoodsAttributesDashPrice,
          tvGoodsAttributesLabel, tvGoodsAttributesNumber, tvGoodsAttributesPrice,
          tvGoodsDetailAddCard);
    }
    // Converts the failed id to its package:id/entry resource name for the message. The exception
    // that follows stops binding before any field can be left null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

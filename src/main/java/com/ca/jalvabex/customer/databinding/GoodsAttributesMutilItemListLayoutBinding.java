/*
 * Binds one row of the goods attributes multi-item list, a layout whose root is a ConstraintLayout
 * holding three image views and five text views. Unlike the bindings that merge into a parent,
 * inflate here creates a new root and attaches it to a parent only when asked. The one-argument
 * inflate leaves the row detached. bind checks all eight children in order and fails on the first
 * missing one. Only after that does it cast the root to ConstraintLayout for the typed getRoot.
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

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class GoodsAttributesMutilItemListLayoutBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout so getRoot returns it without a cast at the call site. bind is where
   * the cast happens.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivGoodsAttributesMultiItemAddIcon;

  @NonNull
  public final AppCompatImageView ivGoodsAttributesMultiItemReduceIcon;

  @NonNull
  public final AppCompatImageView ivGoodsAttributesNumberMaskBg;

  @NonNull
  public final AppCompatTextView tvGoodsAttributesMultiItemAdd;

  @NonNull
  public final AppCompatTextView tvGoodsAttributesMultiItemDashPrice;

  @NonNull
  public final AppCompatTextView tvGoodsAttributesMultiItemName;

  @NonNull
  public final AppCompatTextView tvGoodsAttributesMultiItemNumber;

  @NonNull
  public final AppCompatTextView tvGoodsAttributesMultiItemPrice;

  /**
   * Private. bind calls it only after every child has been found.
   */
  private GoodsAttributesMutilItemListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivGoodsAttributesMultiItemAddIcon,
      @NonNull AppCompatImageView ivGoodsAttributesMultiItemReduceIcon,
      @NonNull AppCompatImageView ivGoodsAttributesNumberMaskBg,
      @NonNull AppCompatTextView tvGoodsAttributesMultiItemAdd,
      @NonNull AppCompatTextView tvGoodsAttributesMultiItemDashPrice,
      @NonNull AppCompatTextView tvGoodsAttributesMultiItemName,
      @NonNull AppCompatTextView tvGoodsAttributesMultiItemNumber,
      @NonNull AppCompatTextView tvGoodsAttributesMultiItemPrice) {
    this.rootView = rootView;
    this.ivGoodsAttributesMultiItemAddIcon = ivGoodsAttributesMultiItemAddIcon;
    this.ivGoodsAttributesMultiItemReduceIcon = ivGoodsAttributesMultiItemReduceIcon;
    this.ivGoodsAttributesNumberMaskBg = ivGoodsAttributesNumberMaskBg;
    this.tvGoodsAttributesMultiItemAdd = tvGoodsAttributesMultiItemAdd;
    this.tvGoodsAttributesMultiItemDashPrice = tvGoodsAttributesMultiItemDashPrice;
    this.tvGoodsAttributesMultiItemName = tvGoodsAttributesMultiItemName;
    this.tvGoodsAttributesMultiItemNumber = tvGoodsAttributesMultiItemNumber;
    this.tvGoodsAttributesMultiItemPrice = tvGoodsAttributesMultiItemPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Covariant return of the ConstraintLayout root, which is the view created by inflate, never
    // the parent.
    return rootView;
  }

  @NonNull
  public static GoodsAttributesMutilItemListLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the root gets no layout params from a parent,
    // and the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsAttributesMutilItemListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout attributes get layout params from it.
    // attachToRoot is false, so the view stays detached until the explicit addView below, which
    // lets a caller that attaches views itself pass false.
    View root = inflater.inflate(R.layout.goods_attributes_mutil_item_list_layout, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root, not on parent, so lookups cover only this row's views.
    return bind(root);
  }

  @NonNull
  public static GoodsAttributesMutilItemListLayoutBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id for the error message.
    int id;
    // Eight lookups run in a fixed order. For example, if only the reduce icon is missing, the add
    // icon is found, id is set to iv_goods_attributes_multi_item_reduce_icon, and the break skips
    // the remaining six.
    missingId: {
      id = R.id.iv_goods_attributes_multi_item_add_icon;
      AppCompatImageView ivGoodsAttributesMultiItemAddIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsAttributesMultiItemAddIcon == null) {
        break missingId;
      }

      id = R.id.iv_goods_attributes_multi_item_reduce_icon;
      AppCompatImageView ivGoodsAttributesMultiItemReduceIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsAttributesMultiItemReduceIcon == null) {
        break missingId;
      }

      id = R.id.iv_goods_attributes_number_mask_bg;
      AppCompatImageView ivGoodsAttributesNumberMaskBg = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsAttributesNumberMaskBg == null) {
        break missingId;
      }

      id = R.id.tv_goods_attributes_multi_item_add;
      AppCompatTextView tvGoodsAttributesMultiItemAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsAttributesMultiItemAdd == null) {
        break missingId;
      }

      id = R.id.tv_goods_attributes_multi_item_dash_price;
      AppCompatTextView tvGoodsAttributesMultiItemDashPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsAttributesMultiItemDashPrice == null) {
        break missingId;
      }

      id = R.id.tv_goods_attributes_multi_item_name;
      AppCompatTextView tvGoodsAttributesMultiItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsAttributesMultiItemName == null) {
        break missingId;
      }

      id = R.id.tv_goods_attributes_multi_item_number;
      AppCompatTextView tvGoodsAttributesMultiItemNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsAttributesMultiItemNumber == null) {
        break missingId;
      }

      id = R.id.tv_goods_attributes_multi_item_price;
      AppCompatTextView tvGoodsAttributesMultiItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsAttributesMultiItemPrice == null) {
        break missingId;
      }

      // The cast comes only after all children exist, so a root that is not a ConstraintLayout
      // fails here with a ClassCastException instead of the missing-view message.
      return new GoodsAttributesMutilItemListLayoutBinding((ConstraintLayout) rootView,
          ivGoodsAttributesMultiItemAddIcon, ivGoodsAttributesMultiItemReduceIcon,
          ivGoodsAttributesNumberMaskBg, tvGoodsAttributesMultiItemAdd,
          tvGoodsAttributesMultiItemDashPrice, tvGoodsAttributesMultiItemName,
          tvGoodsAttributesMultiItemNumber, tvGoodsAttributesMultiItemPrice);
    }
    // id holds the first failed lookup, and its full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

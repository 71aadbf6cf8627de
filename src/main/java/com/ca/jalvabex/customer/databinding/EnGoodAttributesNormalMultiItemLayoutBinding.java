/*
 * Wraps the views of the en_good_attributes_normal_multi_item_layout resource: a ConstraintLayout
 * root with two image views and four text views, exposed as final public fields. Both inflate
 * overloads build the view tree and pass its root to bind. bind can also be called directly on a
 * tree inflated elsewhere. It looks up each child by id in a fixed order and hands all six to the
 * private constructor. The resulting binding never changes, and the first child that cannot be
 * found stops binding with a NullPointerException naming that id's resource name.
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

public final class EnGoodAttributesNormalMultiItemLayoutBinding implements ViewBinding {
  /**
   * Private and typed as ConstraintLayout, so callers reach the layout root only through getRoot,
   * which returns the narrow type rather than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivGoodsAttributesMultiItemAddIcon;

  @NonNull
  public final AppCompatImageView ivGoodsAttributesMultiItemReduceIcon;

  @NonNull
  public final AppCompatTextView tvGoodsAttributesMultiItemNumber;

  @NonNull
  public final AppCompatTextView tvGoodsAttributesSingleDashPrice;

  @NonNull
  public final AppCompatTextView tvGoodsAttributesSingleName;

  @NonNull
  public final AppCompatTextView tvGoodsAttributesSinglePrice;

  /**
   * Private, so instances come only from bind, and every argument has already been checked for
   * null there.
   */
  private EnGoodAttributesNormalMultiItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivGoodsAttributesMultiItemAddIcon,
      @NonNull AppCompatImageView ivGoodsAttributesMultiItemReduceIcon,
      @NonNull AppCompatTextView tvGoodsAttributesMultiItemNumber,
      @NonNull AppCompatTextView tvGoodsAttributesSingleDashPrice,
      @NonNull AppCompatTextView tvGoodsAttributesSingleName,
      @NonNull AppCompatTextView tvGoodsAttributesSinglePrice) {
    this.rootView = rootView;
    this.ivGoodsAttributesMultiItemAddIcon = ivGoodsAttributesMultiItemAddIcon;
    this.ivGoodsAttributesMultiItemReduceIcon = ivGoodsAttributesMultiItemReduceIcon;
    this.tvGoodsAttributesMultiItemNumber = tvGoodsAttributesMultiItemNumber;
    this.tvGoodsAttributesSingleDashPrice = tvGoodsAttributesSingleDashPrice;
    this.tvGoodsAttributesSingleName = tvGoodsAttributesSingleName;
    this.tvGoodsAttributesSinglePrice = tvGoodsAttributesSinglePrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnGoodAttributesNormalMultiItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and is returned unattached;
    // the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnGoodAttributesNormalMultiItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true. The parent only supplies
    // layout params here, and attaching happens by hand just below.
    View root = inflater.inflate(R.layout.en_good_attributes_normal_multi_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach. If a child is missing, the exception is thrown while the root
    // is already inside parent.
    return bind(root);
  }

  @NonNull
  public static EnGoodAttributesNormalMultiItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then holds that child's id.
    int id;
    missingId: {
      // Lookups follow field order. If the add icon and the number view are both missing, the
      // exception names the add icon, because it is checked first.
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

      id = R.id.tv_goods_attributes_multi_item_number;
      AppCompatTextView tvGoodsAttributesMultiItemNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsAttributesMultiItemNumber == null) {
        break missingId;
      }

      id = R.id.tv_goods_attributes_single_dash_price;
      AppCompatTextView tvGoodsAttributesSingleDashPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsAttributesSingleDashPrice == null) {
        break missingId;
      }

      id = R.id.tv_goods_attributes_single_name;
      AppCompatTextView tvGoodsAttributesSingleName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsAttributesSingleName == null) {
        break missingId;
      }

      id = R.id.tv_goods_attributes_single_price;
      AppCompatTextView tvGoodsAttributesSinglePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsAttributesSinglePrice == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new EnGoodAttributesNormalMultiItemLayoutBinding((ConstraintLayout) rootView,
          ivGoodsAttributesMultiItemAddIcon, ivGoodsAttributesMultiItemReduceIcon,
          tvGoodsAttributesMultiItemNumber, tvGoodsAttributesSingleDashPrice,
          tvGoodsAttributesSingleName, tvGoodsAttributesSinglePrice);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message, so the log shows a readable id name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

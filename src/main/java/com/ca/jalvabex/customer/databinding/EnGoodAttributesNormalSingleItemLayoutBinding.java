/*
 * Wraps the views of the en_good_attributes_normal_single_item_layout resource: a ConstraintLayout
 * root with one selector image and three text views. The inflate overloads create the tree and
 * delegate to bind. bind finds each child by id in declaration order and builds the binding only
 * once all four are present. Otherwise it throws a NullPointerException carrying the first missing
 * id's resource name.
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

public final class EnGoodAttributesNormalSingleItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivGoodsAttributesSingleSelector;

  @NonNull
  public final AppCompatTextView tvGoodsAttributesSingleDashPrice;

  @NonNull
  public final AppCompatTextView tvGoodsAttributesSingleName;

  @NonNull
  public final AppCompatTextView tvGoodsAttributesSinglePrice;

  /**
   * Private; bind is the only caller, so each field is guaranteed non-null once an instance
   * exists.
   */
  private EnGoodAttributesNormalSingleItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivGoodsAttributesSingleSelector,
      @NonNull AppCompatTextView tvGoodsAttributesSingleDashPrice,
      @NonNull AppCompatTextView tvGoodsAttributesSingleName,
      @NonNull AppCompatTextView tvGoodsAttributesSinglePrice) {
    this.rootView = rootView;
    this.ivGoodsAttributesSingleSelector = ivGoodsAttributesSingleSelector;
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
  public static EnGoodAttributesNormalSingleItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnGoodAttributesNormalSingleItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater create matching layout params without
    // adding the view. The following if performs the add only when asked.
    View root = inflater.inflate(R.layout.en_good_attributes_normal_single_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnGoodAttributesNormalSingleItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then holds that child's id.
    int id;
    missingId: {
      // The selector image is checked first. If it and the name text are both missing, the message
      // reports the selector.
      id = R.id.iv_goods_attributes_single_selector;
      AppCompatImageView ivGoodsAttributesSingleSelector = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsAttributesSingleSelector == null) {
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

      // The cast to ConstraintLayout throws ClassCastException if the resource's root element is
      // another view type.
      return new EnGoodAttributesNormalSingleItemLayoutBinding((ConstraintLayout) rootView,
          ivGoodsAttributesSingleSelector, tvGoodsAttributesSingleDashPrice,
          tvGoodsAttributesSingleName, tvGoodsAttributesSinglePrice);
    }
    // Only reached when a lookup hit break, so id still holds the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

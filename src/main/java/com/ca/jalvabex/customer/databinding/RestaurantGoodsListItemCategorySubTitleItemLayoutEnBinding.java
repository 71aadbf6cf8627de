/*
 * Holds typed references to the arrow image and the name text of the
 * restaurant_goods_list_item_category_sub_title_item_layout_en layout, whose root is a
 * LinearLayoutCompat. Either inflate overload builds the view tree and passes it to bind. bind
 * looks up both children and creates the holder, so callers that already have an inflated tree can
 * call bind directly.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

/**
 * 主副标题-副标题
 */
public final class RestaurantGoodsListItemCategorySubTitleItemLayoutEnBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns the same LinearLayoutCompat that
   * bind received.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivSubTitleArrow;

  @NonNull
  public final AppCompatTextView subTitleName;

  private RestaurantGoodsListItemCategorySubTitleItemLayoutEnBinding(
      @NonNull LinearLayoutCompat rootView, @NonNull AppCompatImageView ivSubTitleArrow,
      @NonNull AppCompatTextView subTitleName) {
    this.rootView = rootView;
    this.ivSubTitleArrow = ivSubTitleArrow;
    this.subTitleName = subTitleName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantGoodsListItemCategorySubTitleItemLayoutEnBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantGoodsListItemCategorySubTitleItemLayoutEnBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater take layout params from it, while false keeps the view
    // detached so that the addView below does the only attaching. When attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.restaurant_goods_list_item_category_sub_title_item_layout_en, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantGoodsListItemCategorySubTitleItemLayoutEnBinding bind(
      @NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_sub_title_arrow;
      AppCompatImageView ivSubTitleArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivSubTitleArrow == null) {
        break missingId;
      }

      id = R.id.sub_title_name;
      AppCompatTextView subTitleName = ViewBindings.findChildViewById(rootView, id);
      if (subTitleName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root handed to bind is not a LinearLayoutCompat,
      // even when both children were found.
      return new RestaurantGoodsListItemCategorySubTitleItemLayoutEnBinding((LinearLayoutCompat) rootView, ivSubTitleArrow,
          subTitleName);
    }
    // For example, if only sub_title_name is absent, id still holds R.id.sub_title_name here, and
    // its full package:id/name form goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the restaurant_goods_list_item_category_title_item_layout_en layout, a ConstraintLayout
 * holding a tips image and a title text, to final fields. There is one path through it: inflate
 * builds the tree without attaching it, optionally adds it to the parent, and then hands it to
 * bind. bind either resolves both children or throws.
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

public final class RestaurantGoodsListItemCategoryTitleItemLayoutEnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivShowTips;

  @NonNull
  public final AppCompatTextView title;

  private RestaurantGoodsListItemCategoryTitleItemLayoutEnBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivShowTips, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.ivShowTips = ivShowTips;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantGoodsListItemCategoryTitleItemLayoutEnBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // unattached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantGoodsListItemCategoryTitleItemLayoutEnBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens through the explicit addView,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.restaurant_goods_list_item_category_title_item_layout_en, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantGoodsListItemCategoryTitleItemLayoutEnBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order. If both children are absent, only iv_show_tips is reported,
      // because the block is left at the first miss.
      id = R.id.iv_show_tips;
      AppCompatImageView ivShowTips = ViewBindings.findChildViewById(rootView, id);
      if (ivShowTips == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; any other root class throws
      // ClassCastException here.
      return new RestaurantGoodsListItemCategoryTitleItemLayoutEnBinding((ConstraintLayout) rootView,
          ivShowTips, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

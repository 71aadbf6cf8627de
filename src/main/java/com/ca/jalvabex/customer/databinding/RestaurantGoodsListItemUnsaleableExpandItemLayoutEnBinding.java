/*
 * Binds the expand row for unsaleable goods, which has an arrow image and an info text, to typed
 * references. The inflate overloads inflate the row's layout and hand the root to bind. bind
 * resolves the two children by id and builds the binding, or throws an exception naming the first
 * missing id. The root must be a ConstraintLayout.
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

public final class RestaurantGoodsListItemUnsaleableExpandItemLayoutEnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatTextView tvExpandInfo;

  private RestaurantGoodsListItemUnsaleableExpandItemLayoutEnBinding(
      @NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivArrow,
      @NonNull AppCompatTextView tvExpandInfo) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.tvExpandInfo = tvExpandInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantGoodsListItemUnsaleableExpandItemLayoutEnBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantGoodsListItemUnsaleableExpandItemLayoutEnBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout params. Attaching is done
    // below only when asked, and then the parent must be non-null.
    View root = inflater.inflate(R.layout.restaurant_goods_list_item_unsaleable_expand_item_layout_en, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up iv_arrow first and tv_expand_info second. If iv_arrow is absent, tv_expand_info is
   * never searched and the message names iv_arrow.
   */
  @NonNull
  public static RestaurantGoodsListItemUnsaleableExpandItemLayoutEnBinding bind(
      @NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tv_expand_info;
      AppCompatTextView tvExpandInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandInfo == null) {
        break missingId;
      }

      // Both lookups succeeded at this point. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new RestaurantGoodsListItemUnsaleableExpandItemLayoutEnBinding((ConstraintLayout) rootView,
          ivArrow, tvExpandInfo);
    }
    // Turns the id of the first missing view into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

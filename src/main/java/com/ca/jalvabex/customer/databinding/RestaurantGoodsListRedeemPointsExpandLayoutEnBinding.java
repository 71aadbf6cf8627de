/*
 * Binds the expand row of the redeem-points list, which has an arrow image and an info text, to
 * typed references. Its ids, iv_arrow and tv_expand_info, are the same as the unsaleable expand
 * row's, but it inflates its own layout. bind builds the binding only when both children exist,
 * and otherwise throws an exception naming the missing id. The root must be a ConstraintLayout.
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

public final class RestaurantGoodsListRedeemPointsExpandLayoutEnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatTextView tvExpandInfo;

  private RestaurantGoodsListRedeemPointsExpandLayoutEnBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivArrow, @NonNull AppCompatTextView tvExpandInfo) {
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
  public static RestaurantGoodsListRedeemPointsExpandLayoutEnBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller places getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantGoodsListRedeemPointsExpandLayoutEnBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Adding to it is a separate step that needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.restaurant_goods_list_redeem_points_expand_layout_en, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * iv_arrow is checked before tv_expand_info, and a missing iv_arrow ends the search with the
   * message naming it.
   */
  @NonNull
  public static RestaurantGoodsListRedeemPointsExpandLayoutEnBinding bind(@NonNull View rootView) {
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

      // Both children exist here. The cast throws ClassCastException if the inflated root is not a
      // ConstraintLayout.
      return new RestaurantGoodsListRedeemPointsExpandLayoutEnBinding((ConstraintLayout) rootView,
          ivArrow, tvExpandInfo);
    }
    // Converts the missing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dine-in discount item layout, a ConstraintLayout root holding an icon, a title
 * container and two text views. The one-argument inflate delegates to the three-argument form with
 * no parent. That form inflates detached, attaches to the parent only when asked and hands the
 * result to bind. bind finds each child by id in order and fails on the first absent one, and only
 * after that casts the root to ConstraintLayout.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class RestaurantInstoreDiscountFlowItemDineinLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvTitle;

  private RestaurantInstoreDiscountFlowItemDineinLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivIcon, @NonNull RelativeLayout rlTitle,
      @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.rlTitle = rlTitle;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantInstoreDiscountFlowItemDineinLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the layout's root are not turned into layout params,
    // so the caller must add the view and supply params itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantInstoreDiscountFlowItemDineinLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here, so the inflater only uses parent for layout params. The
    // optional addView below does the attaching and needs parent to be non-null when the flag is
    // true.
    View root = inflater.inflate(R.layout.restaurant_instore_discount_flow_item_dinein_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantInstoreDiscountFlowItemDineinLayoutBinding bind(@NonNull View rootView) {
    // Track the id being looked up so the error can name the missing view.
    int id;
    // A break from any lookup leaves id naming that view and jumps to the throw after this block.
    missingId: {
      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast runs after all four lookups, so a root of another type with every child present
      // throws ClassCastException instead of the missing-view error.
      return new RestaurantInstoreDiscountFlowItemDineinLayoutBinding((ConstraintLayout) rootView,
          ivIcon, rlTitle, tvContent, tvTitle);
    }
    // For example, a root without rl_title stops with id set to R.id.rl_title, and tv_content and
    // tv_title are not searched. The exception message then ends with id/rl_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

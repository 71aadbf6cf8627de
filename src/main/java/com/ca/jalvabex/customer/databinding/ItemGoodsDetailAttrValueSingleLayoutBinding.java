/*
 * Holds typed references to the views of the item_goods_detail_attr_value_single_layout layout,
 * whose root is a ConstraintLayout. Both inflate overloads end in bind, which looks up seven child
 * views by id in a fixed order. It builds the binding only when all seven are found. Otherwise the
 * first id that found nothing is reported by resource name in a NullPointerException. The public
 * fields are final, so they keep pointing at the same views for the life of the binding, and
 * getRoot returns the view bind was given.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.widget.StrickTextView;

public final class ItemGoodsDetailAttrValueSingleLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ImageView ivAttrSelect;

  @NonNull
  public final LinearLayout llPriceLayout;

  @NonNull
  public final StrickTextView tvGoodsAttrDashPrice;

  @NonNull
  public final TextView tvGoodsAttrName;

  @NonNull
  public final TextView tvGoodsAttrPrice;

  @NonNull
  public final TextView tvGoodsAttrRecommendName;

  /**
   * Private, so bind is the only way to get an instance, and every reference passed in has already
   * passed its null check there.
   */
  private ItemGoodsDetailAttrValueSingleLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout2, @NonNull ImageView ivAttrSelect,
      @NonNull LinearLayout llPriceLayout, @NonNull StrickTextView tvGoodsAttrDashPrice,
      @NonNull TextView tvGoodsAttrName, @NonNull TextView tvGoodsAttrPrice,
      @NonNull TextView tvGoodsAttrRecommendName) {
    this.rootView = rootView;
    this.constraintLayout2 = constraintLayout2;
    this.ivAttrSelect = ivAttrSelect;
    this.llPriceLayout = llPriceLayout;
    this.tvGoodsAttrDashPrice = tvGoodsAttrDashPrice;
    this.tvGoodsAttrName = tvGoodsAttrName;
    this.tvGoodsAttrPrice = tvGoodsAttrPrice;
    this.tvGoodsAttrRecommendName = tvGoodsAttrRecommendName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsDetailAttrValueSingleLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater builds no LayoutParams from the layout_ attributes on the
    // layout's root element.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsDetailAttrValueSingleLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build matching LayoutParams for the new
    // root. Attaching is done by hand below because inflating with attach set to true returns the
    // parent instead of the new root, and bind needs the new root.
    View root = inflater.inflate(R.layout.item_goods_detail_attr_value_single_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsDetailAttrValueSingleLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block to the throw below; only a pass in which every
    // view is found reaches the return.
    missingId: {
      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      // Lookups run in declaration order, so the error names the first missing view. For example,
      // if iv_attr_select and ll_price_layout are both absent, id still holds R.id.iv_attr_select
      // when the break fires, and the message ends in id/iv_attr_select.
      id = R.id.iv_attr_select;
      ImageView ivAttrSelect = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAttrSelect == null) {
        break missingId;
      }

      id = R.id.ll_price_layout;
      LinearLayout llPriceLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llPriceLayout == null) {
        break missingId;
      }

      id = R.id.tv_goods_attr_dash_price;
      StrickTextView tvGoodsAttrDashPrice = (StrickTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsAttrDashPrice == null) {
        break missingId;
      }

      id = R.id.tv_goods_attr_name;
      TextView tvGoodsAttrName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsAttrName == null) {
        break missingId;
      }

      id = R.id.tv_goods_attr_price;
      TextView tvGoodsAttrPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsAttrPrice == null) {
        break missingId;
      }

      id = R.id.tv_goods_attr_recommend_name;
      TextView tvGoodsAttrRecommendName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsAttrRecommendName == null) {
        break missingId;
      }

      // Throws ClassCastException if the given view is not a ConstraintLayout; this only happens
      // after all seven lookups have succeeded.
      return new ItemGoodsDetailAttrValueSingleLayoutBinding((ConstraintLayout) rootView,
          constraintLayout2, ivAttrSelect, llPriceLayout, tvGoodsAttrDashPrice, tvGoodsAttrName,
          tvGoodsAttrPrice, tvGoodsAttrRecommendName);
    }
    // getResourceName yields the package:type/entry form of the id that failed, which the message
    // then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

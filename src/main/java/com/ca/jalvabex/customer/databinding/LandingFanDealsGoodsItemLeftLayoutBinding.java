/*
 * Binds a layout with two image views and three text views that are inflated straight into a
 * container the caller supplies, rather than under a root of their own. inflate adds the layout's
 * children to that parent and then binds against the same parent, so getRoot returns the container
 * itself. bind can also be called on any view that already contains these ids. It fails on the
 * first id it cannot find.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageView;
import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class LandingFanDealsGoodsItemLeftLayoutBinding implements ViewBinding {
  /**
   * Holds the container the views were placed in, not a view inflated from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final GlideImageViewCompat ivFanDealsIcon;

  @NonNull
  public final GlideImageView ivGoods;

  @NonNull
  public final AppCompatTextView tvAppointLabel;

  @NonNull
  public final AppCompatTextView tvGoodsTag;

  @NonNull
  public final AppCompatTextView tvSingleMealTag;

  private LandingFanDealsGoodsItemLeftLayoutBinding(@NonNull View rootView,
      @NonNull GlideImageViewCompat ivFanDealsIcon, @NonNull GlideImageView ivGoods,
      @NonNull AppCompatTextView tvAppointLabel, @NonNull AppCompatTextView tvGoodsTag,
      @NonNull AppCompatTextView tvSingleMealTag) {
    this.rootView = rootView;
    this.ivFanDealsIcon = ivFanDealsIcon;
    this.ivGoods = ivGoods;
    this.tvAppointLabel = tvAppointLabel;
    this.tvGoodsTag = tvGoodsTag;
    this.tvSingleMealTag = tvSingleMealTag;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LandingFanDealsGoodsItemLeftLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front because the layout has no root of its own to return
    // without one.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this two-argument inflate attaches the inflated views to parent, so
    // they become its children and bind can find them under it.
    inflater.inflate(R.layout.landing_fan_deals_goods_item_left_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static LandingFanDealsGoodsItemLeftLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, and the first id not found under rootView is the one reported.
      id = R.id.iv_fan_deals_icon;
      GlideImageViewCompat ivFanDealsIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFanDealsIcon == null) {
        break missingId;
      }

      id = R.id.iv_goods;
      GlideImageView ivGoods = ViewBindings.findChildViewById(rootView, id);
      if (ivGoods == null) {
        break missingId;
      }

      id = R.id.tv_appoint_label;
      AppCompatTextView tvAppointLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAppointLabel == null) {
        break missingId;
      }

      id = R.id.tv_goods_tag;
      AppCompatTextView tvGoodsTag = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsTag == null) {
        break missingId;
      }

      id = R.id.tv_single_meal_tag;
      AppCompatTextView tvSingleMealTag = ViewBindings.findChildViewById(rootView, id);
      if (tvSingleMealTag == null) {
        break missingId;
      }

      return new LandingFanDealsGoodsItemLeftLayoutBinding(rootView, ivFanDealsIcon, ivGoods,
          tvAppointLabel, tvGoodsTag, tvSingleMealTag);
    }
    // Reached only through a break, with id holding the failed lookup. For example, if only
    // tv_goods_tag is absent, id is R.id.tv_goods_tag and its resource name goes into the message.
    String missingId;
    missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

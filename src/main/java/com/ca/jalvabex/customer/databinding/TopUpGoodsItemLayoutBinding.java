/*
 * Inflates or wraps the top-up goods item layout and keeps typed references to its seven named
 * children next to the ConstraintLayout root. Both inflate overloads finish in bind, which looks
 * each child up by id in a fixed order. The first lookup that fails ends the search with a
 * NullPointerException naming that id. Callers then read the public final fields; the binding
 * holds no other state, and the order of calls needs no care once bind has returned.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.p_restaurant.detail.widget.RestaurantGoodsListTagsView;
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.widgets.AddGoodsView;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class TopUpGoodsItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clGoodInfo;

  @NonNull
  public final RestaurantGoodsListTagsView goodsTagsLayout;

  @NonNull
  public final AddGoodsView topUpGoodAddLayout;

  @NonNull
  public final AppCompatTextView topUpGoodName;

  @NonNull
  public final GlideImageViewCompat topUpGoodPhoto;

  @NonNull
  public final AppCompatTextView topUpGoodPrice;

  @NonNull
  public final ImageView topUpGoodRightArrow;

  private TopUpGoodsItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clGoodInfo, @NonNull RestaurantGoodsListTagsView goodsTagsLayout,
      @NonNull AddGoodsView topUpGoodAddLayout, @NonNull AppCompatTextView topUpGoodName,
      @NonNull GlideImageViewCompat topUpGoodPhoto, @NonNull AppCompatTextView topUpGoodPrice,
      @NonNull ImageView topUpGoodRightArrow) {
    this.rootView = rootView;
    this.clGoodInfo = clGoodInfo;
    this.goodsTagsLayout = goodsTagsLayout;
    this.topUpGoodAddLayout = topUpGoodAddLayout;
    this.topUpGoodName = topUpGoodName;
    this.topUpGoodPhoto = topUpGoodPhoto;
    this.topUpGoodPrice = topUpGoodPrice;
    this.topUpGoodRightArrow = topUpGoodRightArrow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopUpGoodsItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a parent and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopUpGoodsItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false lets the inflater build the root's layout params
    // from parent while still returning the layout root itself, which bind needs; attaching then
    // happens by hand, so attachToParent true with a null parent throws on addView.
    View root = inflater.inflate(R.layout.top_up_goods_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopUpGoodsItemLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the return and falling
    // through to the shared error path below.
    missingId: {
      id = R.id.cl_good_info;
      // The lookup searches beneath rootView, so a child with this id that has a different view
      // class would fail at the assignment cast rather than return null.
      ConstraintLayout clGoodInfo = ViewBindings.findChildViewById(rootView, id);
      if (clGoodInfo == null) {
        break missingId;
      }

      id = R.id.goods_tags_layout;
      RestaurantGoodsListTagsView goodsTagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (goodsTagsLayout == null) {
        break missingId;
      }

      id = R.id.top_up_good_add_layout;
      AddGoodsView topUpGoodAddLayout = ViewBindings.findChildViewById(rootView, id);
      if (topUpGoodAddLayout == null) {
        break missingId;
      }

      id = R.id.top_up_good_name;
      AppCompatTextView topUpGoodName = ViewBindings.findChildViewById(rootView, id);
      if (topUpGoodName == null) {
        break missingId;
      }

      id = R.id.top_up_good_photo;
      GlideImageViewCompat topUpGoodPhoto = ViewBindings.findChildViewById(rootView, id);
      if (topUpGoodPhoto == null) {
        break missingId;
      }

      id = R.id.top_up_good_price;
      AppCompatTextView topUpGoodPrice = ViewBindings.findChildViewById(rootView, id);
      if (topUpGoodPrice == null) {
        break missingId;
      }

      id = R.id.top_up_good_right_arrow;
      ImageView topUpGoodRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (topUpGoodRightArrow == null) {
        break missingId;
      }

      // The root cast runs only after all seven lookups succeed, so a layout whose root is not a
      // ConstraintLayout fails here with ClassCastException.
      return new TopUpGoodsItemLayoutBinding((ConstraintLayout) rootView, clGoodInfo,
          goodsTagsLayout, topUpGoodAddLayout, topUpGoodName, topUpGoodPhoto, topUpGoodPrice,
          topUpGoodRightArrow);
    }
    // getResourceName turns the int id into its readable resource name so the message says which
    // view is absent, for example one ending in id/top_up_good_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

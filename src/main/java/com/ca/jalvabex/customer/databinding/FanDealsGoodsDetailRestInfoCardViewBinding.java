/*
 * Binds the views of a restaurant info card whose layout is inflated straight into a caller's
 * parent, so the parent itself becomes the binding's root. inflate adds the layout's children to
 * the parent and then hands the parent to bind. bind looks up six required children by id in a
 * fixed order and keeps them in public final fields. If any child is absent, bind stops at the
 * first gap and throws a NullPointerException naming that id, so a partly filled binding is never
 * returned.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.bubble.BubbleLayout;
import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class FanDealsGoodsDetailRestInfoCardViewBinding implements ViewBinding {
  /**
   * This is the view passed to bind; after inflate it is the caller's parent, not a newly created
   * view, so getRoot returns the caller's own container.
   */
  private final View rootView;

  public final GlideImageViewCompat ivRest;

  public final BubbleLayout restaurantBubbleLayout;

  public final AppCompatTextView tvBugDesc;

  public final AppCompatTextView tvMore;

  public final AppCompatTextView tvRestName;

  public final AppCompatTextView tvStoreLabel;

  private FanDealsGoodsDetailRestInfoCardViewBinding(View rootView,
      GlideImageViewCompat ivRest, BubbleLayout restaurantBubbleLayout,
      AppCompatTextView tvBugDesc, AppCompatTextView tvMore,
      AppCompatTextView tvRestName, AppCompatTextView tvStoreLabel) {
    this.rootView = rootView;
    this.ivRest = ivRest;
    this.restaurantBubbleLayout = restaurantBubbleLayout;
    this.tvBugDesc = tvBugDesc;
    this.tvMore = tvMore;
    this.tvRestName = tvRestName;
    this.tvStoreLabel = tvStoreLabel;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * The parent is mandatory because the layout has no root of its own to return; a null parent
   * throws before anything is inflated.
   */
  public static FanDealsGoodsDetailRestInfoCardViewBinding inflate(
      LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new children to parent, so they are already in the
    // hierarchy when bind searches it.
    inflater.inflate(R.layout.fan_deals_goods_detail_rest_info_card_view, parent);
    return FanDealsGoodsDetailRestInfoCardViewBinding.bind(parent);
  }

  public static FanDealsGoodsDetailRestInfoCardViewBinding bind(View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // Each step sets id before its lookup, so a break leaves id on the view that failed; for
    // example, if tv_more is missing, the first three lookups succeed and the message names
    // tv_more.
    missingId: {
      id = R.id.iv_rest;
      GlideImageViewCompat ivRest = ViewBindings.findChildViewById(rootView, id);
      if (ivRest == null) {
        break missingId;
      }

      id = R.id.restaurant_bubble_layout;
      BubbleLayout restaurantBubbleLayout = ViewBindings.findChildViewById(rootView, id);
      if (restaurantBubbleLayout == null) {
        break missingId;
      }

      id = R.id.tv_bug_desc;
      AppCompatTextView tvBugDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBugDesc == null) {
        break missingId;
      }

      id = R.id.tv_more;
      AppCompatTextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_rest_name;
      AppCompatTextView tvRestName = ViewBindings.findChildViewById(rootView, id);
      if (tvRestName == null) {
        break missingId;
      }

      id = R.id.tv_store_label;
      AppCompatTextView tvStoreLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreLabel == null) {
        break missingId;
      }

      return new FanDealsGoodsDetailRestInfoCardViewBinding(rootView, ivRest,
          restaurantBubbleLayout, tvBugDesc, tvMore, tvRestName, tvStoreLabel);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the title bar views of restaurant_detail_title_bar_view_layout into a parent the caller
 * supplies, rather than to a root the layout creates. The only inflate overload adds the layout's
 * content to that parent and then binds the parent itself. As a result, getRoot returns the
 * caller's view group and every lookup searches under it. bind finds nine required children in a
 * fixed order and throws on the first absent one, naming it. Two fields use app-specific widget
 * classes, GlideImageView and MarketingShareRedPacketIcon.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageView;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.p_restaurant.marketing.widget.MarketingShareRedPacketIcon;

public final class RestaurantDetailTitleBarViewLayoutBinding implements ViewBinding {
  /**
   * Typed as a plain View because it is whatever parent was passed to inflate, or whatever view
   * was passed to bind, not a layout-owned root; no cast is made.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCollect;

  /**
   * Must be a GlideImageView in the layout, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final GlideImageView ivCollectRedPacket;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final MarketingShareRedPacketIcon ivShareRedPacket;

  @NonNull
  public final LinearLayout llSearchParentLayout;

  @NonNull
  public final RelativeLayout rlSearchClickLayout;

  @NonNull
  public final TextView tvSearchInput;

  private RestaurantDetailTitleBarViewLayoutBinding(@NonNull View rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivCollect,
      @NonNull GlideImageView ivCollectRedPacket, @NonNull ImageView ivSearch,
      @NonNull ImageView ivShare, @NonNull MarketingShareRedPacketIcon ivShareRedPacket,
      @NonNull LinearLayout llSearchParentLayout, @NonNull RelativeLayout rlSearchClickLayout,
      @NonNull TextView tvSearchInput) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivCollect = ivCollect;
    this.ivCollectRedPacket = ivCollectRedPacket;
    this.ivSearch = ivSearch;
    this.ivShare = ivShare;
    this.ivShareRedPacket = ivShareRedPacket;
    this.llSearchParentLayout = llSearchParentLayout;
    this.rlSearchClickLayout = rlSearchClickLayout;
    this.tvSearchInput = tvSearchInput;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantDetailTitleBarViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check is needed because the @NonNull annotation is not enforced at run time. A
    // null parent therefore fails here with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because parent is non-null, the two-argument inflate attaches the inflated content to
    // parent. Its return value is parent, not a new root, so it is not kept.
    inflater.inflate(R.layout.restaurant_detail_title_bar_view_layout, parent);
    // Binds parent rather than a new root, so the lookups search everything under parent,
    // including any children it held before this call.
    return bind(parent);
  }

  @NonNull
  public static RestaurantDetailTitleBarViewLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; on a break it names the missing view in the message.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_collect_red_packet;
      GlideImageView ivCollectRedPacket = ViewBindings.findChildViewById(rootView, id);
      if (ivCollectRedPacket == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_share_red_packet;
      MarketingShareRedPacketIcon ivShareRedPacket = ViewBindings.findChildViewById(rootView, id);
      if (ivShareRedPacket == null) {
        break missingId;
      }

      id = R.id.ll_search_parent_layout;
      LinearLayout llSearchParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (llSearchParentLayout == null) {
        break missingId;
      }

      id = R.id.rl_search_click_layout;
      RelativeLayout rlSearchClickLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchClickLayout == null) {
        break missingId;
      }

      id = R.id.tv_search_input;
      TextView tvSearchInput = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchInput == null) {
        break missingId;
      }

      // rootView is passed on uncast, so any View type is accepted as the root here, unlike
      // bindings that cast to their layout's root class.
      return new RestaurantDetailTitleBarViewLayoutBinding(rootView, ivBack, ivCollect,
          ivCollectRedPacket, ivSearch, ivShare, ivShareRedPacket, llSearchParentLayout,
          rlSearchClickLayout, tvSearchInput);
    }
    // For example, if only tv_search_input is absent, eight lookups succeed and the message names
    // tv_search_input by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

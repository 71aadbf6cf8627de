/*
 * Binds a layout with a ConstraintLayout root holding nine child views of image, text, layout and
 * custom widget types. The inflate overloads inflate the resource, attach it to parent only on
 * request, and pass the root to bind. bind looks up all nine child ids in a fixed order and builds
 * the binding only when every one is found. Otherwise it throws, naming the first missing id.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.market.classify.view.widgets.MarketShippingTypeView;
import com.ca.jalvabex.customer.app.p_restaurant.marketing.widget.MarketingShareRedPacketIcon;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class LayoutMarketSearchViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MarketingShareRedPacketIcon ivShareRedPacket;

  @NonNull
  public final LinearLayout llSearchParentLayout;

  @NonNull
  public final AppCompatImageView marketSearchBack;

  @NonNull
  public final AppCompatImageView marketSearchCollect;

  @NonNull
  public final AppCompatImageView marketSearchFind;

  @NonNull
  public final AppCompatImageView marketSearchShare;

  @NonNull
  public final MarketShippingTypeView marketShippingTypeTab;

  @NonNull
  public final RelativeLayout rlSearchClickLayout;

  @NonNull
  public final AppCompatTextView tvSearchInput;

  /**
   * Private: instances come only from bind, which guarantees that every argument is non-null.
   */
  private LayoutMarketSearchViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MarketingShareRedPacketIcon ivShareRedPacket,
      @NonNull LinearLayout llSearchParentLayout, @NonNull AppCompatImageView marketSearchBack,
      @NonNull AppCompatImageView marketSearchCollect,
      @NonNull AppCompatImageView marketSearchFind, @NonNull AppCompatImageView marketSearchShare,
      @NonNull MarketShippingTypeView marketShippingTypeTab,
      @NonNull RelativeLayout rlSearchClickLayout, @NonNull AppCompatTextView tvSearchInput) {
    this.rootView = rootView;
    this.ivShareRedPacket = ivShareRedPacket;
    this.llSearchParentLayout = llSearchParentLayout;
    this.marketSearchBack = marketSearchBack;
    this.marketSearchCollect = marketSearchCollect;
    this.marketSearchFind = marketSearchFind;
    this.marketSearchShare = marketSearchShare;
    this.marketShippingTypeTab = marketShippingTypeTab;
    this.rlSearchClickLayout = rlSearchClickLayout;
    this.tvSearchInput = tvSearchInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMarketSearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMarketSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can compute layout parameters, since attach is false
    // here. attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_market_search_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMarketSearchViewBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the one that was not found.
    int id;
    // Each lookup overwrites id before searching, so when a check breaks out, id names exactly the
    // view that failed. Example: if the first eight views are found but tv_search_input is not,
    // the break leaves id as R.id.tv_search_input. The message then becomes the fixed prefix
    // followed by that id's full resource name.
    missingId: {
      id = R.id.iv_share_red_packet;
      // findChildViewById is generic, so assigning to a typed local casts the found view. A view
      // of another type with this id fails here with ClassCastException rather than reaching the
      // missing-view path.
      MarketingShareRedPacketIcon ivShareRedPacket = ViewBindings.findChildViewById(rootView, id);
      if (ivShareRedPacket == null) {
        break missingId;
      }

      id = R.id.ll_search_parent_layout;
      LinearLayout llSearchParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (llSearchParentLayout == null) {
        break missingId;
      }

      id = R.id.market_search_back;
      AppCompatImageView marketSearchBack = ViewBindings.findChildViewById(rootView, id);
      if (marketSearchBack == null) {
        break missingId;
      }

      id = R.id.market_search_collect;
      AppCompatImageView marketSearchCollect = ViewBindings.findChildViewById(rootView, id);
      if (marketSearchCollect == null) {
        break missingId;
      }

      id = R.id.market_search_find;
      AppCompatImageView marketSearchFind = ViewBindings.findChildViewById(rootView, id);
      if (marketSearchFind == null) {
        break missingId;
      }

      id = R.id.market_search_share;
      AppCompatImageView marketSearchShare = ViewBindings.findChildViewById(rootView, id);
      if (marketSearchShare == null) {
        break missingId;
      }

      // LayoutMarketHomeSearchViewBinding binds its search_container through this method, so the
      // same nine ids must exist under that child too.
      id = R.id.market_shipping_type_tab;
      MarketShippingTypeView marketShippingTypeTab = ViewBindings.findChildViewById(rootView, id);
      if (marketShippingTypeTab == null) {
        break missingId;
      }

      id = R.id.rl_search_click_layout;
      RelativeLayout rlSearchClickLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchClickLayout == null) {
        break missingId;
      }

      id = R.id.tv_search_input;
      AppCompatTextView tvSearchInput = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchInput == null) {
        break missingId;
      }

      // The root cast comes last, after all nine lookups. A root that is not a ConstraintLayout
      // fails here with ClassCastException.
      return new LayoutMarketSearchViewBinding((ConstraintLayout) rootView, ivShareRedPacket,
          llSearchParentLayout, marketSearchBack, marketSearchCollect, marketSearchFind,
          marketSearchShare, marketShippingTypeTab, rlSearchClickLayout, tvSearchInput);
    }
    // Only reached through a break, since every successful path returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

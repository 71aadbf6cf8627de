/*
 * Binds the title bar in restaurant_detail_title_bar_layout, rooted in a ConstraintLayout, to
 * typed fields for its back, collect, share and search views and its MarketingShareRedPacketIcon
 * widget. Callers either inflate the layout through one of the two inflate overloads or pass an
 * existing tree to bind. Both paths end in bind, which finds eight children in a fixed order and
 * throws on the first one missing. Every field is final and non-null once construction succeeds.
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
import com.ca.jalvabex.customer.app.p_restaurant.marketing.widget.MarketingShareRedPacketIcon;

public final class RestaurantDetailTitleBarLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ImageView collectIcon;

  /**
   * Declared as the app's MarketingShareRedPacketIcon, so the layout must use that class or a
   * subclass under iv_share_red_packet; otherwise the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final MarketingShareRedPacketIcon ivShareRedPacket;

  @NonNull
  public final TextView searchHintText;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final LinearLayout searchParentLayout;

  @NonNull
  public final ImageView shareIcon;

  private RestaurantDetailTitleBarLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backIv, @NonNull ImageView collectIcon,
      @NonNull MarketingShareRedPacketIcon ivShareRedPacket, @NonNull TextView searchHintText,
      @NonNull ImageView searchIcon, @NonNull LinearLayout searchLayout,
      @NonNull LinearLayout searchParentLayout, @NonNull ImageView shareIcon) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.collectIcon = collectIcon;
    this.ivShareRedPacket = ivShareRedPacket;
    this.searchHintText = searchHintText;
    this.searchIcon = searchIcon;
    this.searchLayout = searchLayout;
    this.searchParentLayout = searchParentLayout;
    this.shareIcon = shareIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantDetailTitleBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root stays detached, and its XML layout params have
    // nothing to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantDetailTitleBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root rather than parent;
    // adding it by hand keeps that root available to bind.
    View root = inflater.inflate(R.layout.restaurant_detail_title_bar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantDetailTitleBarLayoutBinding bind(@NonNull View rootView) {
    // Set to each required id before its lookup, so a break leaves it on the id that failed.
    int id;
    missingId: {
      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.collect_icon;
      ImageView collectIcon = ViewBindings.findChildViewById(rootView, id);
      if (collectIcon == null) {
        break missingId;
      }

      id = R.id.iv_share_red_packet;
      MarketingShareRedPacketIcon ivShareRedPacket = ViewBindings.findChildViewById(rootView, id);
      if (ivShareRedPacket == null) {
        break missingId;
      }

      // For example, if every view through iv_share_red_packet exists but search_hint_text does
      // not, bind stops here, skips the four later lookups and reports search_hint_text.
      id = R.id.search_hint_text;
      TextView searchHintText = ViewBindings.findChildViewById(rootView, id);
      if (searchHintText == null) {
        break missingId;
      }

      id = R.id.search_icon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.search_layout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.search_parent_layout;
      LinearLayout searchParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchParentLayout == null) {
        break missingId;
      }

      id = R.id.share_icon;
      ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root class throws here
      // after all eight lookups have succeeded.
      return new RestaurantDetailTitleBarLayoutBinding((ConstraintLayout) rootView, backIv,
          collectIcon, ivShareRedPacket, searchHintText, searchIcon, searchLayout,
          searchParentLayout, shareIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

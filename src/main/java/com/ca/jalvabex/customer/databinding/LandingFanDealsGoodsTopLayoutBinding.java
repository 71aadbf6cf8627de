/*
 * Collects the back, logo, share, red-packet share and title/subtitle views of a layout that
 * inflate places directly into a container supplied by the caller. inflate attaches the views to
 * parent and then binds against parent, so the caller's container becomes the binding root. bind
 * looks up each child by ID in a fixed order. It stops at the first one that is absent and throws
 * with that view's resource name, so a binding is only returned when all five views exist.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.p_restaurant.marketing.widget.MarketingShareRedPacketIcon;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class LandingFanDealsGoodsTopLayoutBinding implements ViewBinding {
  /**
   * This is the container passed to inflate or bind, not a view created by this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final MarketingShareRedPacketIcon ivShareRedPacket;

  @NonNull
  public final AppCompatTextView tvTitleSubTitle;

  private LandingFanDealsGoodsTopLayoutBinding(@NonNull View rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivLogo, @NonNull ImageView ivShare,
      @NonNull MarketingShareRedPacketIcon ivShareRedPacket,
      @NonNull AppCompatTextView tvTitleSubTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivLogo = ivLogo;
    this.ivShare = ivShare;
    this.ivShareRedPacket = ivShareRedPacket;
    this.tvTitleSubTitle = tvTitleSubTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LandingFanDealsGoodsTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the new views become children of parent and
    // the return value is not needed; bind(parent) then finds them there.
    inflater.inflate(R.layout.landing_fan_deals_goods_top_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static LandingFanDealsGoodsTopLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID currently being looked up, so a break leaves the first missing one
    // for the message below. Example: if iv_back and iv_logo exist but iv_share does not, id
    // equals R.id.iv_share when the block exits and the later lookups never run.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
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

      id = R.id.tv_title_sub_title;
      AppCompatTextView tvTitleSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSubTitle == null) {
        break missingId;
      }

      return new LandingFanDealsGoodsTopLayoutBinding(rootView, ivBack, ivLogo, ivShare,
          ivShareRedPacket, tvTitleSubTitle);
    }
    // getResourceName gives the package:type/entry form, so the message ends in something like
    // id/iv_share and points at the exact view that is missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

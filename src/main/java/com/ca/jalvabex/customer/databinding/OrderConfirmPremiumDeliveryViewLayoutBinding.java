/*
 * Binds the eight views of the premium-delivery option row, including the check box, icon, titles,
 * description and the current and struck-through prices. Unlike a binding with a detached root,
 * its only inflate overload inflates the layout straight into a required parent and then binds
 * that parent. As a result, getRoot returns the caller's container rather than a new view. bind
 * looks up each child in a fixed order and throws naming the first id it cannot find. rootView is
 * kept as a plain View, so bind works on any container type without a cast.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;
import com.jalvabex.ca.common.widgets.textview.AppCompatStrikeTextView;

public final class OrderConfirmPremiumDeliveryViewLayoutBinding implements ViewBinding {
  /**
   * After inflate this is the parent that was passed in, not a newly created view; callers should
   * not add it to another container.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView premiumDeliveryCheckBox;

  /**
   * Typed as the project's strike-through text view, so the layout must declare
   * premium_delivery_dash_price_tv with that class.
   */
  @NonNull
  public final AppCompatStrikeTextView premiumDeliveryDashPriceTv;

  @NonNull
  public final AppCompatTextView premiumDeliveryDescTv;

  @NonNull
  public final AppCompatImageView premiumDeliveryIcon;

  /**
   * Container around the price texts, exposed separately so callers can act on the price group as
   * a whole.
   */
  @NonNull
  public final LinearLayout premiumDeliveryPriceLayout;

  @NonNull
  public final AppCompatTextView premiumDeliveryPriceTv;

  @NonNull
  public final AppCompatTextView premiumDeliverySubTitleTv;

  @NonNull
  public final AppCompatTextView premiumDeliveryTitleTv;

  private OrderConfirmPremiumDeliveryViewLayoutBinding(@NonNull View rootView,
      @NonNull AppCompatImageView premiumDeliveryCheckBox,
      @NonNull AppCompatStrikeTextView premiumDeliveryDashPriceTv,
      @NonNull AppCompatTextView premiumDeliveryDescTv,
      @NonNull AppCompatImageView premiumDeliveryIcon,
      @NonNull LinearLayout premiumDeliveryPriceLayout,
      @NonNull AppCompatTextView premiumDeliveryPriceTv,
      @NonNull AppCompatTextView premiumDeliverySubTitleTv,
      @NonNull AppCompatTextView premiumDeliveryTitleTv) {
    this.rootView = rootView;
    this.premiumDeliveryCheckBox = premiumDeliveryCheckBox;
    this.premiumDeliveryDashPriceTv = premiumDeliveryDashPriceTv;
    this.premiumDeliveryDescTv = premiumDeliveryDescTv;
    this.premiumDeliveryIcon = premiumDeliveryIcon;
    this.premiumDeliveryPriceLayout = premiumDeliveryPriceLayout;
    this.premiumDeliveryPriceTv = premiumDeliveryPriceTv;
    this.premiumDeliverySubTitleTv = premiumDeliverySubTitleTv;
    this.premiumDeliveryTitleTv = premiumDeliveryTitleTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent, because the layout is always inflated into an existing
   * container.
   */
  @NonNull
  public static OrderConfirmPremiumDeliveryViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The annotation does not block null at runtime, so this check fails fast with the message
    // "parent" before the inflater is touched.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to the non-null parent and returns
    // the parent, which is ignored. The children are then found by searching the parent.
    inflater.inflate(R.layout.order_confirm_premium_delivery_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static OrderConfirmPremiumDeliveryViewLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in list order from premium_delivery_check_box to premium_delivery_title_tv. The
    // first null breaks here with id holding its id, and the later views are not searched.
    missingId: {
      id = R.id.premium_delivery_check_box;
      AppCompatImageView premiumDeliveryCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (premiumDeliveryCheckBox == null) {
        break missingId;
      }

      id = R.id.premium_delivery_dash_price_tv;
      AppCompatStrikeTextView premiumDeliveryDashPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (premiumDeliveryDashPriceTv == null) {
        break missingId;
      }

      id = R.id.premium_delivery_desc_tv;
      AppCompatTextView premiumDeliveryDescTv = ViewBindings.findChildViewById(rootView, id);
      if (premiumDeliveryDescTv == null) {
        break missingId;
      }

      id = R.id.premium_delivery_icon;
      AppCompatImageView premiumDeliveryIcon = ViewBindings.findChildViewById(rootView, id);
      if (premiumDeliveryIcon == null) {
        break missingId;
      }

      id = R.id.premium_delivery_price_layout;
      LinearLayout premiumDeliveryPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (premiumDeliveryPriceLayout == null) {
        break missingId;
      }

      id = R.id.premium_delivery_price_tv;
      AppCompatTextView premiumDeliveryPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (premiumDeliveryPriceTv == null) {
        break missingId;
      }

      id = R.id.premium_delivery_sub_title_tv;
      AppCompatTextView premiumDeliverySubTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (premiumDeliverySubTitleTv == null) {
        break missingId;
      }

      id = R.id.premium_delivery_title_tv;
      AppCompatTextView premiumDeliveryTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (premiumDeliveryTitleTv == null) {
        break missingId;
      }

      // rootView is stored uncast, so unlike the other bindings no root-type check can fail at
      // this step.
      return new OrderConfirmPremiumDeliveryViewLayoutBinding(rootView, premiumDeliveryCheckBox,
          premiumDeliveryDashPriceTv, premiumDeliveryDescTv, premiumDeliveryIcon,
          premiumDeliveryPriceLayout, premiumDeliveryPriceTv, premiumDeliverySubTitleTv,
          premiumDeliveryTitleTv);
    }
    // The numeric id is resolved to its package:type/entry name so that the exception names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

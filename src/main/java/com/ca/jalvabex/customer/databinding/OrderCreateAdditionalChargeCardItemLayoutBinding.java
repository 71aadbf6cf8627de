/*
 * Binds a card item layout rooted in a LinearLayoutCompat to five views: amount and title text
 * views, an AppCompatStrikeTextView, a GlideImageViewCompat right icon and a plain image icon. The
 * inflate overloads build the layout and pass its root to bind. bind finds each id in turn, casts
 * the root and calls the private constructor. The first id that is missing stops the search and is
 * reported in a NullPointerException.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;
import com.jalvabex.ca.common.widgets.textview.AppCompatStrikeTextView;

public final class OrderCreateAdditionalChargeCardItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView additionalChargeAmountTv;

  @NonNull
  public final AppCompatStrikeTextView additionalChargeDashPriceTv;

  @NonNull
  public final GlideImageViewCompat additionalChargeRightIcon;

  @NonNull
  public final AppCompatTextView additionalChargeTitleTv;

  @NonNull
  public final AppCompatImageView icon;

  private OrderCreateAdditionalChargeCardItemLayoutBinding(
      @NonNull LinearLayoutCompat rootView, @NonNull AppCompatTextView additionalChargeAmountTv,
      @NonNull AppCompatStrikeTextView additionalChargeDashPriceTv,
      @NonNull GlideImageViewCompat additionalChargeRightIcon,
      @NonNull AppCompatTextView additionalChargeTitleTv, @NonNull AppCompatImageView icon) {
    this.rootView = rootView;
    this.additionalChargeAmountTv = additionalChargeAmountTv;
    this.additionalChargeDashPriceTv = additionalChargeDashPriceTv;
    this.additionalChargeRightIcon = additionalChargeRightIcon;
    this.additionalChargeTitleTv = additionalChargeTitleTv;
    this.icon = icon;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCreateAdditionalChargeCardItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller places getRoot() into a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderCreateAdditionalChargeCardItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params and the returned view is the
    // layout's own root, which is then bound.
    View root = inflater.inflate(R.layout.order_create_additional_charge_card_item_layout, parent,
        false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderCreateAdditionalChargeCardItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any break leaves this block with id naming the first view not found, and skips the return
    // below.
    missingId: {
      id = R.id.additional_charge_amount_tv;
      // findChildViewById has a generic return type, so this assignment inserts a cast. A view
      // with this id but a different class throws ClassCastException here instead of reaching the
      // missing-id path.
      AppCompatTextView additionalChargeAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (additionalChargeAmountTv == null) {
        break missingId;
      }

      id = R.id.additional_charge_dash_price_tv;
      AppCompatStrikeTextView additionalChargeDashPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (additionalChargeDashPriceTv == null) {
        break missingId;
      }

      id = R.id.additional_charge_right_icon;
      GlideImageViewCompat additionalChargeRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (additionalChargeRightIcon == null) {
        break missingId;
      }

      id = R.id.additional_charge_title_tv;
      AppCompatTextView additionalChargeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (additionalChargeTitleTv == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // All five views were found. The cast of rootView happens only now, after every lookup.
      return new OrderCreateAdditionalChargeCardItemLayoutBinding((LinearLayoutCompat) rootView,
          additionalChargeAmountTv, additionalChargeDashPriceTv, additionalChargeRightIcon,
          additionalChargeTitleTv, icon);
    }
    // Maps the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

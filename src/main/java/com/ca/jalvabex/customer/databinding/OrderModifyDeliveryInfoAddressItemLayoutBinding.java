/*
 * Binds the order_modify_delivery_info_address_item_layout layout, a ConstraintLayout root holding
 * several AppCompatTextView fields for shipping name and phone, street, address format, tag, delay
 * title and error text, plus two images, a RelativeLayout, an error LinearLayoutCompat and a shade
 * view. inflate inflates the layout detached and hands the root to bind, which resolves eleven
 * child ids in a fixed order and also exposes the root itself as itemLayout. Construction happens
 * only after every lookup succeeds, so all public fields are non-null. A missing id ends bind with
 * a NullPointerException naming that id.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class OrderModifyDeliveryInfoAddressItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat addressErrorLayout;

  @NonNull
  public final AppCompatTextView delayedDeliveryTitle;

  /**
   * Same object as rootView: bind assigns the root here instead of looking it up, so getRoot() and
   * itemLayout refer to one view.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final ImageView ivEditAddress;

  @NonNull
  public final ImageView locationTv;

  @NonNull
  public final RelativeLayout rlForOthers;

  @NonNull
  public final View shadeView;

  @NonNull
  public final AppCompatTextView tvAddressError;

  @NonNull
  public final AppCompatTextView tvAddressTag;

  @NonNull
  public final AppCompatTextView tvShippingAddressFormat;

  @NonNull
  public final AppCompatTextView tvShippingAddressStreet;

  @NonNull
  public final AppCompatTextView tvShippingNamePhone;

  /**
   * Receives rootView and itemLayout as the same ConstraintLayout reference; bind is the only
   * caller.
   */
  private OrderModifyDeliveryInfoAddressItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat addressErrorLayout,
      @NonNull AppCompatTextView delayedDeliveryTitle, @NonNull ConstraintLayout itemLayout,
      @NonNull ImageView ivEditAddress, @NonNull ImageView locationTv,
      @NonNull RelativeLayout rlForOthers, @NonNull View shadeView,
      @NonNull AppCompatTextView tvAddressError, @NonNull AppCompatTextView tvAddressTag,
      @NonNull AppCompatTextView tvShippingAddressFormat,
      @NonNull AppCompatTextView tvShippingAddressStreet,
      @NonNull AppCompatTextView tvShippingNamePhone) {
    this.rootView = rootView;
    this.addressErrorLayout = addressErrorLayout;
    this.delayedDeliveryTitle = delayedDeliveryTitle;
    this.itemLayout = itemLayout;
    this.ivEditAddress = ivEditAddress;
    this.locationTv = locationTv;
    this.rlForOthers = rlForOthers;
    this.shadeView = shadeView;
    this.tvAddressError = tvAddressError;
    this.tvAddressTag = tvAddressTag;
    this.tvShippingAddressFormat = tvShippingAddressFormat;
    this.tvShippingAddressStreet = tvShippingAddressStreet;
    this.tvShippingNamePhone = tvShippingNamePhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderModifyDeliveryInfoAddressItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderModifyDeliveryInfoAddressItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflate so the returned view is the item's own root, which bind then treats as
    // itemLayout; parent only contributes layout params.
    View root = inflater.inflate(R.layout.order_modify_delivery_info_address_item_layout, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderModifyDeliveryInfoAddressItemLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // id tracks the lookup in progress; for example, if shade_view is absent, the five lookups
    // before it have passed, the message names shade_view, and the later lookups never run.
    missingId: {
      id = R.id.address_error_layout;
      LinearLayoutCompat addressErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressErrorLayout == null) {
        break missingId;
      }

      id = R.id.delayedDeliveryTitle;
      AppCompatTextView delayedDeliveryTitle = ViewBindings.findChildViewById(rootView, id);
      if (delayedDeliveryTitle == null) {
        break missingId;
      }

      // The root is the item layout, so it is cast instead of searched for and id is left
      // unchanged; a root that is not a ConstraintLayout throws ClassCastException here, before
      // iv_edit_address is checked.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      id = R.id.iv_edit_address;
      ImageView ivEditAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivEditAddress == null) {
        break missingId;
      }

      id = R.id.location_tv;
      ImageView locationTv = ViewBindings.findChildViewById(rootView, id);
      if (locationTv == null) {
        break missingId;
      }

      id = R.id.rl_for_others;
      RelativeLayout rlForOthers = ViewBindings.findChildViewById(rootView, id);
      if (rlForOthers == null) {
        break missingId;
      }

      id = R.id.shade_view;
      View shadeView = ViewBindings.findChildViewById(rootView, id);
      if (shadeView == null) {
        break missingId;
      }

      id = R.id.tv_address_error;
      AppCompatTextView tvAddressError = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressError == null) {
        break missingId;
      }

      id = R.id.tv_address_tag;
      AppCompatTextView tvAddressTag = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressTag == null) {
        break missingId;
      }

      id = R.id.tv_shipping_address_format;
      AppCompatTextView tvShippingAddressFormat = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingAddressFormat == null) {
        break missingId;
      }

      id = R.id.tv_shipping_address_street;
      AppCompatTextView tvShippingAddressStreet = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingAddressStreet == null) {
        break missingId;
      }

      id = R.id.tv_shipping_name_phone;
      AppCompatTextView tvShippingNamePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingNamePhone == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter, yielding the same reference as
      // itemLayout.
      return new OrderModifyDeliveryInfoAddressItemLayoutBinding((ConstraintLayout) rootView,
          addressErrorLayout, delayedDeliveryTitle, itemLayout, ivEditAddress, locationTv,
          rlForOthers, shadeView, tvAddressError, tvAddressTag, tvShippingAddressFormat,
          tvShippingAddressStreet, tvShippingNamePhone);
    }
    // Resolves the id of the failed lookup to its resource name so the message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

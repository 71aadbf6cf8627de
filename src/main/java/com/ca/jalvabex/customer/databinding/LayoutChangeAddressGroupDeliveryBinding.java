/*
 * Binds the change address group delivery layout, a RelativeLayout root whose children are images,
 * text views, a LinearLayout, plain views and a nested RelativeLayout. Both inflate overloads
 * inflate the resource and pass its root to bind, which resolves eight children by id in a fixed
 * order and stores them in final fields. Its ids match those of
 * LayoutChooseAddressSharedDeliveryBinding plus iv_share_group, so a tree bound by that class
 * binds here only if it also contains that image. Any missing child aborts the whole binding with
 * a NullPointerException naming the first absent id, so callers never see a partially filled
 * object.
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
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class LayoutChangeAddressGroupDeliveryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLeftBackWhiteTopSearch;

  @NonNull
  public final ImageView ivShareGroup;

  @NonNull
  public final LinearLayout llChooseAdressSharedDelivery;

  @NonNull
  public final TextView tvAddressSharedDeliver;

  @NonNull
  public final TextView tvDeliveryTo;

  @NonNull
  public final View vArrowSharedDelivery;

  @NonNull
  public final View vTitleBgSharedDelivery;

  @NonNull
  public final RelativeLayout vTitleSharedDelivery;

  private LayoutChangeAddressGroupDeliveryBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivLeftBackWhiteTopSearch, @NonNull ImageView ivShareGroup,
      @NonNull LinearLayout llChooseAdressSharedDelivery,
      @NonNull TextView tvAddressSharedDeliver, @NonNull TextView tvDeliveryTo,
      @NonNull View vArrowSharedDelivery, @NonNull View vTitleBgSharedDelivery,
      @NonNull RelativeLayout vTitleSharedDelivery) {
    this.rootView = rootView;
    this.ivLeftBackWhiteTopSearch = ivLeftBackWhiteTopSearch;
    this.ivShareGroup = ivShareGroup;
    this.llChooseAdressSharedDelivery = llChooseAdressSharedDelivery;
    this.tvAddressSharedDeliver = tvAddressSharedDeliver;
    this.tvDeliveryTo = tvDeliveryTo;
    this.vArrowSharedDelivery = vArrowSharedDelivery;
    this.vTitleBgSharedDelivery = vTitleBgSharedDelivery;
    this.vTitleSharedDelivery = vTitleSharedDelivery;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChangeAddressGroupDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChangeAddressGroupDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects. The parent,
    // when given, only supplies layout params until the next step adds the root to it.
    View root = inflater.inflate(R.layout.layout_change_address_group_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChangeAddressGroupDeliveryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookup order decides which id is reported when several are missing. With both iv_share_group
    // and tv_delivery_to absent, bind stops at iv_share_group, the second lookup, and never checks
    // the rest.
    missingId: {
      id = R.id.iv_left_back_white_top_search;
      ImageView ivLeftBackWhiteTopSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftBackWhiteTopSearch == null) {
        break missingId;
      }

      id = R.id.iv_share_group;
      ImageView ivShareGroup = ViewBindings.findChildViewById(rootView, id);
      if (ivShareGroup == null) {
        break missingId;
      }

      id = R.id.ll_choose_adress_shared_delivery;
      LinearLayout llChooseAdressSharedDelivery = ViewBindings.findChildViewById(rootView, id);
      if (llChooseAdressSharedDelivery == null) {
        break missingId;
      }

      id = R.id.tv_address_shared_deliver;
      TextView tvAddressSharedDeliver = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressSharedDeliver == null) {
        break missingId;
      }

      id = R.id.tv_delivery_to;
      TextView tvDeliveryTo = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryTo == null) {
        break missingId;
      }

      id = R.id.v_arrow_shared_delivery;
      // This is declared as a plain View, so any widget type with this id is accepted and only its
      // absence fails.
      View vArrowSharedDelivery = ViewBindings.findChildViewById(rootView, id);
      if (vArrowSharedDelivery == null) {
        break missingId;
      }

      id = R.id.v_title_bg_shared_delivery;
      View vTitleBgSharedDelivery = ViewBindings.findChildViewById(rootView, id);
      if (vTitleBgSharedDelivery == null) {
        break missingId;
      }

      id = R.id.v_title_shared_delivery;
      // Unlike the two plain View fields, this lookup assigns to RelativeLayout, so a different
      // widget with this id fails the cast rather than the missing-view check.
      RelativeLayout vTitleSharedDelivery = ViewBindings.findChildViewById(rootView, id);
      if (vTitleSharedDelivery == null) {
        break missingId;
      }

      return new LayoutChangeAddressGroupDeliveryBinding((RelativeLayout) rootView,
          ivLeftBackWhiteTopSearch, ivShareGroup, llChooseAdressSharedDelivery,
          tvAddressSharedDeliver, tvDeliveryTo, vArrowSharedDelivery, vTitleBgSharedDelivery,
          vTitleSharedDelivery);
    }
    // id still holds the failing lookup's value, and getResourceName renders it as
    // package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

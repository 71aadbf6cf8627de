/*
 * Binds the shared delivery address chooser layout, a RelativeLayout root with a back image, a
 * LinearLayout, two TextViews, two plain Views and a nested RelativeLayout. inflate creates the
 * tree and delegates to bind, which finds seven children by id in order and only then constructs
 * the binding, so every public field is non-null once an instance exists. It uses the same ids as
 * LayoutChangeAddressGroupDeliveryBinding except iv_share_group, so a tree that satisfies that
 * class also binds here. The first missing id ends bind with a NullPointerException carrying its
 * resource name.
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

public final class LayoutChooseAddressSharedDeliveryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLeftBackWhiteTopSearch;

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

  private LayoutChooseAddressSharedDeliveryBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivLeftBackWhiteTopSearch,
      @NonNull LinearLayout llChooseAdressSharedDelivery,
      @NonNull TextView tvAddressSharedDeliver, @NonNull TextView tvDeliveryTo,
      @NonNull View vArrowSharedDelivery, @NonNull View vTitleBgSharedDelivery,
      @NonNull RelativeLayout vTitleSharedDelivery) {
    this.rootView = rootView;
    this.ivLeftBackWhiteTopSearch = ivLeftBackWhiteTopSearch;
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
  public static LayoutChooseAddressSharedDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChooseAddressSharedDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false returns this layout's root rather than the parent, so the cast in
    // bind applies to the RelativeLayout. Attaching happens separately when requested.
    View root = inflater.inflate(R.layout.layout_choose_address_shared_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChooseAddressSharedDeliveryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each failed check breaks out of this block and skips the remaining lookups. For example, if
    // tv_address_shared_deliver is missing, the four lookups after it never run and that id is
    // reported.
    missingId: {
      id = R.id.iv_left_back_white_top_search;
      ImageView ivLeftBackWhiteTopSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftBackWhiteTopSearch == null) {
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
      // This is typed as a plain View, so this id passes with any widget type and only its absence
      // fails.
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
      RelativeLayout vTitleSharedDelivery = ViewBindings.findChildViewById(rootView, id);
      if (vTitleSharedDelivery == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups succeed, so a root of the wrong type with
      // all children present throws ClassCastException here instead of the missing-view error.
      return new LayoutChooseAddressSharedDeliveryBinding((RelativeLayout) rootView,
          ivLeftBackWhiteTopSearch, llChooseAdressSharedDelivery, tvAddressSharedDeliver,
          tvDeliveryTo, vArrowSharedDelivery, vTitleBgSharedDelivery, vTitleSharedDelivery);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

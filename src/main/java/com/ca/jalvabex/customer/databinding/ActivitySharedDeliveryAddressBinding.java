/*
 * Binds the shared delivery address layout and keeps five children in final fields: a toolbar, an
 * image, a RecyclerView, a map view and a text view. The tree is either inflated from
 * activity_shared_delivery_address or passed in, with a ConstraintLayout root. bind looks the
 * children up in declaration order and stops at the first one absent, throwing a
 * NullPointerException that names its resource id. An instance exists only when every child was
 * found.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.widget.CusToolBar;
import com.jalvabex.ca.map.AppcompatMapBoxView;

public final class ActivitySharedDeliveryAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This toolbar comes from the customer.widget package, a different class from the one the
   * settings binding uses. The layout must declare this class at cus_title, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final CusToolBar cusTitle;

  @NonNull
  public final ImageView ivYellowMark;

  @NonNull
  public final RecyclerView rvPickup;

  @NonNull
  public final AppcompatMapBoxView sharedDeliveryMapView;

  @NonNull
  public final TextView tvChooseAddress;

  private ActivitySharedDeliveryAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull CusToolBar cusTitle, @NonNull ImageView ivYellowMark, @NonNull RecyclerView rvPickup,
      @NonNull AppcompatMapBoxView sharedDeliveryMapView, @NonNull TextView tvChooseAddress) {
    this.rootView = rootView;
    this.cusTitle = cusTitle;
    this.ivYellowMark = ivYellowMark;
    this.rvPickup = rvPickup;
    this.sharedDeliveryMapView = sharedDeliveryMapView;
    this.tvChooseAddress = tvChooseAddress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySharedDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySharedDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root itself and parent only
    // supplies LayoutParams. The addView call below requires a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_shared_delivery_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySharedDeliveryAddressBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be named in the exception.
    int id;
    // Lookup order decides which id is reported when several are missing. If rv_pickup and
    // tv_choose_address are both absent, only rv_pickup is named.
    missingId: {
      id = R.id.cus_title;
      CusToolBar cusTitle = ViewBindings.findChildViewById(rootView, id);
      if (cusTitle == null) {
        break missingId;
      }

      id = R.id.iv_yellow_mark;
      ImageView ivYellowMark = ViewBindings.findChildViewById(rootView, id);
      if (ivYellowMark == null) {
        break missingId;
      }

      id = R.id.rv_pickup;
      RecyclerView rvPickup = ViewBindings.findChildViewById(rootView, id);
      if (rvPickup == null) {
        break missingId;
      }

      id = R.id.shared_delivery_map_view;
      // The layout must declare the map view class from the map package at this id, or the
      // assignment fails with ClassCastException.
      AppcompatMapBoxView sharedDeliveryMapView = ViewBindings.findChildViewById(rootView, id);
      if (sharedDeliveryMapView == null) {
        break missingId;
      }

      id = R.id.tv_choose_address;
      TextView tvChooseAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseAddress == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type makes this cast throw
      // ClassCastException.
      return new ActivitySharedDeliveryAddressBinding((ConstraintLayout) rootView, cusTitle,
          ivYellowMark, rvPickup, sharedDeliveryMapView, tvChooseAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

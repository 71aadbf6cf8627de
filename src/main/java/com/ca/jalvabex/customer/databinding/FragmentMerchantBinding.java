/*
 * Holds typed references to the views of the fragment_merchant layout, so callers reach them
 * without repeated lookups. Callers either use an inflate overload, which builds the tree and
 * passes it to bind, or call bind on a tree that already exists. bind finds each required child by
 * ID and wraps three included sub-layouts in their own binding objects. If any lookup comes back
 * empty, it throws with that view's resource name. Every field is final, so one binding describes
 * one view tree for its whole lifetime.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.RestaurantLimitCardView;
import com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.grouppurchase.GroupPurchaseEntranceView;
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.widgets.RestaurantReviewPhotoCardView;
import com.jalvabex.ca.map.AppcompatMapBoxView;

public final class FragmentMerchantBinding implements ViewBinding {
  /**
   * Root of the tree passed to bind. nstMerchant refers to this same object, because bind casts
   * the root instead of looking it up.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final GroupPurchaseEntranceView cusGroupPurchaseEntrance;

  @NonNull
  public final ImageView ivService;

  @NonNull
  public final AppcompatMapBoxView merchantMapView;

  @NonNull
  public final NestedScrollView nstMerchant;

  @NonNull
  public final RestaurantReviewPhotoCardView photoInfoLayout;

  @NonNull
  public final RestaurantLimitCardView restaurantLimitCardView;

  /**
   * Binding objects for included sub-layouts. Each is built by calling its own bind on the
   * included root view, so the children of a sub-layout are reached through these fields.
   */
  @NonNull
  public final LayoutMerchantBusinessHoursBinding vMerchantBusinessHours;

  @NonNull
  public final LayoutMerchantInformationBinding vMerchantInformation;

  @NonNull
  public final LayoutMerchantNoticeBinding vMerchantNotice;

  private FragmentMerchantBinding(@NonNull NestedScrollView rootView,
      @NonNull GroupPurchaseEntranceView cusGroupPurchaseEntrance, @NonNull ImageView ivService,
      @NonNull AppcompatMapBoxView merchantMapView, @NonNull NestedScrollView nstMerchant,
      @NonNull RestaurantReviewPhotoCardView photoInfoLayout,
      @NonNull RestaurantLimitCardView restaurantLimitCardView,
      @NonNull LayoutMerchantBusinessHoursBinding vMerchantBusinessHours,
      @NonNull LayoutMerchantInformationBinding vMerchantInformation,
      @NonNull LayoutMerchantNoticeBinding vMerchantNotice) {
    this.rootView = rootView;
    this.cusGroupPurchaseEntrance = cusGroupPurchaseEntrance;
    this.ivService = ivService;
    this.merchantMapView = merchantMapView;
    this.nstMerchant = nstMerchant;
    this.photoInfoLayout = photoInfoLayout;
    this.restaurantLimitCardView = restaurantLimitCardView;
    this.vMerchantBusinessHours = vMerchantBusinessHours;
    this.vMerchantInformation = vMerchantInformation;
    this.vMerchantNotice = vMerchantNotice;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMerchantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMerchantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the call returns the layout root rather than the parent.
    // Passing parent still lets the inflater build layout params for the root. Attaching happens
    // by hand below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_merchant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMerchantBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the ID whose view was absent.
    // When several views are missing, the lookup order decides which one is reported.
    int id;
    missingId: {
      id = R.id.cus_group_purchase_entrance;
      // findChildViewById is generic, so a view with this ID but of another class throws
      // ClassCastException instead of being reported as missing.
      GroupPurchaseEntranceView cusGroupPurchaseEntrance = ViewBindings.findChildViewById(rootView, id);
      if (cusGroupPurchaseEntrance == null) {
        break missingId;
      }

      id = R.id.iv_service;
      ImageView ivService = ViewBindings.findChildViewById(rootView, id);
      if (ivService == null) {
        break missingId;
      }

      id = R.id.merchant_map_view;
      AppcompatMapBoxView merchantMapView = ViewBindings.findChildViewById(rootView, id);
      if (merchantMapView == null) {
        break missingId;
      }

      // This field is taken from the root itself, so no lookup is made and no missing ID can come
      // from this step. A root of another class throws ClassCastException.
      NestedScrollView nstMerchant = (NestedScrollView) rootView;

      id = R.id.photo_info_layout;
      RestaurantReviewPhotoCardView photoInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (photoInfoLayout == null) {
        break missingId;
      }

      id = R.id.restaurant_limit_card_view;
      RestaurantLimitCardView restaurantLimitCardView = ViewBindings.findChildViewById(rootView, id);
      if (restaurantLimitCardView == null) {
        break missingId;
      }

      id = R.id.v_merchant_business_hours;
      View vMerchantBusinessHours = ViewBindings.findChildViewById(rootView, id);
      if (vMerchantBusinessHours == null) {
        break missingId;
      }
      // The included layout is found as a plain View and then bound by its own class. That bind
      // can throw for a view missing inside the sub-layout.
      LayoutMerchantBusinessHoursBinding binding_vMerchantBusinessHours = LayoutMerchantBusinessHoursBinding.bind(vMerchantBusinessHours);

      id = R.id.v_merchant_information;
      View vMerchantInformation = ViewBindings.findChildViewById(rootView, id);
      if (vMerchantInformation == null) {
        break missingId;
      }
      LayoutMerchantInformationBinding binding_vMerchantInformation = LayoutMerchantInformationBinding.bind(vMerchantInformation);

      id = R.id.v_merchant_notice;
      View vMerchantNotice = ViewBindings.findChildViewById(rootView, id);
      if (vMerchantNotice == null) {
        break missingId;
      }
      LayoutMerchantNoticeBinding binding_vMerchantNotice = LayoutMerchantNoticeBinding.bind(vMerchantNotice);

      return new FragmentMerchantBinding((NestedScrollView) rootView, cusGroupPurchaseEntrance,
          ivService, merchantMapView, nstMerchant, photoInfoLayout, restaurantLimitCardView,
          binding_vMerchantBusinessHours, binding_vMerchantInformation, binding_vMerchantNotice);
    }
    // This line is reached only through a break. getResourceName renders the numeric ID as
    // package:id/name, so a missing iv_service yields a message ending in id/iv_service.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

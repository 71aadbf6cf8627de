/*
 * Binds the five-image banner module under a LinearLayout root: five GlideImageView banners plus
 * the two LinearLayout containers llBigBanner and llSmallBanner. inflate creates
 * R.layout.common_restaurant_information_double_three_banner_module_layout, optionally attaches it
 * and delegates to bind. bind looks up each child in a fixed order and throws, naming the first id
 * it does not find. The constructor is private and only bind calls it, so every field of an
 * instance is non-null.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageView;

import com.ca.jalvabex.customer.R;

public final class CommonRestaurantInformationDoubleThreeBannerModuleLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields, constructor parameters and lookups follow alphabetical name order, not banner
   * position: first, five, four, second, three.
   */
  @NonNull
  public final GlideImageView doubleThreeBannerFirst;

  @NonNull
  public final GlideImageView doubleThreeBannerFive;

  @NonNull
  public final GlideImageView doubleThreeBannerFour;

  @NonNull
  public final GlideImageView doubleThreeBannerSecond;

  @NonNull
  public final GlideImageView doubleThreeBannerThree;

  @NonNull
  public final LinearLayout llBigBanner;

  @NonNull
  public final LinearLayout llSmallBanner;

  private CommonRestaurantInformationDoubleThreeBannerModuleLayoutBinding(
      @NonNull LinearLayout rootView, @NonNull GlideImageView doubleThreeBannerFirst,
      @NonNull GlideImageView doubleThreeBannerFive, @NonNull GlideImageView doubleThreeBannerFour,
      @NonNull GlideImageView doubleThreeBannerSecond,
      @NonNull GlideImageView doubleThreeBannerThree, @NonNull LinearLayout llBigBanner,
      @NonNull LinearLayout llSmallBanner) {
    this.rootView = rootView;
    this.doubleThreeBannerFirst = doubleThreeBannerFirst;
    this.doubleThreeBannerFive = doubleThreeBannerFive;
    this.doubleThreeBannerFour = doubleThreeBannerFour;
    this.doubleThreeBannerSecond = doubleThreeBannerSecond;
    this.doubleThreeBannerThree = doubleThreeBannerThree;
    this.llBigBanner = llBigBanner;
    this.llSmallBanner = llSmallBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonRestaurantInformationDoubleThreeBannerModuleLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflate with no parent; the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonRestaurantInformationDoubleThreeBannerModuleLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, so inflate returns the layout's
    // own root rather than parent. bind needs that root to cast it to LinearLayout.
    View root = inflater.inflate(R.layout.common_restaurant_information_double_three_banner_module_layout, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonRestaurantInformationDoubleThreeBannerModuleLayoutBinding bind(
      @NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups run in field order, so a layout missing both double_three_banner_four and
    // ll_big_banner reports four. After five succeeds, id is set to R.id.double_three_banner_four,
    // that lookup returns null, and the break leaves id at that value.
    missingId: {
      id = R.id.double_three_banner_first;
      GlideImageView doubleThreeBannerFirst = ViewBindings.findChildViewById(rootView, id);
      if (doubleThreeBannerFirst == null) {
        break missingId;
      }

      id = R.id.double_three_banner_five;
      GlideImageView doubleThreeBannerFive = ViewBindings.findChildViewById(rootView, id);
      if (doubleThreeBannerFive == null) {
        break missingId;
      }

      id = R.id.double_three_banner_four;
      GlideImageView doubleThreeBannerFour = ViewBindings.findChildViewById(rootView, id);
      if (doubleThreeBannerFour == null) {
        break missingId;
      }

      id = R.id.double_three_banner_second;
      GlideImageView doubleThreeBannerSecond = ViewBindings.findChildViewById(rootView, id);
      if (doubleThreeBannerSecond == null) {
        break missingId;
      }

      id = R.id.double_three_banner_three;
      GlideImageView doubleThreeBannerThree = ViewBindings.findChildViewById(rootView, id);
      if (doubleThreeBannerThree == null) {
        break missingId;
      }

      id = R.id.ll_big_banner;
      LinearLayout llBigBanner = ViewBindings.findChildViewById(rootView, id);
      if (llBigBanner == null) {
        break missingId;
      }

      id = R.id.ll_small_banner;
      LinearLayout llSmallBanner = ViewBindings.findChildViewById(rootView, id);
      if (llSmallBanner == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after all seven lookups succeed. A wrongly typed root
      // that also lacks children therefore reports the missing id rather than a
      // ClassCastException.
      return new CommonRestaurantInformationDoubleThreeBannerModuleLayoutBinding((LinearLayout) rootView,
          doubleThreeBannerFirst, doubleThreeBannerFive, doubleThreeBannerFour,
          doubleThreeBannerSecond, doubleThreeBannerThree, llBigBanner, llSmallBanner);
    }
    // The thrown exception is a NullPointerException carrying the full resource name of the failed
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

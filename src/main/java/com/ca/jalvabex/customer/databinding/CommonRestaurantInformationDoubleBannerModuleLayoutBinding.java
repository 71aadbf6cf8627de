/*
 * Binds the two banner images of the double banner module. Here inflation always goes into a
 * required parent: the layout is inflated and attached to parent in one step. bind then searches
 * parent itself, so the binding's root is the container, not a view that this layout created.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageView;

import com.ca.jalvabex.customer.R;

public final class CommonRestaurantInformationDoubleBannerModuleLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final GlideImageView doubleBannerFirst;

  @NonNull
  public final GlideImageView doubleBannerSecond;

  private CommonRestaurantInformationDoubleBannerModuleLayoutBinding(@NonNull View rootView,
      @NonNull GlideImageView doubleBannerFirst, @NonNull GlideImageView doubleBannerSecond) {
    this.rootView = rootView;
    this.doubleBannerFirst = doubleBannerFirst;
    this.doubleBannerSecond = doubleBannerSecond;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonRestaurantInformationDoubleBannerModuleLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Checks parent before any inflation happens, so nothing is created when the container is
    // null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument form attaches the layout to parent, so the returned view is not kept; bind
    // searches the whole parent for the banner ids.
    inflater.inflate(R.layout.common_restaurant_information_double_banner_module_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static CommonRestaurantInformationDoubleBannerModuleLayoutBinding bind(
      @NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // No cast is applied to rootView, so any view type is accepted. bind fails only when a banner
    // id is missing; if both are absent it names double_banner_first, because that lookup runs
    // first.
    missingId: {
      id = R.id.double_banner_first;
      GlideImageView doubleBannerFirst = ViewBindings.findChildViewById(rootView, id);
      if (doubleBannerFirst == null) {
        break missingId;
      }

      id = R.id.double_banner_second;
      GlideImageView doubleBannerSecond = ViewBindings.findChildViewById(rootView, id);
      if (doubleBannerSecond == null) {
        break missingId;
      }

      return new CommonRestaurantInformationDoubleBannerModuleLayoutBinding(rootView,
          doubleBannerFirst, doubleBannerSecond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the banner card layout, which has one required child, an image view of the
 * GlideImageViewCompat type. inflate adds the layout's content into the given parent and binds
 * that parent, so the parent becomes the root. bind on its own works on any view that contains the
 * banner image.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.ca.jalvabex.customer.R;

public final class ErrandLandingPageBannerCardLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final GlideImageViewCompat ivErrandBanner;

  private ErrandLandingPageBannerCardLayoutBinding(@NonNull View rootView,
      @NonNull GlideImageViewCompat ivErrandBanner) {
    this.rootView = rootView;
    this.ivErrandBanner = ivErrandBanner;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrandLandingPageBannerCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the inflater below always attaches to it, and a null parent fails
    // here with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.errand_landing_page_banner_card_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static ErrandLandingPageBannerCardLayoutBinding bind(@NonNull View rootView) {
    // With only one child there is no labelled block, so a missing iv_errand_banner throws right
    // away, naming that resource.
    int id = R.id.iv_errand_banner;
    GlideImageViewCompat ivErrandBanner = ViewBindings.findChildViewById(rootView, id);
    if (ivErrandBanner == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ErrandLandingPageBannerCardLayoutBinding(rootView, ivErrandBanner);
  }
}

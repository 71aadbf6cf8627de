/*
 * Binds a row of two banner images and a Space that a two-argument inflate adds into a given
 * parent, which then serves as the root. bind finds the three children by id under that parent, in
 * the order left, right, space. It throws on the first absent child, naming its resource.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.ca.jalvabex.customer.R;

public final class MinePageOneRowTwoBannerViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final GlideImageViewCompat ivAdsLeft;

  @NonNull
  public final GlideImageViewCompat ivAdsRight;

  @NonNull
  public final Space space;

  private MinePageOneRowTwoBannerViewBinding(@NonNull View rootView,
      @NonNull GlideImageViewCompat ivAdsLeft, @NonNull GlideImageViewCompat ivAdsRight,
      @NonNull Space space) {
    this.rootView = rootView;
    this.ivAdsLeft = ivAdsLeft;
    this.ivAdsRight = ivAdsRight;
    this.space = space;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MinePageOneRowTwoBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent at once, since the views must be attached to it and searched from it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.mine_page_one_row_two_banner_view, parent);
    // Binding the parent rather than the inflated result keeps the search root as the container
    // the views were added to.
    return bind(parent);
  }

  @NonNull
  public static MinePageOneRowTwoBannerViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A break leaves id set to the lookup that failed. For example, if only iv_ads_right is
    // missing, ivAdsLeft is found first and the message names iv_ads_right.
    missingId: {
      id = R.id.iv_ads_left;
      GlideImageViewCompat ivAdsLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivAdsLeft == null) {
        break missingId;
      }

      id = R.id.iv_ads_right;
      GlideImageViewCompat ivAdsRight = ViewBindings.findChildViewById(rootView, id);
      if (ivAdsRight == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      return new MinePageOneRowTwoBannerViewBinding(rootView, ivAdsLeft, ivAdsRight, space);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the five views of the daily_special_offer_banner_layout resource to final fields: a
 * FrameLayout, a ConstraintLayout, a banner indicator view, an image view and a ViewPager. inflate
 * attaches the layout to a parent and binds that parent. bind looks up each id in a fixed order
 * and builds the object only when all five are found; otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.widgets.RestaurantInStoreBannerIndicatorView;

public final class DailySpecialOfferBannerLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout flContent;

  /**
   * flTitle is a ConstraintLayout, not a FrameLayout; its declared type must match the view under
   * fl_title, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout flTitle;

  @NonNull
  public final RestaurantInStoreBannerIndicatorView indicatorPoint;

  @NonNull
  public final GlideImageViewCompat ivLabel;

  @NonNull
  public final ViewPager viewPager;

  private DailySpecialOfferBannerLayoutBinding(@NonNull View rootView,
      @NonNull FrameLayout flContent, @NonNull ConstraintLayout flTitle,
      @NonNull RestaurantInStoreBannerIndicatorView indicatorPoint,
      @NonNull GlideImageViewCompat ivLabel, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.flTitle = flTitle;
    this.indicatorPoint = indicatorPoint;
    this.ivLabel = ivLabel;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The returned binding's root is parent itself, because the layout is attached to parent and
   * parent is then passed to bind.
   */
  @NonNull
  public static DailySpecialOfferBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                             @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.daily_special_offer_banner_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static DailySpecialOfferBannerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set, so the error path after it
    // reports that id; lookups after the first miss never run.
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.fl_title;
      ConstraintLayout flTitle = ViewBindings.findChildViewById(rootView, id);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.indicator_point;
      RestaurantInStoreBannerIndicatorView indicatorPoint = ViewBindings.findChildViewById(rootView, id);
      if (indicatorPoint == null) {
        break missingId;
      }

      id = R.id.iv_label;
      GlideImageViewCompat ivLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivLabel == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new DailySpecialOfferBannerLayoutBinding(rootView, flContent, flTitle, indicatorPoint,
          ivLabel, viewPager);
    }
    // Converts the numeric id into its resource name, so the message names an entry such as
    // view_pager instead of printing the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the splash loading ads group, a layout whose views are inflated straight
 * into a caller-supplied parent. inflate adds the layout's contents to that parent and then binds
 * the parent itself. As a result, getRoot returns the parent, and the six lookups search the
 * parent's descendants: the ad button container, advert image, animation, restaurant ads view,
 * button text and countdown text. Any missing id ends bind with a NullPointerException naming it.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.splash.view.FlowRestaurantAdsView;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class SplashLoadingAdsGroupViewBinding implements ViewBinding {
  /**
   * Typed View rather than a layout class because it is whatever view bind was given; through
   * inflate, that is the caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clAdBtnLayout;

  @NonNull
  public final AppCompatImageView ivAdvertSplash;

  @NonNull
  public final LottieAnimationView lottAdJump;

  @NonNull
  public final FlowRestaurantAdsView restaurantAdsView;

  @NonNull
  public final AppCompatTextView tvAdBtn;

  @NonNull
  public final AppCompatTextView tvCountDownSplash;

  private SplashLoadingAdsGroupViewBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clAdBtnLayout, @NonNull AppCompatImageView ivAdvertSplash,
      @NonNull LottieAnimationView lottAdJump, @NonNull FlowRestaurantAdsView restaurantAdsView,
      @NonNull AppCompatTextView tvAdBtn, @NonNull AppCompatTextView tvCountDownSplash) {
    this.rootView = rootView;
    this.clAdBtnLayout = clAdBtnLayout;
    this.ivAdvertSplash = ivAdvertSplash;
    this.lottAdJump = lottAdJump;
    this.restaurantAdsView = restaurantAdsView;
    this.tvAdBtn = tvAdBtn;
    this.tvCountDownSplash = tvCountDownSplash;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no parentless or attach-flag variant: the contents are always added to parent.
   */
  @NonNull
  public static SplashLoadingAdsGroupViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because @NonNull is not enforced when the method runs; a null parent
    // fails here with the message parent instead of deeper inside inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent. Its return value, the
    // parent, is not needed, since parent is already in hand.
    inflater.inflate(R.layout.splash_loading_ads_group_view, parent);
    return bind(parent);
  }

  @NonNull
  public static SplashLoadingAdsGroupViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the first missing one.
    int id;
    missingId: {
      id = R.id.cl_ad_btn_layout;
      ConstraintLayout clAdBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (clAdBtnLayout == null) {
        break missingId;
      }

      id = R.id.iv_advert_splash;
      AppCompatImageView ivAdvertSplash = ViewBindings.findChildViewById(rootView, id);
      if (ivAdvertSplash == null) {
        break missingId;
      }

      id = R.id.lott_ad_jump;
      LottieAnimationView lottAdJump = ViewBindings.findChildViewById(rootView, id);
      if (lottAdJump == null) {
        break missingId;
      }

      id = R.id.restaurant_ads_view;
      FlowRestaurantAdsView restaurantAdsView = ViewBindings.findChildViewById(rootView, id);
      if (restaurantAdsView == null) {
        break missingId;
      }

      id = R.id.tv_ad_btn;
      AppCompatTextView tvAdBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvAdBtn == null) {
        break missingId;
      }

      id = R.id.tv_count_down_splash;
      AppCompatTextView tvCountDownSplash = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDownSplash == null) {
        break missingId;
      }

      // No cast is needed here, since the root field is a plain View.
      return new SplashLoadingAdsGroupViewBinding(rootView, clAdBtnLayout, ivAdvertSplash,
          lottAdJump, restaurantAdsView, tvAdBtn, tvCountDownSplash);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the order_pay_success_banner_layout layout, which is inflated into a required parent and
 * has no separate root of its own, so the binding's root is that parent. inflate checks the
 * parent, inflates the layout into it and passes the parent to bind. bind searches the parent in
 * fixed order for a banner ConstraintLayout, two GlideImageViewCompat images and three
 * AppCompatTextView texts. All six must be present, or bind throws naming the first missing id.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class OrderPaySuccessBannerLayoutBinding implements ViewBinding {
  /**
   * Typed as plain View because it is the parent passed to inflate, or whatever view bind
   * receives, rather than a view this layout defines.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout customBannerLayout;

  @NonNull
  public final GlideImageViewCompat ivLogo;

  @NonNull
  public final GlideImageViewCompat ivSingleBanner;

  @NonNull
  public final AppCompatTextView tvBtn;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvTitle;

  private OrderPaySuccessBannerLayoutBinding(@NonNull View rootView,
      @NonNull ConstraintLayout customBannerLayout, @NonNull GlideImageViewCompat ivLogo,
      @NonNull GlideImageViewCompat ivSingleBanner, @NonNull AppCompatTextView tvBtn,
      @NonNull AppCompatTextView tvDesc, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.customBannerLayout = customBannerLayout;
    this.ivLogo = ivLogo;
    this.ivSingleBanner = ivSingleBanner;
    this.tvBtn = tvBtn;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without parent and no attach flag: the two-argument inflate always
   * attaches the layout's views to parent.
   */
  @NonNull
  public static OrderPaySuccessBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front, since the inflated views would have nowhere to go and bind
    // would have nothing to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The return value is ignored; with a non-null root, inflate attaches the views and returns
    // parent, which is what bind receives next.
    inflater.inflate(R.layout.order_pay_success_banner_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static OrderPaySuccessBannerLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // If bind is called on a view that does not contain this layout's views, the first lookup,
    // custom_banner_layout, fails and is the id the message reports.
    missingId: {
      id = R.id.custom_banner_layout;
      ConstraintLayout customBannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (customBannerLayout == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      GlideImageViewCompat ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_single_banner;
      GlideImageViewCompat ivSingleBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivSingleBanner == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      AppCompatTextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is stored uncast, so any View type is accepted, unlike the bindings above, which
      // cast their roots.
      return new OrderPaySuccessBannerLayoutBinding(rootView, customBannerLayout, ivLogo,
          ivSingleBanner, tvBtn, tvDesc, tvTitle);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

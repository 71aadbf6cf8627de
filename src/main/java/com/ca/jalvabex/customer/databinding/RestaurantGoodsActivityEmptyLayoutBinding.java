/*
 * Binds a layout with two text views, an image and an included banner under a ConstraintLayout
 * root. The banner is stored not as a view but as a nested banner holder, built by passing the
 * found include root to that class's bind. inflate leads to bind, which resolves the ids in order
 * and either builds the holder or throws naming the first missing id.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class RestaurantGoodsActivityEmptyLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnEmptyButton;

  @NonNull
  public final AppCompatImageView ivEmptyImage;

  /**
   * Nested holder: its image is reached as llBanner.ivBanner, and its getRoot returns the included
   * view.
   */
  @NonNull
  public final RestaurantGoodsActivityBannerLayoutBinding llBanner;

  @NonNull
  public final AppCompatTextView tvEmptyText;

  private RestaurantGoodsActivityEmptyLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnEmptyButton, @NonNull AppCompatImageView ivEmptyImage,
      @NonNull RestaurantGoodsActivityBannerLayoutBinding llBanner,
      @NonNull AppCompatTextView tvEmptyText) {
    this.rootView = rootView;
    this.btnEmptyButton = btnEmptyButton;
    this.ivEmptyImage = ivEmptyImage;
    this.llBanner = llBanner;
    this.tvEmptyText = tvEmptyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantGoodsActivityEmptyLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantGoodsActivityEmptyLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null. The false argument lets the inflater
    // build layout params from parent without attaching the root.
    View root = inflater.inflate(R.layout.restaurant_goods_activity_empty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantGoodsActivityEmptyLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.btn_empty_Button;
      AppCompatTextView btnEmptyButton = ViewBindings.findChildViewById(rootView, id);
      if (btnEmptyButton == null) {
        break missingId;
      }

      id = R.id.iv_empty_Image;
      AppCompatImageView ivEmptyImage = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyImage == null) {
        break missingId;
      }

      id = R.id.ll_banner;
      // Kept as a plain View so it can be passed to the banner class's bind, which needs this view
      // to be a ConstraintLayout with an iv_banner child.
      View llBanner = ViewBindings.findChildViewById(rootView, id);
      if (llBanner == null) {
        break missingId;
      }
      // This nested bind can throw its own missing-view exception naming iv_banner before
      // tv_empty_Text is checked. So if the banner is incomplete, a missing tv_empty_Text goes
      // unreported. A non-ConstraintLayout include root throws ClassCastException here instead.
      RestaurantGoodsActivityBannerLayoutBinding binding_llBanner = RestaurantGoodsActivityBannerLayoutBinding.bind(llBanner);

      id = R.id.tv_empty_Text;
      AppCompatTextView tvEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyText == null) {
        break missingId;
      }

      // The outer root is cast to ConstraintLayout. The nested holder is stored as given, so it
      // shares its views with this holder's tree.
      return new RestaurantGoodsActivityEmptyLayoutBinding((ConstraintLayout) rootView,
          btnEmptyButton, ivEmptyImage, binding_llBanner, tvEmptyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the store product module: a ConstraintLayout root holding a nested location info row, a
 * product list widget, a score intro widget, a logo image and two text views. inflate inflates the
 * layout and calls bind, which looks up each child by id in order. For the nested row, bind
 * delegates to DineInScoreLocationInfoViewLayoutBinding.bind, so that row's own children are
 * resolved too. The nested row is exposed as a binding object rather than a plain view, so callers
 * reach its icon and texts through dineInAreaInfo.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageView;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.restaurants.view.widgets.DineInProductListView;
import com.ca.jalvabex.customer.app.restaurants.view.widgets.DineInScoreIntroView;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class DineInStoreProductModuleLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clProductViewContainer;

  /**
   * Holds the child binding, not the view; its getRoot() returns the view found under
   * dine_in_area_info.
   */
  @NonNull
  public final DineInScoreLocationInfoViewLayoutBinding dineInAreaInfo;

  @NonNull
  public final DineInProductListView dineInProductView;

  @NonNull
  public final DineInScoreIntroView dineInScoreIntro;

  @NonNull
  public final GlideImageView ivDineInLogo;

  @NonNull
  public final AppCompatTextView tvDineInMerchantName;

  @NonNull
  public final AppCompatTextView tvDineInSoldCount;

  private DineInStoreProductModuleLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clProductViewContainer,
      @NonNull DineInScoreLocationInfoViewLayoutBinding dineInAreaInfo,
      @NonNull DineInProductListView dineInProductView,
      @NonNull DineInScoreIntroView dineInScoreIntro, @NonNull GlideImageView ivDineInLogo,
      @NonNull AppCompatTextView tvDineInMerchantName,
      @NonNull AppCompatTextView tvDineInSoldCount) {
    this.rootView = rootView;
    this.clProductViewContainer = clProductViewContainer;
    this.dineInAreaInfo = dineInAreaInfo;
    this.dineInProductView = dineInProductView;
    this.dineInScoreIntro = dineInScoreIntro;
    this.ivDineInLogo = ivDineInLogo;
    this.tvDineInMerchantName = tvDineInMerchantName;
    this.tvDineInSoldCount = tvDineInSoldCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DineInStoreProductModuleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DineInStoreProductModuleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so a given parent only supplies layout params. It is added below only
    // when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dine_in_store_product_module_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DineInStoreProductModuleLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // clProductViewContainer is the root cast to ConstraintLayout, so it and rootView refer to
      // the same view.
      ConstraintLayout clProductViewContainer = (ConstraintLayout) rootView;

      id = R.id.dine_in_area_info;
      View dineInAreaInfo = ViewBindings.findChildViewById(rootView, id);
      if (dineInAreaInfo == null) {
        break missingId;
      }
      // The nested row is bound before the remaining lookups run. If that row lacks one of its own
      // children, the exception comes from the inner bind and names the inner id (e.g.
      // iv_location_icon), even when later ids here are also missing.
      DineInScoreLocationInfoViewLayoutBinding binding_dineInAreaInfo = DineInScoreLocationInfoViewLayoutBinding.bind(dineInAreaInfo);

      id = R.id.dine_in_product_view;
      DineInProductListView dineInProductView = ViewBindings.findChildViewById(rootView, id);
      if (dineInProductView == null) {
        break missingId;
      }

      id = R.id.dine_in_score_intro;
      DineInScoreIntroView dineInScoreIntro = ViewBindings.findChildViewById(rootView, id);
      if (dineInScoreIntro == null) {
        break missingId;
      }

      id = R.id.iv_dine_in_logo;
      GlideImageView ivDineInLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivDineInLogo == null) {
        break missingId;
      }

      id = R.id.tv_dine_in_merchant_name;
      AppCompatTextView tvDineInMerchantName = ViewBindings.findChildViewById(rootView, id);
      if (tvDineInMerchantName == null) {
        break missingId;
      }

      id = R.id.tv_dine_in_sold_count;
      AppCompatTextView tvDineInSoldCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDineInSoldCount == null) {
        break missingId;
      }

      // Reached only when all six lookups and the nested bind succeeded. The same root view fills
      // both rootView and clProductViewContainer.
      return new DineInStoreProductModuleLayoutBinding((ConstraintLayout) rootView,
          clProductViewContainer, binding_dineInAreaInfo, dineInProductView, dineInScoreIntro,
          ivDineInLogo, tvDineInMerchantName, tvDineInSoldCount);
    }
    // Reached only through a break, so id still holds the last id assigned, which is the one whose
    // lookup returned null. Its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

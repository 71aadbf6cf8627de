/*
 * Binds market_rest_home_category_item_layout, a LinearLayout root holding a GlideImageViewCompat
 * icon and an AppCompatTextView name. The inflate overloads create the layout detached and pass
 * its root to bind. bind finds both children by ID before building the binding.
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

import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class MarketRestHomeCategoryItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GlideImageViewCompat ivIcon;

  @NonNull
  public final AppCompatTextView tvCategoryName;

  /**
   * Private and called only from bind, so both child fields always hold views that were found.
   */
  private MarketRestHomeCategoryItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull GlideImageViewCompat ivIcon, @NonNull AppCompatTextView tvCategoryName) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvCategoryName = tvCategoryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketRestHomeCategoryItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketRestHomeCategoryItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag returns the layout's root instead of parent, which bind needs for its
    // LinearLayout cast. With attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.market_rest_home_category_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketRestHomeCategoryItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_icon;
      // A view under iv_icon that is not a GlideImageViewCompat throws ClassCastException here,
      // before the missing-view check.
      GlideImageViewCompat ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_category_name;
      AppCompatTextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws even when iv_icon and
      // tv_category_name were both found.
      return new MarketRestHomeCategoryItemLayoutBinding((LinearLayout) rootView, ivIcon,
          tvCategoryName);
    }
    // If iv_icon is missing, tv_category_name is never looked up, and the message names only
    // iv_icon by its package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

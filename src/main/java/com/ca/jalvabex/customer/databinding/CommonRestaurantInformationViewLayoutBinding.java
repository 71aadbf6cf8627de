/*
 * Binds the restaurant information row: two AppCompatTextView labels, a ScoreView and a speed
 * ImageView under a LinearLayout root. Callers either inflate
 * R.layout.common_restaurant_information_view_layout and let inflate call bind, or call bind on an
 * existing view. Either way all four children must be present, or bind throws before any instance
 * exists.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.widget.ScoreView;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class CommonRestaurantInformationViewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView labelInfo;

  @NonNull
  public final AppCompatTextView pointDividerOne;

  @NonNull
  public final ScoreView scoreView;

  @NonNull
  public final ImageView speedIcon;

  /**
   * Reached only from bind, after all four lookups have returned non-null views.
   */
  private CommonRestaurantInformationViewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView labelInfo, @NonNull AppCompatTextView pointDividerOne,
      @NonNull ScoreView scoreView, @NonNull ImageView speedIcon) {
    this.rootView = rootView;
    this.labelInfo = labelInfo;
    this.pointDividerOne = pointDividerOne;
    this.scoreView = scoreView;
    this.speedIcon = speedIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonRestaurantInformationViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonRestaurantInformationViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned view is the layout root; parent, when given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.common_restaurant_information_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonRestaurantInformationViewLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookup order is label_info, point_divider_one, score_view, speed_icon, and the first null
    // ends the block with id naming that view. For example, a layout lacking only speed_icon
    // passes three checks and then throws for speed_icon.
    missingId: {
      id = R.id.label_info;
      AppCompatTextView labelInfo = ViewBindings.findChildViewById(rootView, id);
      if (labelInfo == null) {
        break missingId;
      }

      id = R.id.point_divider_one;
      AppCompatTextView pointDividerOne = ViewBindings.findChildViewById(rootView, id);
      if (pointDividerOne == null) {
        break missingId;
      }

      id = R.id.score_view;
      ScoreView scoreView = ViewBindings.findChildViewById(rootView, id);
      if (scoreView == null) {
        break missingId;
      }

      id = R.id.speed_icon;
      ImageView speedIcon = ViewBindings.findChildViewById(rootView, id);
      if (speedIcon == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here, after the children are found.
      return new CommonRestaurantInformationViewLayoutBinding((LinearLayout) rootView, labelInfo,
          pointDividerOne, scoreView, speedIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

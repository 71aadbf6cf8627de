/*
 * Binds a layout whose views are inflated straight into a parent the caller supplies, so that
 * parent serves as the binding's root. inflate adds the layout's views to parent and then binds
 * parent. bind finds four children below whatever root it is given and throws on the first one
 * missing. The root is typed as plain View, so no cast of it is needed.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.widget.ScoreView;

public final class PursuitLandingRestaurantInformationViewLayoutBinding implements ViewBinding {
  /**
   * This field refers to the parent passed to inflate, or to the view passed to bind, and not to a
   * view created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView labelInfo;

  @NonNull
  public final TextView pointDividerOne;

  @NonNull
  public final ScoreView scoreView;

  @NonNull
  public final ImageView speedIcon;

  private PursuitLandingRestaurantInformationViewLayoutBinding(@NonNull View rootView,
      @NonNull TextView labelInfo, @NonNull TextView pointDividerOne,
      @NonNull ScoreView scoreView, @NonNull ImageView speedIcon) {
    this.rootView = rootView;
    this.labelInfo = labelInfo;
    this.pointDividerOne = pointDividerOne;
    this.scoreView = scoreView;
    this.speedIcon = speedIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PursuitLandingRestaurantInformationViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The parent is required because it receives the inflated views and becomes the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the layout's views are already children of
    // parent when bind searches it. Calling bind first would find none of them.
    inflater.inflate(R.layout.pursuit_landing_restaurant_information_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static PursuitLandingRestaurantInformationViewLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // The lookup order is label, divider, score view, speed icon. The id left in id after a break
    // names the view that is reported.
    missingId: {
      id = R.id.label_info;
      TextView labelInfo = ViewBindings.findChildViewById(rootView, id);
      if (labelInfo == null) {
        break missingId;
      }

      id = R.id.point_divider_one;
      TextView pointDividerOne = ViewBindings.findChildViewById(rootView, id);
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

      return new PursuitLandingRestaurantInformationViewLayoutBinding(rootView, labelInfo,
          pointDividerOne, scoreView, speedIcon);
    }
    // Example: if only speed_icon is absent, the first three lookups pass, id is R.id.speed_icon,
    // and the message names an entry such as <package>:id/speed_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

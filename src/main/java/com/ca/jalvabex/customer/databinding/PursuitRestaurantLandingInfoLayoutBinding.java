/*
 * Binds the landing info layout: a ConstraintLayout holding an info image, a custom time view, and
 * two text views for the rule and subtitle. The inflate overloads create the tree and pass its
 * root to bind. bind resolves the four children in a fixed order and constructs the binding only
 * when all are present. The time view is typed as its own widget class, so callers can use its
 * methods without casting.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.p_restaurant.pursuit.common.widget.time.PursuitRestaurantLandingTimeView;

public final class PursuitRestaurantLandingInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final PursuitRestaurantLandingTimeView timeView;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvSubTitle;

  private PursuitRestaurantLandingInfoLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivInfo, @NonNull PursuitRestaurantLandingTimeView timeView,
      @NonNull TextView tvRule, @NonNull TextView tvSubTitle) {
    this.rootView = rootView;
    this.ivInfo = ivInfo;
    this.timeView = timeView;
    this.tvRule = tvRule;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PursuitRestaurantLandingInfoLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PursuitRestaurantLandingInfoLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout params from parent but returns
    // the root itself. addView attaches it afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.pursuit_restaurant_landing_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PursuitRestaurantLandingInfoLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so breaking out leaves it at the id that failed. For
    // example, a missing tv_rule stops the search after iv_info and time_view were found, and the
    // message names tv_rule.
    missingId: {
      id = R.id.iv_info;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.time_view;
      // The lookup is generic, so if the view under time_view is of another class, the assignment
      // fails with ClassCastException instead of yielding null.
      PursuitRestaurantLandingTimeView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout at the top of the layout.
      return new PursuitRestaurantLandingInfoLayoutBinding((ConstraintLayout) rootView, ivInfo,
          timeView, tvRule, tvSubTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds restaurant_landing_bg_layout: a RelativeLayout root holding a background image, title and
 * subtitle texts, a rule section and a NewUserTimeView. inflate creates the view tree and
 * delegates to bind, which resolves seven child ids in a fixed sequence and passes them to the
 * private constructor. If any lookup fails, bind stops at the first missing one and throws a
 * NullPointerException naming it, so a returned binding has every field set.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageView;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.restaurants.view.widgets.NewUserTimeView;

public final class RestaurantLandingBgLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GlideImageView ivLandingBg;

  @NonNull
  public final TextView newUserRules;

  @NonNull
  public final LinearLayout rlLandingDescribeContent;

  @NonNull
  public final RelativeLayout rlRule;

  @NonNull
  public final NewUserTimeView timeView;

  @NonNull
  public final TextView tvLandingSubsidiaryTitle;

  @NonNull
  public final TextView tvLandingTitle;

  private RestaurantLandingBgLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull GlideImageView ivLandingBg, @NonNull TextView newUserRules,
      @NonNull LinearLayout rlLandingDescribeContent, @NonNull RelativeLayout rlRule,
      @NonNull NewUserTimeView timeView, @NonNull TextView tvLandingSubsidiaryTitle,
      @NonNull TextView tvLandingTitle) {
    this.rootView = rootView;
    this.ivLandingBg = ivLandingBg;
    this.newUserRules = newUserRules;
    this.rlLandingDescribeContent = rlLandingDescribeContent;
    this.rlRule = rlRule;
    this.timeView = timeView;
    this.tvLandingSubsidiaryTitle = tvLandingSubsidiaryTitle;
    this.tvLandingTitle = tvLandingTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantLandingBgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantLandingBgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout parameters and nothing is attached; attaching happens in
    // the next step and requires a non-null parent.
    View root = inflater.inflate(R.layout.restaurant_landing_bg_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantLandingBgLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // In this labelled block each failed lookup breaks out to the error path below and skips the
    // constructor; reaching the return means all seven views exist.
    missingId: {
      // The lookup order decides which id is reported when several are missing: only the first
      // absent one in this sequence appears in the message.
      id = R.id.iv_landing_bg;
      GlideImageView ivLandingBg = ViewBindings.findChildViewById(rootView, id);
      if (ivLandingBg == null) {
        break missingId;
      }

      id = R.id.new_user_rules;
      TextView newUserRules = ViewBindings.findChildViewById(rootView, id);
      if (newUserRules == null) {
        break missingId;
      }

      id = R.id.rl_landing_describe_content;
      LinearLayout rlLandingDescribeContent = ViewBindings.findChildViewById(rootView, id);
      if (rlLandingDescribeContent == null) {
        break missingId;
      }

      id = R.id.rl_rule;
      RelativeLayout rlRule = ViewBindings.findChildViewById(rootView, id);
      if (rlRule == null) {
        break missingId;
      }

      id = R.id.time_view;
      NewUserTimeView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.tv_landing_subsidiary_title;
      TextView tvLandingSubsidiaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLandingSubsidiaryTitle == null) {
        break missingId;
      }

      id = R.id.tv_landing_title;
      TextView tvLandingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLandingTitle == null) {
        break missingId;
      }

      // The root is cast, so a layout whose top view is not a RelativeLayout fails with
      // ClassCastException even when all children exist.
      return new RestaurantLandingBgLayoutBinding((RelativeLayout) rootView, ivLandingBg,
          newUserRules, rlLandingDescribeContent, rlRule, timeView, tvLandingSubsidiaryTitle,
          tvLandingTitle);
    }
    // getResourceName yields a package:id/entry string; for example, a missing rl_rule gives a
    // name ending in id/rl_rule, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

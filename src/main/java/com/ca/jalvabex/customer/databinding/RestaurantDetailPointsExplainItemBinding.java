/*
 * Binds one entry of the points explanation list: a LinearLayout root holding a title text and an
 * AdapterLinearlayout for its subtitles. The inflate overloads build a fresh root, using the
 * parent only for layout params, add it to the parent if asked, then bind it. bind finds the two
 * children or throws, naming the first one missing.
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

import ca.jalvabex.android.widgets.adapterview.AdapterLinearlayout;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class RestaurantDetailPointsExplainItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdapterLinearlayout alPointsExplainItemSubtitle;

  @NonNull
  public final AppCompatTextView tvPointsExplainItemTitle;

  private RestaurantDetailPointsExplainItemBinding(@NonNull LinearLayout rootView,
      @NonNull AdapterLinearlayout alPointsExplainItemSubtitle,
      @NonNull AppCompatTextView tvPointsExplainItemTitle) {
    this.rootView = rootView;
    this.alPointsExplainItemSubtitle = alPointsExplainItemSubtitle;
    this.tvPointsExplainItemTitle = tvPointsExplainItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantDetailPointsExplainItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantDetailPointsExplainItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated layout root itself, which bind later
    // casts to LinearLayout; attaching here would return the parent instead.
    View root = inflater.inflate(R.layout.restaurant_detail_points_explain_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantDetailPointsExplainItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource ID.
    int id;
    missingId: {
      id = R.id.al_points_explain_item_subtitle;
      AdapterLinearlayout alPointsExplainItemSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (alPointsExplainItemSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_points_explain_item_title;
      AppCompatTextView tvPointsExplainItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsExplainItemTitle == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a root that is not a LinearLayout
      // fails with ClassCastException rather than with the missing-view message.
      return new RestaurantDetailPointsExplainItemBinding((LinearLayout) rootView,
          alPointsExplainItemSubtitle, tvPointsExplainItemTitle);
    }
    // If al_points_explain_item_subtitle is absent, the title is never searched and the message
    // names the subtitle ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

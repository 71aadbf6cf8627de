/*
 * Binds market_rest_landing_info_layout, a ConstraintLayout holding two TextViews and a
 * LinearLayout, to three typed fields. Callers get an instance from inflate or bind; bind fills
 * every field or throws, so a returned binding never holds a null view.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class MarketRestLandingInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llSubTitle;

  @NonNull
  public final TextView tvLandingSubTitle;

  @NonNull
  public final TextView tvLandingTitle;

  private MarketRestLandingInfoLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llSubTitle, @NonNull TextView tvLandingSubTitle,
      @NonNull TextView tvLandingTitle) {
    this.rootView = rootView;
    this.llSubTitle = llSubTitle;
    this.tvLandingSubTitle = tvLandingSubTitle;
    this.tvLandingTitle = tvLandingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketRestLandingInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketRestLandingInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching; the addView below does the attaching, so
    // attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.market_rest_landing_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketRestLandingInfoLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order ll_sub_title, tv_landing_sub_title, tv_landing_title, and the first
    // one not found is the id named in the exception.
    missingId: {
      id = R.id.ll_sub_title;
      LinearLayout llSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (llSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_landing_sub_title;
      TextView tvLandingSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLandingSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_landing_title;
      TextView tvLandingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLandingTitle == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a layout whose root is not a ConstraintLayout
      // fails here with ClassCastException.
      return new MarketRestLandingInfoLayoutBinding((ConstraintLayout) rootView, llSubTitle,
          tvLandingSubTitle, tvLandingTitle);
    }
    // getResourceName gives the readable name, for instance one ending in id/tv_landing_title when
    // only that last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

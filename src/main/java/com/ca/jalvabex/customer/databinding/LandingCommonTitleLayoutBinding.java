/*
 * Binds a shared landing-screen title bar: a back ImageView and a title TextView inside a
 * ConstraintLayout root. inflate builds the tree and bind resolves the back icon first, then the
 * title, returning a filled holder or throwing. Because the binding only exposes views, click
 * handling and title text are set by whoever inflates it.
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

public final class LandingCommonTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView landingBackIv;

  @NonNull
  public final TextView landingTvTitle;

  private LandingCommonTitleLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView landingBackIv, @NonNull TextView landingTvTitle) {
    this.rootView = rootView;
    this.landingBackIv = landingBackIv;
    this.landingTvTitle = landingTvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LandingCommonTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandingCommonTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view returned is the inflated root, not the parent, since attachToRoot is false;
    // attaching is handled just below.
    View root = inflater.inflate(R.layout.landing_common_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandingCommonTitleLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id reported in the exception.
    int id;
    missingId: {
      // A missing back icon stops binding here, so the title is never searched and id names
      // landing_back_iv.
      id = R.id.landing_back_iv;
      ImageView landingBackIv = ViewBindings.findChildViewById(rootView, id);
      if (landingBackIv == null) {
        break missingId;
      }

      id = R.id.landing_tv_title;
      TextView landingTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (landingTvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; a different root class passes both lookups and fails
      // only at this cast.
      return new LandingCommonTitleLayoutBinding((ConstraintLayout) rootView, landingBackIv,
          landingTvTitle);
    }
    // getResourceName turns the integer id into a package:type/entry string, so the message names
    // the view instead of printing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

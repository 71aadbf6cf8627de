/*
 * Holds typed references to the app bar, image view and toolbar of the
 * activity_watch_multi_retweet_picture layout. Both inflate overloads inflate the layout
 * unattached and hand the root to bind. bind looks up each view by id and either builds the
 * binding or throws, naming the first missing id.
 */
package ca.jalvabex.android.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.im.R;

import com.google.android.material.appbar.AppBarLayout;

@SuppressWarnings({"NonConstantResourceId", "UnnecessaryLocalVariable"})
public final class ActivityWatchMultiRetweetPictureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView imgDetails;

  @NonNull
  public final Toolbar toolbar;

  private ActivityWatchMultiRetweetPictureBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView imgDetails,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.imgDetails = imgDetails;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWatchMultiRetweetPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWatchMultiRetweetPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false leaves attachment to the attachToParent flag below, and a true
    // flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_watch_multi_retweet_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWatchMultiRetweetPictureBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id that was not found.
    int id;
    // The checks run app bar, then image, then toolbar. If several views are missing, only the
    // first in that order is reported.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.img_details;
      ImageView imgDetails = ViewBindings.findChildViewById(rootView, id);
      if (imgDetails == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. Any other root type raises
      // ClassCastException here, not the missing-view error.
      return new ActivityWatchMultiRetweetPictureBinding((LinearLayout) rootView, appBarLayout,
          imgDetails, toolbar);
    }
    // getResourceName gives the package-qualified name, so the message shows which id is absent,
    // such as a name ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

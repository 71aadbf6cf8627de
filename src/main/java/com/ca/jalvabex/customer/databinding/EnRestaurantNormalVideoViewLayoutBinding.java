/*
 * Wraps a layout whose root is an FTVideoView: bind rejects null, casts the view and stores it as
 * both the root and videoView. The two inflate overloads differ only in whether a parent supplies
 * layout params and then receives the view.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.video.FTVideoView;

public final class EnRestaurantNormalVideoViewLayoutBinding implements ViewBinding {
  private final FTVideoView rootView;

  /**
   * Refers to the same object as rootView, so it is also what getRoot returns.
   */
  public final FTVideoView videoView;

  private EnRestaurantNormalVideoViewLayoutBinding(FTVideoView rootView, FTVideoView videoView) {
    this.rootView = rootView;
    this.videoView = videoView;
  }

  @Override
  public FTVideoView getRoot() {
    return rootView;
  }

  public static EnRestaurantNormalVideoViewLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static EnRestaurantNormalVideoViewLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.en_restaurant_normal_video_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static EnRestaurantNormalVideoViewLayoutBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException.
    FTVideoView videoView = (FTVideoView) rootView;

    return new EnRestaurantNormalVideoViewLayoutBinding((FTVideoView) rootView, videoView);
  }
}

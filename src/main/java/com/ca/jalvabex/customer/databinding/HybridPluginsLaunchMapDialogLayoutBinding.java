/*
 * Binds the hybrid plugins map-launch dialog layout, giving typed access to its title image, its
 * title text and the text view named tvGoogleMap. Callers inflate it detached or attached through
 * the two inflate overloads. Both go through bind, which requires all three children and returns a
 * binding rooted at the LinearLayout.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class HybridPluginsLaunchMapDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTitleImage;

  @NonNull
  public final TextView tvGoogleMap;

  @NonNull
  public final TextView tvTitle;

  private HybridPluginsLaunchMapDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivTitleImage, @NonNull TextView tvGoogleMap, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivTitleImage = ivTitleImage;
    this.tvGoogleMap = tvGoogleMap;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HybridPluginsLaunchMapDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing a null parent with false means no parent supplies layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HybridPluginsLaunchMapDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hybrid_plugins_launch_map_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HybridPluginsLaunchMapDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Children are looked up in the order iv_title_image, tv_google_map, tv_title. id is
    // reassigned before each lookup, so the first failure decides which resource name
    // getResourceName reports.
    missingId: {
      id = R.id.iv_title_image;
      ImageView ivTitleImage = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleImage == null) {
        break missingId;
      }

      id = R.id.tv_google_map;
      TextView tvGoogleMap = ViewBindings.findChildViewById(rootView, id);
      if (tvGoogleMap == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast even when every child was found.
      return new HybridPluginsLaunchMapDialogLayoutBinding((LinearLayout) rootView, ivTitleImage,
          tvGoogleMap, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

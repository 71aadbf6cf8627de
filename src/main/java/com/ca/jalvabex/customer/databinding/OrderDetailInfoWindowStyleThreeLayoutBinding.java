/*
 * Binds the style three info window layout: a LinearLayout root holding a plain ImageView and a
 * SweetImageView marker icon. Inflation goes through bind, which finds the two children by id and
 * returns a holder only when both exist, otherwise throwing a NullPointerException that names the
 * missing id.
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

import ca.jalvabex.android.widgets.image.SweetImageView;

import com.ca.jalvabex.customer.R;

/**
 * Instances exist only through bind, so both public fields are always non-null.
 */
public final class OrderDetailInfoWindowStyleThreeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bottomIv;

  @NonNull
  public final SweetImageView markerIcon;

  private OrderDetailInfoWindowStyleThreeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bottomIv, @NonNull SweetImageView markerIcon) {
    this.rootView = rootView;
    this.bottomIv = bottomIv;
    this.markerIcon = markerIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailInfoWindowStyleThreeLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent; the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailInfoWindowStyleThreeLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's root, which bind needs, instead of the
    // parent.
    View root = inflater.inflate(R.layout.order_detail_info_window_style_three_layout, parent, false);
    if (attachToParent) {
      // The parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailInfoWindowStyleThreeLayoutBinding bind(@NonNull View rootView) {
    // id holds the view id looked up last; it is reported if that view is missing.
    int id;
    missingId: {
      // bottom_iv is checked first, so if both views are absent the message names bottom_iv rather
      // than marker_icon.
      id = R.id.bottom_iv;
      ImageView bottomIv = ViewBindings.findChildViewById(rootView, id);
      if (bottomIv == null) {
        break missingId;
      }

      id = R.id.marker_icon;
      SweetImageView markerIcon = ViewBindings.findChildViewById(rootView, id);
      if (markerIcon == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails at this cast with ClassCastException.
      return new OrderDetailInfoWindowStyleThreeLayoutBinding((LinearLayout) rootView, bottomIv,
          markerIcon);
    }
    // Resolves the failing id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

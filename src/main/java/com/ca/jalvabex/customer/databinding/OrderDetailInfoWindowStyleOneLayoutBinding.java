/*
 * Binds the style one info window layout: a LinearLayout root with two Glide image views, an arrow
 * image and a title and description text view. The inflate methods inflate the layout and pass its
 * root to bind. bind finds each child by id in a fixed order and either returns a holder with all
 * five views or throws a NullPointerException naming the first id it could not find.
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

import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.ca.jalvabex.customer.R;

/**
 * Only bind can construct this holder, and it does so only once every view is found.
 */
public final class OrderDetailInfoWindowStyleOneLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GlideImageViewCompat bottomIv;

  @NonNull
  public final ImageView icArrow;

  @NonNull
  public final TextView markerDesc;

  @NonNull
  public final GlideImageViewCompat markerIcon;

  @NonNull
  public final TextView markerTitle;

  private OrderDetailInfoWindowStyleOneLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull GlideImageViewCompat bottomIv, @NonNull ImageView icArrow,
      @NonNull TextView markerDesc, @NonNull GlideImageViewCompat markerIcon,
      @NonNull TextView markerTitle) {
    this.rootView = rootView;
    this.bottomIv = bottomIv;
    this.icArrow = icArrow;
    this.markerDesc = markerDesc;
    this.markerIcon = markerIcon;
    this.markerTitle = markerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailInfoWindowStyleOneLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller is responsible for attaching the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailInfoWindowStyleOneLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the layout's own root, and any parent
    // only shapes its layout params.
    View root = inflater.inflate(R.layout.order_detail_info_window_style_one_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailInfoWindowStyleOneLayoutBinding bind(@NonNull View rootView) {
    // id holds the view id looked up last; it is reported if that view is missing.
    int id;
    missingId: {
      // When several views are absent, the earliest lookup in this sequence is the one named;
      // bottom_iv is checked first.
      id = R.id.bottom_iv;
      GlideImageViewCompat bottomIv = ViewBindings.findChildViewById(rootView, id);
      if (bottomIv == null) {
        break missingId;
      }

      id = R.id.ic_arrow;
      ImageView icArrow = ViewBindings.findChildViewById(rootView, id);
      if (icArrow == null) {
        break missingId;
      }

      id = R.id.marker_desc;
      TextView markerDesc = ViewBindings.findChildViewById(rootView, id);
      if (markerDesc == null) {
        break missingId;
      }

      id = R.id.marker_icon;
      GlideImageViewCompat markerIcon = ViewBindings.findChildViewById(rootView, id);
      if (markerIcon == null) {
        break missingId;
      }

      id = R.id.marker_title;
      TextView markerTitle = ViewBindings.findChildViewById(rootView, id);
      if (markerTitle == null) {
        break missingId;
      }

      // Casting to LinearLayout means a root of another type fails here with ClassCastException.
      return new OrderDetailInfoWindowStyleOneLayoutBinding((LinearLayout) rootView, bottomIv,
          icArrow, markerDesc, markerIcon, markerTitle);
    }
    // Converts the last looked-up id into its resource name, ending in id/ and the entry, for
    // example id/marker_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

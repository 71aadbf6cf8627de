/*
 * Holds the views of the discount perception layout: a custom canvas background, two Glide image
 * views, a close icon, an inner RelativeLayout and two text views. Everything sits under a
 * RelativeLayout root. Callers inflate with or without a parent, and both paths hand the inflated
 * root to bind. bind resolves all seven children by ID and constructs the holder only when every
 * one is found.
 */
package ca.jalvabex.android.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.other.R;
import ca.jalvabex.android.widgets.image.GlideImageView;

import com.ca.jalvabex.other.bottomview.view.DiscountPerceptionCanvasBGView;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class HomeBottomDiscountPerceptionLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DiscountPerceptionCanvasBGView canvasBgView;

  @NonNull
  public final GlideImageView imgPreferentialView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final GlideImageView ivHeader;

  @NonNull
  public final RelativeLayout rlPreferentialView;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  private HomeBottomDiscountPerceptionLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull DiscountPerceptionCanvasBGView canvasBgView,
      @NonNull GlideImageView imgPreferentialView, @NonNull AppCompatImageView ivClose,
      @NonNull GlideImageView ivHeader, @NonNull RelativeLayout rlPreferentialView,
      @NonNull AppCompatTextView tvSubTitle, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.canvasBgView = canvasBgView;
    this.imgPreferentialView = imgPreferentialView;
    this.ivClose = ivClose;
    this.ivHeader = ivHeader;
    this.rlPreferentialView = rlPreferentialView;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBottomDiscountPerceptionLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against any container
    // and it is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBottomDiscountPerceptionLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding by hand keeps the parent's layout params while still
    // letting bind work on the inflated root. Passing attachToParent true with a null parent is
    // not allowed, since parent.addView is then called.
    View root = inflater.inflate(R.layout.home_bottom_discount_perception_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBottomDiscountPerceptionLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block checks views in a fixed order: canvas, preferential image, close, header,
    // inner layout, subtitle, title. Leaving the block early sends control to the error path with
    // id set to the first ID that failed.
    missingId: {
      // The canvas background is looked up first, so a layout lacking it fails before any other
      // view is checked.
      id = R.id.canvas_bg_view;
      DiscountPerceptionCanvasBGView canvasBgView = ViewBindings.findChildViewById(rootView, id);
      if (canvasBgView == null) {
        break missingId;
      }

      id = R.id.img_preferential_view;
      GlideImageView imgPreferentialView = ViewBindings.findChildViewById(rootView, id);
      if (imgPreferentialView == null) {
        break missingId;
      }

      // The same iv_close ID is used by other layouts, but the search is limited to this root's
      // children, so only this layout's close icon matches.
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_header;
      GlideImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      // This is a nested RelativeLayout inside the root and is a separate view from rootView.
      id = R.id.rl_preferential_view;
      RelativeLayout rlPreferentialView = ViewBindings.findChildViewById(rootView, id);
      if (rlPreferentialView == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      AppCompatTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so binding a view of another type throws
      // ClassCastException even when all seven children were found.
      return new HomeBottomDiscountPerceptionLayoutBinding((RelativeLayout) rootView, canvasBgView,
          imgPreferentialView, ivClose, ivHeader, rlPreferentialView, tvSubTitle, tvTitle);
    }
    // Resolving the ID to its resource name makes the message identify which of the seven views
    // was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the falling pop view layout to typed fields. The root RelativeLayout doubles as
 * clCouponContent, and beneath it sit an image and a shadow container. inflate creates the tree
 * and hands it to bind, which looks up the two children by id and throws if either is missing.
 */
package ca.jalvabex.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageViewCompat;
import ca.jalvabex.common.ui.R;

import com.jalvabex.ca.common.widgets.shadow.ShadowConstraintLayout;

public final class UiImageFallingPopViewV2LayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView rather than to a separate child.
   */
  @NonNull
  public final RelativeLayout clCouponContent;

  @NonNull
  public final GlideImageViewCompat ivImage;

  @NonNull
  public final ShadowConstraintLayout shadowLayout;

  private UiImageFallingPopViewV2LayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout clCouponContent, @NonNull GlideImageViewCompat ivImage,
      @NonNull ShadowConstraintLayout shadowLayout) {
    this.rootView = rootView;
    this.clCouponContent = clCouponContent;
    this.ivImage = ivImage;
    this.shadowLayout = shadowLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiImageFallingPopViewV2LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays detached with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiImageFallingPopViewV2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params from parent; addView below
    // attaches it only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.ui_image_falling_pop_view_v2_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiImageFallingPopViewV2LayoutBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      // clCouponContent is not looked up by id. It is the root cast to RelativeLayout, so a root
      // of another type throws ClassCastException here before any lookup runs.
      RelativeLayout clCouponContent = (RelativeLayout) rootView;
      id = R.id.iv_image;
      GlideImageViewCompat ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // Reached only if iv_image was found; when both views are absent, only iv_image is reported.
      id = R.id.shadow_layout;
      ShadowConstraintLayout shadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout == null) {
        break missingId;
      }

      return new UiImageFallingPopViewV2LayoutBinding((RelativeLayout) rootView, clCouponContent,
          ivImage, shadowLayout);
    }
    // Resolves the recorded id to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

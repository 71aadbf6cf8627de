/*
 * Binds publish_evaluate_img_show_item, a RelativeLayout root with three required children: the
 * image view with ID gl_show_img, a delete ImageView, and an UploadMaskProgressView. inflate
 * inflates detached and delegates to bind. bind resolves the children in that order and throws a
 * NullPointerException naming the first missing ID. Every returned binding therefore exposes all
 * three views non-null.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageView;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.evaluate.view.widgets.UploadMaskProgressView;

public final class PublishEvaluateImgShowItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GlideImageView glShowImg;

  @NonNull
  public final ImageView ivDelImg;

  @NonNull
  public final UploadMaskProgressView uploadProgressView;

  private PublishEvaluateImgShowItemBinding(@NonNull RelativeLayout rootView,
      @NonNull GlideImageView glShowImg, @NonNull ImageView ivDelImg,
      @NonNull UploadMaskProgressView uploadProgressView) {
    this.rootView = rootView;
    this.glShowImg = glShowImg;
    this.ivDelImg = ivDelImg;
    this.uploadProgressView = uploadProgressView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublishEvaluateImgShowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublishEvaluateImgShowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here, so the root gets parent's layout parameters without being
    // added. The explicit addView does that only for a true flag, which then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.publish_evaluate_img_show_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublishEvaluateImgShowItemBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. If iv_del_img is absent, the break happens with id equal
    // to R.id.iv_del_img, and upload_progress_view is never searched.
    missingId: {
      id = R.id.gl_show_img;
      GlideImageView glShowImg = ViewBindings.findChildViewById(rootView, id);
      if (glShowImg == null) {
        break missingId;
      }

      id = R.id.iv_del_img;
      ImageView ivDelImg = ViewBindings.findChildViewById(rootView, id);
      if (ivDelImg == null) {
        break missingId;
      }

      id = R.id.upload_progress_view;
      // The generic lookup is assigned to UploadMaskProgressView, so the view with this ID must be
      // of that type or a subclass. Otherwise assignment throws ClassCastException.
      UploadMaskProgressView uploadProgressView = ViewBindings.findChildViewById(rootView, id);
      if (uploadProgressView == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout root, checked only after all three lookups
      // succeed.
      return new PublishEvaluateImgShowItemBinding((RelativeLayout) rootView, glShowImg, ivDelImg,
          uploadProgressView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

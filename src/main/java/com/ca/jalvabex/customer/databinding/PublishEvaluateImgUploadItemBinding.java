/*
 * Binds publish_evaluate_img_upload_item, a ConstraintLayout root containing an ImageView with ID
 * im_upload_img. The root itself serves as clUploadImg, so only one child ID is looked up. inflate
 * inflates detached and delegates to bind, which throws if that ImageView is missing.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class PublishEvaluateImgUploadItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clUploadImg;

  @NonNull
  public final ImageView imUploadImg;

  private PublishEvaluateImgUploadItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clUploadImg, @NonNull ImageView imUploadImg) {
    this.rootView = rootView;
    this.clUploadImg = clUploadImg;
    this.imUploadImg = imUploadImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublishEvaluateImgUploadItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublishEvaluateImgUploadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only. Attaching happens below when attachToParent is true,
    // and then requires a non-null parent.
    View root = inflater.inflate(R.layout.publish_evaluate_img_upload_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublishEvaluateImgUploadItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before the missing-view check. clUploadImg and the root are therefore
      // the same object.
      ConstraintLayout clUploadImg = (ConstraintLayout) rootView;

      // This is the only lookup. A break leaves id at R.id.im_upload_img, which the exception
      // below then names.
      id = R.id.im_upload_img;
      ImageView imUploadImg = ViewBindings.findChildViewById(rootView, id);
      if (imUploadImg == null) {
        break missingId;
      }

      return new PublishEvaluateImgUploadItemBinding((ConstraintLayout) rootView, clUploadImg,
          imUploadImg);
    }
    // getResourceName converts the numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

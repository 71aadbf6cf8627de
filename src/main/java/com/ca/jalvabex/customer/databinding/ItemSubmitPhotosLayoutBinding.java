/*
 * Binds one photo tile of the submission layout: a close ImageView, a GlideImageView for the
 * picture and an AppCompatTextView for the upload tip, all inside a ConstraintLayout root. bind
 * resolves them in that order and stops at the first absent id, throwing with its resource name.
 * Because each lookup result is assigned to a declared class, a view of the wrong class also fails
 * during binding, with a ClassCastException.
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

import ca.jalvabex.android.widgets.image.GlideImageView;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class ItemSubmitPhotosLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView submitPhotosClose;

  @NonNull
  public final GlideImageView submitPhotosPic;

  /**
   * Typed with the AppCompatTextView from the common widgets package imported above, not the
   * androidx class of the same simple name.
   */
  @NonNull
  public final AppCompatTextView tvUploadTip;

  private ItemSubmitPhotosLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView submitPhotosClose, @NonNull GlideImageView submitPhotosPic,
      @NonNull AppCompatTextView tvUploadTip) {
    this.rootView = rootView;
    this.submitPhotosClose = submitPhotosClose;
    this.submitPhotosPic = submitPhotosPic;
    this.tvUploadTip = tvUploadTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubmitPhotosLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubmitPhotosLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_submit_photos_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubmitPhotosLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id reported in the exception.
    int id;
    missingId: {
      id = R.id.submit_photos_close;
      // Resolved first; if it is missing, neither the picture nor the tip is looked up.
      ImageView submitPhotosClose = ViewBindings.findChildViewById(rootView, id);
      if (submitPhotosClose == null) {
        break missingId;
      }

      id = R.id.submit_photos_pic;
      // The layout must declare this id with the GlideImageView class or a subclass of it, or the
      // unchecked cast of the lookup result fails here.
      GlideImageView submitPhotosPic = ViewBindings.findChildViewById(rootView, id);
      if (submitPhotosPic == null) {
        break missingId;
      }

      id = R.id.tv_upload_tip;
      // The last lookup; reaching the constructor below means all three ids were found under
      // rootView.
      AppCompatTextView tvUploadTip = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadTip == null) {
        break missingId;
      }

      return new ItemSubmitPhotosLayoutBinding((ConstraintLayout) rootView, submitPhotosClose,
          submitPhotosPic, tvUploadTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the photo_radio_popup_item_layout resource: a root ConstraintLayout with a GlideImageView
 * ivPhotoRadio and a TextView tvPhotoRadio. inflate produces the view tree and passes it to bind.
 * bind requires both children and otherwise throws NullPointerException naming the first missing
 * id.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageView;

import com.ca.jalvabex.customer.R;

public final class PhotoRadioPopupItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GlideImageView ivPhotoRadio;

  @NonNull
  public final TextView tvPhotoRadio;

  private PhotoRadioPopupItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull GlideImageView ivPhotoRadio, @NonNull TextView tvPhotoRadio) {
    this.rootView = rootView;
    this.ivPhotoRadio = ivPhotoRadio;
    this.tvPhotoRadio = tvPhotoRadio;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoRadioPopupItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoRadioPopupItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false yields layout params from parent while returning this
    // layout's root for bind.
    View root = inflater.inflate(R.layout.photo_radio_popup_item_layout, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoRadioPopupItemLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // A root holding tv_photo_radio but no iv_photo_radio breaks at the first check, so the
    // message names iv_photo_radio.
    missingId: {
      id = R.id.iv_photo_radio;
      GlideImageView ivPhotoRadio = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoRadio == null) {
        break missingId;
      }

      id = R.id.tv_photo_radio;
      TextView tvPhotoRadio = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoRadio == null) {
        break missingId;
      }

      // Only a ConstraintLayout root passes this cast, which runs after both lookups succeed.
      return new PhotoRadioPopupItemLayoutBinding((ConstraintLayout) rootView, ivPhotoRadio,
          tvPhotoRadio);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

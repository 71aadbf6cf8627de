/*
 * Binds the cb_alert_prompt_dialog_layout layout, whose LinearLayout root must contain an alert
 * image and a close image. inflate creates the tree and bind checks both ids before building the
 * binding.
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

import com.ca.jalvabex.customer.R;

public final class CbAlertPromptDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView alertImage;

  @NonNull
  public final ImageView closeIv;

  private CbAlertPromptDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView alertImage, @NonNull ImageView closeIv) {
    this.rootView = rootView;
    this.alertImage = alertImage;
    this.closeIv = closeIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CbAlertPromptDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CbAlertPromptDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created unattached and added to the parent only on request; attachToParent true
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.cb_alert_prompt_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CbAlertPromptDialogLayoutBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Breaking out of this block leaves id at the lookup that failed. If alert_image is absent,
    // close_iv is never searched for.
    missingId: {
      id = R.id.alert_image;
      ImageView alertImage = ViewBindings.findChildViewById(rootView, id);
      if (alertImage == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      // This line is reached only after both images were found. The cast requires the root to be a
      // LinearLayout.
      return new CbAlertPromptDialogLayoutBinding((LinearLayout) rootView, alertImage, closeIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the image crop layout, a root LinearLayout that holds a Glide-backed crop image view and a
 * loading progress bar. inflate creates the tree and passes it to bind, which looks up both
 * children by ID and returns a binding, or throws a NullPointerException naming the first ID not
 * found.
 */
package ca.jalvabex.android.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.im.R;
import ca.jalvabex.android.im.common.media.imagepicker.view.GlideCropImageView;

public final class NimActivityImageCropBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GlideCropImageView cvCropImage;

  @NonNull
  public final ProgressBar pbLoading;

  /**
   * Private; bind is the only caller, and it passes views that it has already checked for null.
   */
  private NimActivityImageCropBinding(@NonNull LinearLayout rootView,
      @NonNull GlideCropImageView cvCropImage, @NonNull ProgressBar pbLoading) {
    this.rootView = rootView;
    this.cvCropImage = cvCropImage;
    this.pbLoading = pbLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NimActivityImageCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NimActivityImageCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, and attachment is handled by the caller-controlled flag
    // below; a true flag with a null parent throws.
    View root = inflater.inflate(R.layout.nim_activity_image_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NimActivityImageCropBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The crop view is checked before the progress bar, so if both are missing, the message
      // names cv_crop_image.
      id = R.id.cv_crop_image;
      GlideCropImageView cvCropImage = ViewBindings.findChildViewById(rootView, id);
      if (cvCropImage == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws.
      return new NimActivityImageCropBinding((LinearLayout) rootView, cvCropImage, pbLoading);
    }
    // id still holds the ID of the lookup that broke out, which getResourceName turns into a
    // readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

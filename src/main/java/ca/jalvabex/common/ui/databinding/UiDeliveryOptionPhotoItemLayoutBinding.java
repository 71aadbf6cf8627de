/*
 * Binds the photo item layout, a ConstraintLayout root with three required children, to typed
 * final fields. Both inflate overloads inflate the layout detached and then call bind. bind finds
 * each child by id under the root and builds the binding only when all three are present. On the
 * first missing one it throws a NullPointerException naming that id.
 */
package ca.jalvabex.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageViewCompat;
import ca.jalvabex.common.ui.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class UiDeliveryOptionPhotoItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The lookup result is assigned to this type. A view with this id but of another class makes
   * bind throw ClassCastException rather than the missing-id error.
   */
  @NonNull
  public final GlideImageViewCompat ivDeliveryOptionPhoto;

  @NonNull
  public final AppCompatImageView ivDeliveryOptionPhotoDelete;

  @NonNull
  public final AppCompatTextView tvDeliveryOptionUploadMask;

  /**
   * Private, so a binding only exists once bind has found every child.
   */
  private UiDeliveryOptionPhotoItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull GlideImageViewCompat ivDeliveryOptionPhoto,
      @NonNull AppCompatImageView ivDeliveryOptionPhotoDelete,
      @NonNull AppCompatTextView tvDeliveryOptionUploadMask) {
    this.rootView = rootView;
    this.ivDeliveryOptionPhoto = ivDeliveryOptionPhoto;
    this.ivDeliveryOptionPhotoDelete = ivDeliveryOptionPhotoDelete;
    this.tvDeliveryOptionUploadMask = tvDeliveryOptionUploadMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiDeliveryOptionPhotoItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiDeliveryOptionPhotoItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is returned detached whatever attachToParent says, then added by hand.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.ui_delivery_option_photo_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiDeliveryOptionPhotoItemLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run photo, delete, then mask. If the photo view and the delete view were both
    // absent, the message would name only the photo view, since the first failure breaks out.
    missingId: {
      id = R.id.iv_delivery_option_photo;
      GlideImageViewCompat ivDeliveryOptionPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivDeliveryOptionPhoto == null) {
        break missingId;
      }

      id = R.id.iv_delivery_option_photo_delete;
      AppCompatImageView ivDeliveryOptionPhotoDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDeliveryOptionPhotoDelete == null) {
        break missingId;
      }

      id = R.id.tv_delivery_option_upload_mask;
      AppCompatTextView tvDeliveryOptionUploadMask = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryOptionUploadMask == null) {
        break missingId;
      }

      // Casting the root here throws ClassCastException if the layout root is not a
      // ConstraintLayout.
      return new UiDeliveryOptionPhotoItemLayoutBinding((ConstraintLayout) rootView,
          ivDeliveryOptionPhoto, ivDeliveryOptionPhotoDelete, tvDeliveryOptionUploadMask);
    }
    // Runs only after a break, with id still holding the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

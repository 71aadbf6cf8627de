/*
 * Binds the photo-add item layout to typed fields: its ConstraintLayout root, which also serves as
 * one of the named views, and two children found by id. Both inflate overloads end in bind. bind
 * fails on the first missing child with a NullPointerException naming it, and otherwise passes
 * everything to the private constructor.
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

import ca.jalvabex.common.ui.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class UiDeliveryOptionPhotoAddItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivAddressPhotoCamera;

  @NonNull
  public final AppCompatTextView tvAddressPhotoAdd;

  /**
   * Holds the same object as rootView, so getRoot() and this field return one and the same view.
   */
  @NonNull
  public final ConstraintLayout tvDeliveryOptionAddPhoto;

  private UiDeliveryOptionPhotoAddItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivAddressPhotoCamera, @NonNull AppCompatTextView tvAddressPhotoAdd,
      @NonNull ConstraintLayout tvDeliveryOptionAddPhoto) {
    this.rootView = rootView;
    this.ivAddressPhotoCamera = ivAddressPhotoCamera;
    this.tvAddressPhotoAdd = tvAddressPhotoAdd;
    this.tvDeliveryOptionAddPhoto = tvDeliveryOptionAddPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiDeliveryOptionPhotoAddItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Leaves the result unattached; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiDeliveryOptionPhotoAddItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root, with parent only supplying layout
    // params. If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.ui_delivery_option_photo_add_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiDeliveryOptionPhotoAddItemLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup so that a break leaves it holding the id of the view that
    // was missing.
    missingId: {
      id = R.id.iv_address_photo_camera;
      AppCompatImageView ivAddressPhotoCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivAddressPhotoCamera == null) {
        break missingId;
      }

      id = R.id.tv_address_photo_add;
      AppCompatTextView tvAddressPhotoAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressPhotoAdd == null) {
        break missingId;
      }

      // No lookup is made here: this view is the root itself. A root of another type therefore
      // throws ClassCastException rather than the missing-id error.
      ConstraintLayout tvDeliveryOptionAddPhoto = (ConstraintLayout) rootView;

      return new UiDeliveryOptionPhotoAddItemLayoutBinding((ConstraintLayout) rootView,
          ivAddressPhotoCamera, tvAddressPhotoAdd, tvDeliveryOptionAddPhoto);
    }
    // Only reached by a break out of the block above; the resource name of the missing id goes
    // into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps one inflated photo item layout and exposes its root ConstraintLayout plus two required
 * child views as final fields. Callers get an instance from inflate, which inflates the layout
 * resource and hands the result to bind, or from bind directly on a view that already exists. The
 * private constructor runs only after bind has found both children, so neither public field is
 * ever null.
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

/**
 * A view Binding object can inflate R.layout.ui_order_slot_guide_photo_item_layout.
 */
public final class UiOrderSlotGuidePhotoItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivImagePreview;

  @NonNull
  public final GlideImageViewCompat ivPhoto;

  private UiOrderSlotGuidePhotoItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivImagePreview, @NonNull GlideImageViewCompat ivPhoto) {
    this.rootView = rootView;
    this.ivImagePreview = ivImagePreview;
    this.ivPhoto = ivPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiOrderSlotGuidePhotoItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiOrderSlotGuidePhotoItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent, and
    // bind needs that root. The parent, when given, still supplies layout params. If
    // attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.ui_order_slot_guide_photo_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiOrderSlotGuidePhotoItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves this labeled block with id holding the first lookup that returned null, so
    // the exception below names that view. A root that is not a ConstraintLayout fails instead at
    // the cast, with a ClassCastException.
    missingId: {
      id = R.id.iv_image_preview;
      AppCompatImageView ivImagePreview = ViewBindings.findChildViewById(rootView, id);
      if (ivImagePreview == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      GlideImageViewCompat ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      return new UiOrderSlotGuidePhotoItemLayoutBinding((ConstraintLayout) rootView, ivImagePreview,
          ivPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

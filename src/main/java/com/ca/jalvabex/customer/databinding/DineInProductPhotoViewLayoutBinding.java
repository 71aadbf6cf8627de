/*
 * Binds the dine_in_product_photo_view_layout resource to typed fields: a ConstraintLayout root,
 * plus an overlay FrameLayout, an image view and a voucher text view found under it. The
 * one-argument inflate delegates with no parent. The three-argument form inflates, optionally
 * attaches, then calls bind, which checks the three child ids in a fixed order and throws on the
 * first one that is absent. The instance holds only these final references.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageView;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class DineInProductPhotoViewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, taken from the cast in bind.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final FrameLayout flOverlayLayout;

  @NonNull
  public final GlideImageView givProductImage;

  @NonNull
  public final AppCompatTextView tvVoucherContent;

  private DineInProductPhotoViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull FrameLayout flOverlayLayout,
      @NonNull GlideImageView givProductImage, @NonNull AppCompatTextView tvVoucherContent) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.flOverlayLayout = flOverlayLayout;
    this.givProductImage = givProductImage;
    this.tvVoucherContent = tvVoucherContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DineInProductPhotoViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DineInProductPhotoViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the layout's own ConstraintLayout as the root;
    // parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.dine_in_product_photo_view_layout, parent, false);
    // Passing true with a null parent fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DineInProductPhotoViewLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // A root of any other type throws ClassCastException here, before the child lookups run.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.fl_overlay_layout;
      FrameLayout flOverlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (flOverlayLayout == null) {
        break missingId;
      }

      id = R.id.giv_product_image;
      GlideImageView givProductImage = ViewBindings.findChildViewById(rootView, id);
      if (givProductImage == null) {
        break missingId;
      }

      id = R.id.tv_voucher_content;
      AppCompatTextView tvVoucherContent = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherContent == null) {
        break missingId;
      }

      return new DineInProductPhotoViewLayoutBinding((ConstraintLayout) rootView, clContainer,
          flOverlayLayout, givProductImage, tvVoucherContent);
    }
    // This is reached only by a break, so id names the first missing view; for example, it is
    // tv_voucher_content when the overlay and the image were both found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

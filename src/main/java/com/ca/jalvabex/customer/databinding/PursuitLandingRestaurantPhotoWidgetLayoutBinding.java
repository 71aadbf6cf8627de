/*
 * Holds typed references to the nine views of the restaurant photo widget layout under a
 * ConstraintLayout root, so callers reach them as fields instead of searching by id. Both inflate
 * overloads end in bind. bind looks up each view once and passes them all to the private
 * constructor, so a binding exists only when every view was found. The fields are final and set
 * once, so the binding stays tied to the view tree it was built from.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageView;

import com.ca.jalvabex.customer.R;

public final class PursuitLandingRestaurantPhotoWidgetLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flMediaContainer;

  @NonNull
  public final GlideImageView logoView;

  @NonNull
  public final TextView markReasonView;

  @NonNull
  public final TextView markTitleView;

  @NonNull
  public final LinearLayout maskIv;

  @NonNull
  public final TextView restaurantBusinessPromptMaskView;

  @NonNull
  public final TextView tvLeftLabel;

  @NonNull
  public final TextView tvPromotion;

  @NonNull
  public final TextView tvRightLabel;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private PursuitLandingRestaurantPhotoWidgetLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flMediaContainer, @NonNull GlideImageView logoView,
      @NonNull TextView markReasonView, @NonNull TextView markTitleView,
      @NonNull LinearLayout maskIv, @NonNull TextView restaurantBusinessPromptMaskView,
      @NonNull TextView tvLeftLabel, @NonNull TextView tvPromotion,
      @NonNull TextView tvRightLabel) {
    this.rootView = rootView;
    this.flMediaContainer = flMediaContainer;
    this.logoView = logoView;
    this.markReasonView = markReasonView;
    this.markTitleView = markTitleView;
    this.maskIv = maskIv;
    this.restaurantBusinessPromptMaskView = restaurantBusinessPromptMaskView;
    this.tvLeftLabel = tvLeftLabel;
    this.tvPromotion = tvPromotion;
    this.tvRightLabel = tvRightLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PursuitLandingRestaurantPhotoWidgetLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PursuitLandingRestaurantPhotoWidgetLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params that match the
    // parent while still returning the inflated root rather than the parent. Attaching is done
    // afterwards by addView, which requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.pursuit_landing_restaurant_photo_widget_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PursuitLandingRestaurantPhotoWidgetLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id into id before searching, so breaking out of this block leaves id
    // naming the first view not found. Views are checked in a fixed order, and the first miss
    // stops the search.
    missingId: {
      id = R.id.fl_media_container;
      FrameLayout flMediaContainer = ViewBindings.findChildViewById(rootView, id);
      if (flMediaContainer == null) {
        break missingId;
      }

      id = R.id.logo_view;
      GlideImageView logoView = ViewBindings.findChildViewById(rootView, id);
      if (logoView == null) {
        break missingId;
      }

      id = R.id.mark_reason_view;
      TextView markReasonView = ViewBindings.findChildViewById(rootView, id);
      if (markReasonView == null) {
        break missingId;
      }

      id = R.id.mark_title_view;
      TextView markTitleView = ViewBindings.findChildViewById(rootView, id);
      if (markTitleView == null) {
        break missingId;
      }

      id = R.id.mask_iv;
      LinearLayout maskIv = ViewBindings.findChildViewById(rootView, id);
      if (maskIv == null) {
        break missingId;
      }

      id = R.id.restaurant_business_prompt_mask_view;
      TextView restaurantBusinessPromptMaskView = ViewBindings.findChildViewById(rootView, id);
      if (restaurantBusinessPromptMaskView == null) {
        break missingId;
      }

      id = R.id.tv_left_label;
      TextView tvLeftLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftLabel == null) {
        break missingId;
      }

      id = R.id.tv_promotion;
      TextView tvPromotion = ViewBindings.findChildViewById(rootView, id);
      if (tvPromotion == null) {
        break missingId;
      }

      id = R.id.tv_right_label;
      TextView tvRightLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRightLabel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view handed to bind is not a ConstraintLayout.
      return new PursuitLandingRestaurantPhotoWidgetLayoutBinding((ConstraintLayout) rootView,
          flMediaContainer, logoView, markReasonView, markTitleView, maskIv,
          restaurantBusinessPromptMaskView, tvLeftLabel, tvPromotion, tvRightLabel);
    }
    // getResourceName turns the failing int id into its full resource name; for example, a missing
    // logo view gives a message ending in the package-qualified id/logo_view name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

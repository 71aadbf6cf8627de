/*
 * Binds a layout with a ConstraintLayout root and eleven required descendants: two
 * ConstraintLayouts, a FrameLayout, a GlideImageView, a LinearLayout and six text views. Both
 * inflate overloads load the layout and pass its root to bind, which looks each descendant up by
 * id in field order and only builds the instance once all are found. If any id is absent, bind
 * throws, so there is never a partly filled binding. Every field is final and set once in the
 * constructor, so all callers holding this binding share the same view references.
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
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class RestaurantPhotoWidgetLayoutBinding implements ViewBinding {
  /**
   * The same object passed to bind, narrowed to ConstraintLayout; getRoot returns it so callers
   * can add it to a parent or set it as content.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clFeedbackUnlikeReason;

  @NonNull
  public final ConstraintLayout clRightLabel;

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

  /**
   * Declared as the app's AppCompatTextView, not the platform TextView, so the view with this id
   * must be that class or bind fails on the cast.
   */
  @NonNull
  public final AppCompatTextView tvFeedbackUnlikeReason;

  @NonNull
  public final TextView tvPromotion;

  @NonNull
  public final TextView tvRightLabel;

  private RestaurantPhotoWidgetLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFeedbackUnlikeReason, @NonNull ConstraintLayout clRightLabel,
      @NonNull FrameLayout flMediaContainer, @NonNull GlideImageView logoView,
      @NonNull TextView markReasonView, @NonNull TextView markTitleView,
      @NonNull LinearLayout maskIv, @NonNull TextView restaurantBusinessPromptMaskView,
      @NonNull AppCompatTextView tvFeedbackUnlikeReason, @NonNull TextView tvPromotion,
      @NonNull TextView tvRightLabel) {
    // The constructor is private, so bind is the only way in and the non-null checks in bind
    // always run before these assignments.
    this.rootView = rootView;
    this.clFeedbackUnlikeReason = clFeedbackUnlikeReason;
    this.clRightLabel = clRightLabel;
    this.flMediaContainer = flMediaContainer;
    this.logoView = logoView;
    this.markReasonView = markReasonView;
    this.markTitleView = markTitleView;
    this.maskIv = maskIv;
    this.restaurantBusinessPromptMaskView = restaurantBusinessPromptMaskView;
    this.tvFeedbackUnlikeReason = tvFeedbackUnlikeReason;
    this.tvPromotion = tvPromotion;
    this.tvRightLabel = tvRightLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantPhotoWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantPhotoWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, the parent only lends layout params here; attachToParent true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.restaurant_photo_widget_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantPhotoWidgetLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    // id always holds the last id tried, so after a break it names the first view not found. For
    // example, with both logo_view and tv_promotion absent, the search stops at logo_view, and the
    // message reports logo_view only.
    missingId: {
      id = R.id.cl_feedback_unlike_reason;
      ConstraintLayout clFeedbackUnlikeReason = ViewBindings.findChildViewById(rootView, id);
      if (clFeedbackUnlikeReason == null) {
        break missingId;
      }

      id = R.id.cl_right_label;
      ConstraintLayout clRightLabel = ViewBindings.findChildViewById(rootView, id);
      if (clRightLabel == null) {
        break missingId;
      }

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

      id = R.id.tv_feedback_unlike_reason;
      AppCompatTextView tvFeedbackUnlikeReason = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackUnlikeReason == null) {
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

      // Reached only when all eleven lookups returned non-null; the root cast throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new RestaurantPhotoWidgetLayoutBinding((ConstraintLayout) rootView,
          clFeedbackUnlikeReason, clRightLabel, flMediaContainer, logoView, markReasonView,
          markTitleView, maskIv, restaurantBusinessPromptMaskView, tvFeedbackUnlikeReason,
          tvPromotion, tvRightLabel);
    }
    // getResourceName turns the integer id into its package:type/entry name, so the message shows
    // a readable resource name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException at bind time, so a layout that does not match fails when
    // inflated rather than later on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dispatch-urge dialog layout, whose root is a ConstraintLayout, to fields for a bubble
 * container, images and several text views. The no-parent inflate delegates to the three-argument
 * one, which inflates without attaching, optionally adds the root to parent itself, and passes
 * that root to bind. bind fills every field except contentLayout by searching under the root in
 * declaration order. contentLayout is simply the root cast to ConstraintLayout. Any absent child
 * stops bind with a NullPointerException naming that child's ID, so a constructed binding holds
 * only non-null views.
 */
package ca.jalvabex.android.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.order.R;
import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class OrderDetailUrgeDispatchDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBubbleLayout;

  /**
   * Not a looked-up child: bind sets this to the root view itself, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView ivAnchorView;

  @NonNull
  public final GlideImageViewCompat ivHeaderImage;

  @NonNull
  public final GlideImageViewCompat ivRestaurantIcon;

  @NonNull
  public final AppCompatImageView ivUrgeClose;

  @NonNull
  public final AppCompatTextView tvAddTip;

  @NonNull
  public final AppCompatTextView tvIKnow;

  @NonNull
  public final AppCompatTextView tvStatusDesc;

  @NonNull
  public final AppCompatTextView tvStatusTitle;

  @NonNull
  public final AppCompatTextView tvUrgeContent;

  private OrderDetailUrgeDispatchDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBubbleLayout, @NonNull ConstraintLayout contentLayout,
      @NonNull AppCompatImageView ivAnchorView, @NonNull GlideImageViewCompat ivHeaderImage,
      @NonNull GlideImageViewCompat ivRestaurantIcon, @NonNull AppCompatImageView ivUrgeClose,
      @NonNull AppCompatTextView tvAddTip, @NonNull AppCompatTextView tvIKnow,
      @NonNull AppCompatTextView tvStatusDesc, @NonNull AppCompatTextView tvStatusTitle,
      @NonNull AppCompatTextView tvUrgeContent) {
    this.rootView = rootView;
    this.clBubbleLayout = clBubbleLayout;
    this.contentLayout = contentLayout;
    this.ivAnchorView = ivAnchorView;
    this.ivHeaderImage = ivHeaderImage;
    this.ivRestaurantIcon = ivRestaurantIcon;
    this.ivUrgeClose = ivUrgeClose;
    this.tvAddTip = tvAddTip;
    this.tvIKnow = tvIKnow;
    this.tvStatusDesc = tvStatusDesc;
    this.tvStatusTitle = tvStatusTitle;
    this.tvUrgeContent = tvUrgeContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailUrgeDispatchDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Using a null parent and no attach leaves the dialog root detached and without container
    // layout parameters, so the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailUrgeDispatchDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only for layout parameters. The manual addView below attaches
    // it, and this keeps root as the dialog's own root for bind.
    View root = inflater.inflate(R.layout.order_detail_urge_dispatch_dialog_layout, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; a null parent in that case fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailUrgeDispatchDialogLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // Ten lookups share one id variable. Whichever step breaks first leaves its ID there, for
    // example R.id.iv_header_image when the bubble and anchor are found but the header image is
    // not.
    missingId: {
      id = R.id.cl_bubble_layout;
      ConstraintLayout clBubbleLayout = ViewBindings.findChildViewById(rootView, id);
      if (clBubbleLayout == null) {
        break missingId;
      }

      // The root is cast, not searched for, so this step cannot trigger the missing-ID path and
      // leaves id unchanged. A root that is not a ConstraintLayout fails here with
      // ClassCastException.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.iv_anchor_view;
      AppCompatImageView ivAnchorView = ViewBindings.findChildViewById(rootView, id);
      if (ivAnchorView == null) {
        break missingId;
      }

      id = R.id.iv_header_image;
      GlideImageViewCompat ivHeaderImage = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderImage == null) {
        break missingId;
      }

      id = R.id.iv_restaurant_icon;
      GlideImageViewCompat ivRestaurantIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRestaurantIcon == null) {
        break missingId;
      }

      id = R.id.iv_urge_close;
      AppCompatImageView ivUrgeClose = ViewBindings.findChildViewById(rootView, id);
      if (ivUrgeClose == null) {
        break missingId;
      }

      id = R.id.tv_add_tip;
      AppCompatTextView tvAddTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTip == null) {
        break missingId;
      }

      id = R.id.tv_i_know;
      AppCompatTextView tvIKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvIKnow == null) {
        break missingId;
      }

      id = R.id.tv_status_desc;
      AppCompatTextView tvStatusDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusDesc == null) {
        break missingId;
      }

      id = R.id.tv_status_title;
      AppCompatTextView tvStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusTitle == null) {
        break missingId;
      }

      id = R.id.tv_urge_content;
      AppCompatTextView tvUrgeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvUrgeContent == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field, so rootView and contentLayout end
      // up as the same object.
      return new OrderDetailUrgeDispatchDialogLayoutBinding((ConstraintLayout) rootView,
          clBubbleLayout, contentLayout, ivAnchorView, ivHeaderImage, ivRestaurantIcon, ivUrgeClose,
          tvAddTip, tvIKnow, tvStatusDesc, tvStatusTitle, tvUrgeContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

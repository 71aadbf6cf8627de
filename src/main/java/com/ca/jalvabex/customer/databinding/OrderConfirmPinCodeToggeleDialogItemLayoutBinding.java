/*
 * Gives typed access to two text views, an image and a prompt text of one item inflated from
 * order_confirm_pin_code_toggele_dialog_item_layout. inflate creates the tree and hands it to
 * bind, which resolves number_tv, prompt_image, prompt_text_view and title_tv in that order. bind
 * builds the binding only when all four exist. The item mixes two text view classes with the same
 * simple name, which is why one field spells out its package.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class OrderConfirmPinCodeToggeleDialogItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView numberTv;

  @NonNull
  public final AppCompatImageView promptImage;

  /**
   * The imported AppCompatTextView is the common widgets class, so the androidx class must be
   * written in full. The view under prompt_text_view has to be that androidx type, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView promptTextView;

  @NonNull
  public final AppCompatTextView titleTv;

  private OrderConfirmPinCodeToggeleDialogItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView numberTv, @NonNull AppCompatImageView promptImage,
      @NonNull androidx.appcompat.widget.AppCompatTextView promptTextView,
      @NonNull AppCompatTextView titleTv) {
    this.rootView = rootView;
    this.numberTv = numberTv;
    this.promptImage = promptImage;
    this.promptTextView = promptTextView;
    this.titleTv = titleTv;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderConfirmPinCodeToggeleDialogItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderConfirmPinCodeToggeleDialogItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only supplies layout params. A true attachToParent calls addView on parent,
    // which must then be non-null.
    View root = inflater.inflate(R.layout.order_confirm_pin_code_toggele_dialog_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderConfirmPinCodeToggeleDialogItemLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then holds the id to report.
    int id;
    missingId: {
      id = R.id.number_tv;
      AppCompatTextView numberTv = ViewBindings.findChildViewById(rootView, id);
      if (numberTv == null) {
        break missingId;
      }

      id = R.id.prompt_image;
      AppCompatImageView promptImage = ViewBindings.findChildViewById(rootView, id);
      if (promptImage == null) {
        break missingId;
      }

      id = R.id.prompt_text_view;
      androidx.appcompat.widget.AppCompatTextView promptTextView =
          ViewBindings.findChildViewById(rootView, id);
      if (promptTextView == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new OrderConfirmPinCodeToggeleDialogItemLayoutBinding((ConstraintLayout) rootView,
          numberTv, promptImage, promptTextView, titleTv);
    }
    // For example, if number_tv and prompt_image resolve but prompt_text_view does not, title_tv
    // is never looked up and the message carries the full name of prompt_text_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

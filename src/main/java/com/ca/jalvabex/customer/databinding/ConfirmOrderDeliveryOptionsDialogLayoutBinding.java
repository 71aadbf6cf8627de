/*
 * Binds the views of the confirm_order_delivery_options_dialog_layout layout: a title bar with a
 * close icon, a tag flow layout, a text input with title and subtitle, an amount prompt and a save
 * button. The inflate overloads inflate the layout and hand its root to bind. bind resolves each
 * of the nine required ids in order and throws on the first missing one; only if all are found
 * does it build the binding through the private constructor.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.flowlayout.MaterialTagFlowLayout;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class ConfirmOrderDeliveryOptionsDialogLayoutBinding implements ViewBinding {
  /**
   * The layout's root, cast to ConstraintLayout only once every child lookup has succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout amountPromptLayout;

  @NonNull
  public final AppCompatTextView amountPromptTv;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final EditText markerInput;

  @NonNull
  public final AppCompatTextView markerSubTitleTv;

  @NonNull
  public final AppCompatTextView markerTitleTv;

  @NonNull
  public final TextView saveBtn;

  @NonNull
  public final MaterialTagFlowLayout selectFlow;

  @NonNull
  public final RelativeLayout titleLayout;

  private ConfirmOrderDeliveryOptionsDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout amountPromptLayout, @NonNull AppCompatTextView amountPromptTv,
      @NonNull ImageView closeIcon, @NonNull EditText markerInput,
      @NonNull AppCompatTextView markerSubTitleTv, @NonNull AppCompatTextView markerTitleTv,
      @NonNull TextView saveBtn, @NonNull MaterialTagFlowLayout selectFlow,
      @NonNull RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.amountPromptLayout = amountPromptLayout;
    this.amountPromptTv = amountPromptTv;
    this.closeIcon = closeIcon;
    this.markerInput = markerInput;
    this.markerSubTitleTv = markerSubTitleTv;
    this.markerTitleTv = markerTitleTv;
    this.saveBtn = saveBtn;
    this.selectFlow = selectFlow;
    this.titleLayout = titleLayout;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmOrderDeliveryOptionsDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes get no LayoutParams until the view is
    // attached elsewhere, for example by a dialog that sets it as its content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmOrderDeliveryOptionsDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so a non-null parent only provides LayoutParams and attaching
    // stays under the caller's control.
    View root = inflater.inflate(R.layout.confirm_order_delivery_options_dialog_layout, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmOrderDeliveryOptionsDialogLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress so the error after the labeled block can name the
    // view not found.
    int id;
    missingId: {
      // Lookups run in this order, and the first null breaks out, so later ids are never checked
      // once one fails.
      id = R.id.amount_prompt_layout;
      LinearLayout amountPromptLayout = ViewBindings.findChildViewById(rootView, id);
      if (amountPromptLayout == null) {
        break missingId;
      }

      id = R.id.amount_prompt_tv;
      AppCompatTextView amountPromptTv = ViewBindings.findChildViewById(rootView, id);
      if (amountPromptTv == null) {
        break missingId;
      }

      id = R.id.close_icon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.marker_input;
      EditText markerInput = ViewBindings.findChildViewById(rootView, id);
      if (markerInput == null) {
        break missingId;
      }

      id = R.id.marker_sub_title_tv;
      AppCompatTextView markerSubTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (markerSubTitleTv == null) {
        break missingId;
      }

      id = R.id.marker_title_tv;
      AppCompatTextView markerTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (markerTitleTv == null) {
        break missingId;
      }

      id = R.id.save_btn;
      TextView saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.select_flow;
      MaterialTagFlowLayout selectFlow = ViewBindings.findChildViewById(rootView, id);
      if (selectFlow == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after all lookups, so a wrongly typed root with every
      // child present throws ClassCastException here rather than the missing-view error.
      return new ConfirmOrderDeliveryOptionsDialogLayoutBinding((ConstraintLayout) rootView,
          amountPromptLayout, amountPromptTv, closeIcon, markerInput, markerSubTitleTv, markerTitleTv,
          saveBtn, selectFlow, titleLayout);
    }
    // getResourceName turns the numeric id into its resource name; for example, if save_btn is
    // missing, the message ends in id/save_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

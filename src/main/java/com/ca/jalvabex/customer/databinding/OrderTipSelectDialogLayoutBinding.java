/*
 * Binds the order_tip_select_dialog_layout resource, whose root is a LinearLayout, to eleven typed
 * child-view fields such as backIv, conformOrderButton, tipGroupLl and the GlideImageView tipImg.
 * Callers either inflate the layout through one of the two inflate overloads or hand an already
 * inflated view to bind; both paths run the same id lookups. Each field is assigned once in the
 * private constructor. bind calls that constructor only after all eleven lookups return non-null,
 * so the @NonNull markings hold for any instance.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageView;

import com.ca.jalvabex.customer.R;

public final class OrderTipSelectDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TextView conformOrderButton;

  @NonNull
  public final ImageView ivTipHelp;

  @NonNull
  public final ConstraintLayout llTipDescOne;

  @NonNull
  public final LinearLayoutCompat tipGroupLl;

  @NonNull
  public final GlideImageView tipImg;

  @NonNull
  public final TextView tipPromptTv;

  @NonNull
  public final TextView tipTitleTv;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvTipDescOne;

  @NonNull
  public final TextView tvTipDescTwo;

  private OrderTipSelectDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backIv, @NonNull TextView conformOrderButton, @NonNull ImageView ivTipHelp,
      @NonNull ConstraintLayout llTipDescOne, @NonNull LinearLayoutCompat tipGroupLl,
      @NonNull GlideImageView tipImg, @NonNull TextView tipPromptTv,
      @NonNull TextView tipTitleTv, @NonNull TextView title, @NonNull TextView tvTipDescOne,
      @NonNull TextView tvTipDescTwo) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.conformOrderButton = conformOrderButton;
    this.ivTipHelp = ivTipHelp;
    this.llTipDescOne = llTipDescOne;
    this.tipGroupLl = tipGroupLl;
    this.tipImg = tipImg;
    this.tipPromptTv = tipPromptTv;
    this.tipTitleTv = tipTitleTv;
    this.title = title;
    this.tvTipDescOne = tvTipDescOne;
    this.tvTipDescTwo = tvTipDescTwo;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers get the root without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderTipSelectDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent and never attaches, so no parent is
    // available to generate layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderTipSelectDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the call returns the layout's own root rather than
    // parent, while parent still supplies layout params.
    View root = inflater.inflate(R.layout.order_tip_select_dialog_layout, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderTipSelectDialogLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // Lookups run in field order and stop at the first null. With both tip_img and title absent,
    // the exception names tip_img because it is checked earlier.
    missingId: {
      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.conform_order_button;
      TextView conformOrderButton = ViewBindings.findChildViewById(rootView, id);
      if (conformOrderButton == null) {
        break missingId;
      }

      id = R.id.iv_tip_help;
      ImageView ivTipHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivTipHelp == null) {
        break missingId;
      }

      id = R.id.ll_tip_desc_one;
      ConstraintLayout llTipDescOne = ViewBindings.findChildViewById(rootView, id);
      if (llTipDescOne == null) {
        break missingId;
      }

      id = R.id.tip_group_ll;
      LinearLayoutCompat tipGroupLl = ViewBindings.findChildViewById(rootView, id);
      if (tipGroupLl == null) {
        break missingId;
      }

      id = R.id.tip_img;
      // The result type is taken from the variable. A view with this id that is not a
      // GlideImageView therefore causes ClassCastException here rather than the missing-view
      // error.
      GlideImageView tipImg = ViewBindings.findChildViewById(rootView, id);
      if (tipImg == null) {
        break missingId;
      }

      id = R.id.tip_prompt_tv;
      TextView tipPromptTv = ViewBindings.findChildViewById(rootView, id);
      if (tipPromptTv == null) {
        break missingId;
      }

      id = R.id.tip_title_tv;
      TextView tipTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (tipTitleTv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_tip_desc_one;
      TextView tvTipDescOne = ViewBindings.findChildViewById(rootView, id);
      if (tvTipDescOne == null) {
        break missingId;
      }

      id = R.id.tv_tip_desc_two;
      TextView tvTipDescTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTipDescTwo == null) {
        break missingId;
      }

      // The root cast runs only after all children are found, so a root of another type fails with
      // ClassCastException, not NullPointerException.
      return new OrderTipSelectDialogLayoutBinding((LinearLayout) rootView, backIv,
          conformOrderButton, ivTipHelp, llTipDescOne, tipGroupLl, tipImg, tipPromptTv, tipTitleTv,
          title, tvTipDescOne, tvTipDescTwo);
    }
    // Reached only by break. id holds the last id tried, which is the one whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

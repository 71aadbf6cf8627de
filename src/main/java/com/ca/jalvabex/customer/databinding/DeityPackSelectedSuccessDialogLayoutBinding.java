/*
 * Gives typed access to the title and two button text views of
 * deity_pack_selected_success_dialog_layout, whose root is a LinearLayoutCompat. The
 * single-argument inflate delegates to the three-argument one, which inflates detached, optionally
 * adds the root to a parent and then calls bind. bind checks the left button, right button and
 * title IDs in that order and throws with the first missing one's resource name.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class DeityPackSelectedSuccessDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvDeityPackDialogLeftBtn;

  @NonNull
  public final AppCompatTextView tvDeityPackDialogRightBtn;

  @NonNull
  public final AppCompatTextView tvDeityPackDialogTitle;

  private DeityPackSelectedSuccessDialogLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView tvDeityPackDialogLeftBtn,
      @NonNull AppCompatTextView tvDeityPackDialogRightBtn,
      @NonNull AppCompatTextView tvDeityPackDialogTitle) {
    this.rootView = rootView;
    this.tvDeityPackDialogLeftBtn = tvDeityPackDialogLeftBtn;
    this.tvDeityPackDialogRightBtn = tvDeityPackDialogRightBtn;
    this.tvDeityPackDialogTitle = tvDeityPackDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DeityPackSelectedSuccessDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing null and false yields a detached root, so this form never touches a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeityPackSelectedSuccessDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached by the inflater. parent, when given, only shapes the root's
    // layout params.
    View root = inflater.inflate(R.layout.deity_pack_selected_success_dialog_layout, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must supply a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeityPackSelectedSuccessDialogLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first view that is missing.
    int id;
    // If both button views are present but the title is missing, id ends at
    // tv_deity_pack_dialog_title and that name appears in the exception.
    missingId: {
      id = R.id.tv_deity_pack_dialog_left_btn;
      AppCompatTextView tvDeityPackDialogLeftBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvDeityPackDialogLeftBtn == null) {
        break missingId;
      }

      id = R.id.tv_deity_pack_dialog_right_btn;
      AppCompatTextView tvDeityPackDialogRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvDeityPackDialogRightBtn == null) {
        break missingId;
      }

      id = R.id.tv_deity_pack_dialog_title;
      AppCompatTextView tvDeityPackDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeityPackDialogTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat for this cast to succeed.
      return new DeityPackSelectedSuccessDialogLayoutBinding((LinearLayoutCompat) rootView,
          tvDeityPackDialogLeftBtn, tvDeityPackDialogRightBtn, tvDeityPackDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

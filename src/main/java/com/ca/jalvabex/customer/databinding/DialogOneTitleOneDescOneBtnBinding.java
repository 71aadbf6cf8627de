/*
 * Binds dialog_one_title_one_desc_one_btn, whose LinearLayout root holds three TextViews:
 * tvCenterTitle, tvConfirm and tvMessage. inflate turns the layout into views, optionally attaches
 * the root to parent, and delegates to bind. bind resolves the three ids in the order title,
 * confirm, message. It constructs the binding only when all are found, so the public fields are
 * non-null and stay fixed for the binding's lifetime.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class DialogOneTitleOneDescOneBtnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCenterTitle;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvMessage;

  private DialogOneTitleOneDescOneBtnBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCenterTitle, @NonNull TextView tvConfirm, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.tvCenterTitle = tvCenterTitle;
    this.tvConfirm = tvConfirm;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOneTitleOneDescOneBtnBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOneTitleOneDescOneBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below instead of the inflater, so attachToParent true with
    // a null parent fails there with NullPointerException.
    View root = inflater.inflate(R.layout.dialog_one_title_one_desc_one_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOneTitleOneDescOneBtnBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.tv_center_title;
      TextView tvCenterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterTitle == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new DialogOneTitleOneDescOneBtnBinding((LinearLayout) rootView, tvCenterTitle,
          tvConfirm, tvMessage);
    }
    // Example: a layout lacking tv_confirm breaks after the second lookup, so id holds
    // R.id.tv_confirm and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

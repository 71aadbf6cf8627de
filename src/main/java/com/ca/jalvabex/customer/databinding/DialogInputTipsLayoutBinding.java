/*
 * Binds the tip input dialog: an EditText for the amount and cancel and confirm text views inside
 * a LinearLayout root. inflate builds the view tree and passes the root to bind, which finds the
 * three children in order and throws with the first missing one's resource name. Nothing here
 * reads, formats or validates the entered text; the binding only hands out the views.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class DialogInputTipsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etTipsMoneyInput;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Private, so every instance comes from bind with all three views present.
   */
  private DialogInputTipsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etTipsMoneyInput, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.etTipsMoneyInput = etTipsMoneyInput;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputTipsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment, so the caller places the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputTipsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses false so the returned root is the layout itself. The manual addView then attaches when
    // asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_input_tips_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputTipsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // If et_tips_money_input is missing, bind stops there and reports it without looking up either
    // text view.
    missingId: {
      id = R.id.et_tips_money_input;
      EditText etTipsMoneyInput = ViewBindings.findChildViewById(rootView, id);
      if (etTipsMoneyInput == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The root is cast only after the lookups, so a non-LinearLayout root surfaces as
      // ClassCastException.
      return new DialogInputTipsLayoutBinding((LinearLayout) rootView, etTipsMoneyInput, tvCancel,
          tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_credit_card_reminder layout, a LinearLayout with two TextViews, and exposes
 * them as tvChangeCreditCardReminder and tvSureCreditCardReminder. inflate creates the view tree
 * and calls bind, which finds both children and wraps them in an immutable holder. If a child is
 * missing, bind throws a NullPointerException with the id name of the first one missing.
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

public final class DialogCreditCardReminderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvChangeCreditCardReminder;

  @NonNull
  public final TextView tvSureCreditCardReminder;

  private DialogCreditCardReminderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvChangeCreditCardReminder, @NonNull TextView tvSureCreditCardReminder) {
    this.rootView = rootView;
    this.tvChangeCreditCardReminder = tvChangeCreditCardReminder;
    this.tvSureCreditCardReminder = tvSureCreditCardReminder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreditCardReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreditCardReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done next, and only when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_credit_card_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreditCardReminderBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // tv_change_credit_card_reminder is checked first, so if both views are missing only its
      // name appears in the exception.
      id = R.id.tv_change_credit_card_reminder;
      TextView tvChangeCreditCardReminder = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeCreditCardReminder == null) {
        break missingId;
      }

      id = R.id.tv_sure_credit_card_reminder;
      TextView tvSureCreditCardReminder = ViewBindings.findChildViewById(rootView, id);
      if (tvSureCreditCardReminder == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so any other root type throws ClassCastException.
      return new DialogCreditCardReminderBinding((LinearLayout) rootView,
          tvChangeCreditCardReminder, tvSureCreditCardReminder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

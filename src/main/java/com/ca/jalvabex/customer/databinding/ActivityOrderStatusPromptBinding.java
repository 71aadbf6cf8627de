/*
 * Binds the order-status prompt screen: a root LinearLayout holding a custom toolbar, two images
 * and a text view, all required. inflate builds the tree from the layout resource and passes its
 * root to bind. bind looks up each ID in turn and either returns a full binding or throws, naming
 * the first missing ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.toolbar.CusToolBar;

import com.ca.jalvabex.customer.R;

public final class ActivityOrderStatusPromptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CusToolBar cusTitle;

  @NonNull
  public final ImageView ivJalvabexReminder;

  @NonNull
  public final ImageView ivNoteReminder;

  @NonNull
  public final TextView privacyText;

  private ActivityOrderStatusPromptBinding(@NonNull LinearLayout rootView,
      @NonNull CusToolBar cusTitle, @NonNull ImageView ivJalvabexReminder,
      @NonNull ImageView ivNoteReminder, @NonNull TextView privacyText) {
    this.rootView = rootView;
    this.cusTitle = cusTitle;
    this.ivJalvabexReminder = ivJalvabexReminder;
    this.ivNoteReminder = ivNoteReminder;
    this.privacyText = privacyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderStatusPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderStatusPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root equal to the layout's own top view, which bind later casts to
    // LinearLayout; with true, the inflater would return parent instead.
    View root = inflater.inflate(R.layout.activity_order_status_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderStatusPromptBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cus_title;
      // The result is cast to CusToolBar at this assignment, so a view with this ID but of another
      // class throws ClassCastException here, before the remaining IDs are checked.
      CusToolBar cusTitle = ViewBindings.findChildViewById(rootView, id);
      if (cusTitle == null) {
        break missingId;
      }

      id = R.id.iv_jalvabex_reminder;
      ImageView ivJalvabexReminder = ViewBindings.findChildViewById(rootView, id);
      if (ivJalvabexReminder == null) {
        break missingId;
      }

      id = R.id.iv_note_reminder;
      ImageView ivNoteReminder = ViewBindings.findChildViewById(rootView, id);
      if (ivNoteReminder == null) {
        break missingId;
      }

      id = R.id.privacy_text;
      TextView privacyText = ViewBindings.findChildViewById(rootView, id);
      if (privacyText == null) {
        break missingId;
      }

      // The root cast runs only after all four lookups succeed, so a missing ID is reported in
      // preference to a wrong root type.
      return new ActivityOrderStatusPromptBinding((LinearLayout) rootView, cusTitle,
          ivJalvabexReminder, ivNoteReminder, privacyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

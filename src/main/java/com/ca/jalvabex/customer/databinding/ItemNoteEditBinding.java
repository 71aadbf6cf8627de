/*
 * Binds the item_note_edit layout, a LinearLayout root with one ImageView and one TextView, to two
 * public final fields. inflate builds the view tree and passes its root to bind, which resolves
 * both children by id before the private constructor stores them.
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

import com.ca.jalvabex.customer.R;

public final class ItemNoteEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCloseEdit;

  @NonNull
  public final TextView tvNoteEdit;

  private ItemNoteEditBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCloseEdit,
      @NonNull TextView tvNoteEdit) {
    this.rootView = rootView;
    this.ivCloseEdit = ivCloseEdit;
    this.tvNoteEdit = tvNoteEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoteEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoteEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_note_edit, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoteEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a failure can report the missing view.
    int id;
    // ivCloseEdit is checked first, so if both views are absent the exception names iv_close_edit
    // and tv_note_edit is never looked up.
    missingId: {
      id = R.id.iv_close_edit;
      ImageView ivCloseEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseEdit == null) {
        break missingId;
      }

      id = R.id.tv_note_edit;
      TextView tvNoteEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteEdit == null) {
        break missingId;
      }

      return new ItemNoteEditBinding((LinearLayout) rootView, ivCloseEdit, tvNoteEdit);
    }
    // getResourceName turns the failing int id into its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

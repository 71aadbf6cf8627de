/*
 * Inflates or wraps the email bind info row layout and keeps typed references to its input field,
 * icon, subtitle, title and bottom line under a ConstraintLayout root. Each inflate overload
 * inflates detached, optionally attaches to parent by hand, and ends in bind. bind finds the five
 * children by id in a fixed order and throws a NullPointerException naming the first id it cannot
 * find.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.emptygonetext.EmptyGoneTextView;

import com.ca.jalvabex.customer.R;

public final class ViewEmailBindInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etNameValue;

  @NonNull
  public final ImageView ivNameDes;

  @NonNull
  public final EmptyGoneTextView tvNameSubtitle;

  @NonNull
  public final TextView tvNameTitle;

  /**
   * Typed as a plain View, so the lookup for it accepts any view class with this id.
   */
  @NonNull
  public final View viewBottomLine;

  private ViewEmailBindInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etNameValue, @NonNull ImageView ivNameDes,
      @NonNull EmptyGoneTextView tvNameSubtitle, @NonNull TextView tvNameTitle,
      @NonNull View viewBottomLine) {
    this.rootView = rootView;
    this.etNameValue = etNameValue;
    this.ivNameDes = ivNameDes;
    this.tvNameSubtitle = tvNameSubtitle;
    this.tvNameTitle = tvNameTitle;
    this.viewBottomLine = viewBottomLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmailBindInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmailBindInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachment is done by addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_email_bind_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmailBindInfoBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      // If both the input field and the title are missing, the message names et_name_value,
      // because lookups stop at the first failure.
      id = R.id.et_name_value;
      EditText etNameValue = ViewBindings.findChildViewById(rootView, id);
      if (etNameValue == null) {
        break missingId;
      }

      id = R.id.iv_name_des;
      ImageView ivNameDes = ViewBindings.findChildViewById(rootView, id);
      if (ivNameDes == null) {
        break missingId;
      }

      id = R.id.tv_name_subtitle;
      // The assignment casts to EmptyGoneTextView, so a view with this id of another class fails
      // with ClassCastException instead of the missing-view message.
      EmptyGoneTextView tvNameSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNameSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_name_title;
      TextView tvNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTitle == null) {
        break missingId;
      }

      id = R.id.view_bottom_line;
      View viewBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomLine == null) {
        break missingId;
      }

      // All five children are known non-null here; only the root cast can still fail.
      return new ViewEmailBindInfoBinding((ConstraintLayout) rootView, etNameValue, ivNameDes,
          tvNameSubtitle, tvNameTitle, viewBottomLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

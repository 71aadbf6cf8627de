/*
 * Binds an edit layout whose LinearLayout root holds a GlideImageView and two TextViews, using the
 * same three child ids as the plain ImageView variant. The inflate overloads funnel into one that
 * inflates and calls bind. bind resolves each child by id and returns a binding only when all
 * three are present, else throws naming the first missing id.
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

import ca.jalvabex.android.widgets.image.GlideImageView;

import com.ca.jalvabex.customer.R;

public final class FragmentAuthenticationEditLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GlideImageView ivCardAuthenticationEdit;

  @NonNull
  public final TextView tvChangeAuthenticationEdit;

  @NonNull
  public final TextView tvDeleteAuthenticationEdit;

  private FragmentAuthenticationEditLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull GlideImageView ivCardAuthenticationEdit,
      @NonNull TextView tvChangeAuthenticationEdit,
      @NonNull TextView tvDeleteAuthenticationEdit) {
    this.rootView = rootView;
    this.ivCardAuthenticationEdit = ivCardAuthenticationEdit;
    this.tvChangeAuthenticationEdit = tvChangeAuthenticationEdit;
    this.tvDeleteAuthenticationEdit = tvDeleteAuthenticationEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthenticationEditLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is used, so the root is unattached and lacks container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthenticationEditLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout parameters here. Attachment happens below, and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_authentication_edit_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthenticationEditLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each lookup, so the throw after a break names the lookup that failed.
    // If the image view is missing, id stays R.id.iv_card_authentication_edit and the remaining
    // lookups are skipped.
    missingId: {
      id = R.id.iv_card_authentication_edit;
      // The generic lookup casts on assignment. A view under this id that is not a GlideImageView
      // throws ClassCastException here instead of the missing-view error.
      GlideImageView ivCardAuthenticationEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivCardAuthenticationEdit == null) {
        break missingId;
      }

      id = R.id.tv_change_authentication_edit;
      TextView tvChangeAuthenticationEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeAuthenticationEdit == null) {
        break missingId;
      }

      id = R.id.tv_delete_authentication_edit;
      TextView tvDeleteAuthenticationEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteAuthenticationEdit == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new FragmentAuthenticationEditLayoutBinding((LinearLayout) rootView,
          ivCardAuthenticationEdit, tvChangeAuthenticationEdit, tvDeleteAuthenticationEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds an edit screen whose LinearLayout root holds one ImageView and two TextViews. The inflate
 * overloads funnel into one that inflates the layout and passes the new root to bind. bind
 * resolves the three children by id, in the order the fields are declared, and returns a binding
 * only when all are found. Otherwise it throws a NullPointerException naming the first absent id.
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

public final class FragmentAuthenticationEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCardAuthenticationEdit;

  @NonNull
  public final TextView tvChangeAuthenticationEdit;

  @NonNull
  public final TextView tvDeleteAuthenticationEdit;

  private FragmentAuthenticationEditBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCardAuthenticationEdit,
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
  public static FragmentAuthenticationEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout parameters and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthenticationEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added afterwards only when asked. A null parent with attachToParent
    // true fails at addView.
    View root = inflater.inflate(R.layout.fragment_authentication_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthenticationEditBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so a break leaves the failing id in place. If the image
    // and change text exist but the delete text does not, id is R.id.tv_delete_authentication_edit
    // at the throw.
    missingId: {
      id = R.id.iv_card_authentication_edit;
      ImageView ivCardAuthenticationEdit = ViewBindings.findChildViewById(rootView, id);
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

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentAuthenticationEditBinding((LinearLayout) rootView,
          ivCardAuthenticationEdit, tvChangeAuthenticationEdit, tvDeleteAuthenticationEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a confirmation screen whose LinearLayout root holds an ImageView and a TextView. The
 * inflate overloads funnel into one that inflates the layout and hands the root to bind. bind
 * finds both children by id, image first, and either returns a binding or throws a
 * NullPointerException naming the first id not found.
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

public final class FragmentAuthenticationUploadingSureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCardUploadingSure;

  @NonNull
  public final TextView tvSendUploadingSure;

  private FragmentAuthenticationUploadingSureBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCardUploadingSure, @NonNull TextView tvSendUploadingSure) {
    this.rootView = rootView;
    this.ivCardUploadingSure = ivCardUploadingSure;
    this.tvSendUploadingSure = tvSendUploadingSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthenticationUploadingSureBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent: the root is not attached and gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthenticationUploadingSureBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only contributes layout parameters here. Attaching happens below, and with
    // attachToParent true parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_authentication_uploading_sure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthenticationUploadingSureBinding bind(@NonNull View rootView) {
    int id;
    // id holds the lookup in progress, so a break keeps it. If only the TextView is missing, id is
    // R.id.tv_send_uploading_sure at the throw.
    missingId: {
      id = R.id.iv_card_uploading_sure;
      ImageView ivCardUploadingSure = ViewBindings.findChildViewById(rootView, id);
      if (ivCardUploadingSure == null) {
        break missingId;
      }

      id = R.id.tv_send_uploading_sure;
      TextView tvSendUploadingSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSendUploadingSure == null) {
        break missingId;
      }

      // Casting requires a LinearLayout root, or ClassCastException is thrown.
      return new FragmentAuthenticationUploadingSureBinding((LinearLayout) rootView,
          ivCardUploadingSure, tvSendUploadingSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

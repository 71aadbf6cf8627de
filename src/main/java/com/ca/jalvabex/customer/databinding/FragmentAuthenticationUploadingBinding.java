/*
 * Binds an uploading screen whose LinearLayout root holds one TextView. inflate produces the root
 * and passes it to bind, which finds that single child by id or throws naming the missing id.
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

public final class FragmentAuthenticationUploadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSendUploading;

  private FragmentAuthenticationUploadingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSendUploading) {
    this.rootView = rootView;
    this.tvSendUploading = tvSendUploading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthenticationUploadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthenticationUploadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added only on request. A null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_authentication_uploading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthenticationUploadingBinding bind(@NonNull View rootView) {
    // With a single child there is no labeled block: the lookup and its failure path sit inline,
    // and id is only read again when the view is missing.
    int id = R.id.tv_send_uploading;
    TextView tvSendUploading = ViewBindings.findChildViewById(rootView, id);
    if (tvSendUploading == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
    return new FragmentAuthenticationUploadingBinding((LinearLayout) rootView, tvSendUploading);
  }
}

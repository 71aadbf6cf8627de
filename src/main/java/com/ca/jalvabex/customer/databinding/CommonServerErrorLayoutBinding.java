/*
 * Binds the server error layout under a LinearLayoutCompat root: an image, a message TextView and
 * a second TextView, tvGoto. inflate builds R.layout.common_server_error_layout and passes its
 * root to bind. bind resolves the three children in order and throws, naming the first id that is
 * absent. The cast to LinearLayoutCompat is applied only after all three are found.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class CommonServerErrorLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivOrderEmpty;

  @NonNull
  public final TextView tvGoto;

  @NonNull
  public final TextView tvOrderMessage;

  private CommonServerErrorLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivOrderEmpty, @NonNull TextView tvGoto,
      @NonNull TextView tvOrderMessage) {
    this.rootView = rootView;
    this.ivOrderEmpty = ivOrderEmpty;
    this.tvGoto = tvGoto;
    this.tvOrderMessage = tvOrderMessage;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonServerErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate; the caller is responsible for adding getRoot to the view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonServerErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_server_error_layout, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonServerErrorLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // If tv_goto is missing, ivOrderEmpty has already been found, id is reassigned to
    // R.id.tv_goto, and the break skips the return, so the message names tv_goto.
    missingId: {
      id = R.id.iv_order_empty;
      ImageView ivOrderEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderEmpty == null) {
        break missingId;
      }

      id = R.id.tv_goto;
      TextView tvGoto = ViewBindings.findChildViewById(rootView, id);
      if (tvGoto == null) {
        break missingId;
      }

      id = R.id.tv_order_message;
      TextView tvOrderMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderMessage == null) {
        break missingId;
      }

      return new CommonServerErrorLayoutBinding((LinearLayoutCompat) rootView, ivOrderEmpty, tvGoto,
          tvOrderMessage);
    }
    // The name is looked up through rootView's resources, so an id those resources do not define
    // makes getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

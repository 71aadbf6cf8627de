/*
 * Binds the layout_no_message_empty resource to one required TextView under a RelativeLayout root.
 * inflate creates the tree and bind checks the child before constructing the binding.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class LayoutNoMessageEmptyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvNoMessage;

  private LayoutNoMessageEmptyBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvNoMessage) {
    this.rootView = rootView;
    this.tvNoMessage = tvNoMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoMessageEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // The tree is returned unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoMessageEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, root is the layout's top view, which bind requires. Attaching afterwards
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_no_message_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoMessageEmptyBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // This is the only required child, so any failure here reports "<package>:id/tv_no_message".
      id = R.id.tv_no_message;
      TextView tvNoMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMessage == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, even though the child
      // lookup has already succeeded.
      return new LayoutNoMessageEmptyBinding((RelativeLayout) rootView, tvNoMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

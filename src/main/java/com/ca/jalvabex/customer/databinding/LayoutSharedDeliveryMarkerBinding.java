/*
 * Binds the single text view of a small layout rooted at a RelativeLayout. inflate builds the
 * tree, optionally adding it to a parent. bind finds the text view under the root, casts the root
 * and returns the binding, or throws if the text view is absent.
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

public final class LayoutSharedDeliveryMarkerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvNumberSharedDelivery;

  private LayoutSharedDeliveryMarkerBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvNumberSharedDelivery) {
    this.rootView = rootView;
    this.tvNumberSharedDelivery = tvNumberSharedDelivery;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSharedDeliveryMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a root with no parent; the caller must add getRoot() to any container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSharedDeliveryMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_shared_delivery_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSharedDeliveryMarkerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_number_shared_delivery;
      TextView tvNumberSharedDelivery = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberSharedDelivery == null) {
        break missingId;
      }

      return new LayoutSharedDeliveryMarkerBinding((RelativeLayout) rootView,
          tvNumberSharedDelivery);
    }
    // Only tv_number_shared_delivery can be missing here, and its numeric id is turned into a
    // package:id/name string through the root view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

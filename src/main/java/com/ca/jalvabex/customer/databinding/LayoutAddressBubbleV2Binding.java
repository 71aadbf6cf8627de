/*
 * Holds typed references to the views of the address bubble layout, whose root is a BubbleLayout.
 * Callers either use one of the two inflate methods, which both end in bind, or pass an already
 * inflated root to bind directly. bind looks up each child once and stores it in a final field, so
 * later code reads the fields instead of searching the tree again. A missing child makes bind
 * throw instead of returning a partial binding.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.bubble.BubbleLayout;

import com.ca.jalvabex.customer.R;

public final class LayoutAddressBubbleV2Binding implements ViewBinding {
  @NonNull
  private final BubbleLayout rootView;

  @NonNull
  public final TextView addressBubbleContentTv;

  @NonNull
  public final BubbleLayout addressBubbleRl;

  @NonNull
  public final ImageView ivAddressBubbleClose;

  private LayoutAddressBubbleV2Binding(@NonNull BubbleLayout rootView,
      @NonNull TextView addressBubbleContentTv, @NonNull BubbleLayout addressBubbleRl,
      @NonNull ImageView ivAddressBubbleClose) {
    this.rootView = rootView;
    this.addressBubbleContentTv = addressBubbleContentTv;
    this.addressBubbleRl = addressBubbleRl;
    this.ivAddressBubbleClose = ivAddressBubbleClose;
  }

  @Override
  @NonNull
  public BubbleLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddressBubbleV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddressBubbleV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params from the
    // parent while still returning the layout's own root, which bind needs. Attaching is then done
    // separately below.
    View root = inflater.inflate(R.layout.layout_address_bubble_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddressBubbleV2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.address_bubble_content_tv;
      TextView addressBubbleContentTv = ViewBindings.findChildViewById(rootView, id);
      if (addressBubbleContentTv == null) {
        break missingId;
      }

      BubbleLayout addressBubbleRl = (BubbleLayout) rootView;

      id = R.id.iv_address_bubble_close;
      ImageView ivAddressBubbleClose = ViewBindings.findChildViewById(rootView, id);
      if (ivAddressBubbleClose == null) {
        break missingId;
      }

      return new LayoutAddressBubbleV2Binding((BubbleLayout) rootView, addressBubbleContentTv,
          addressBubbleRl, ivAddressBubbleClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

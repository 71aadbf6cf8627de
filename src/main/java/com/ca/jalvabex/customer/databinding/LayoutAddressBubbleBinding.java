/*
 * Binds an address bubble whose root is a ConstraintLayout holding a content text and a close
 * icon. Unlike bindings that attach into a container, inflate here creates a separate root view
 * and only adds it to parent when asked. bind looks up the two children by ID. It reuses the root
 * as addressBubbleRl instead of searching for it, and throws naming the first missing child.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class LayoutAddressBubbleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressBubbleContentTv;

  /**
   * Holds the same object as rootView, because bind casts the root instead of finding a child with
   * this ID.
   */
  @NonNull
  public final ConstraintLayout addressBubbleRl;

  @NonNull
  public final ImageView ivAddressBubbleClose;

  private LayoutAddressBubbleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressBubbleContentTv, @NonNull ConstraintLayout addressBubbleRl,
      @NonNull ImageView ivAddressBubbleClose) {
    this.rootView = rootView;
    this.addressBubbleContentTv = addressBubbleContentTv;
    this.addressBubbleRl = addressBubbleRl;
    this.ivAddressBubbleClose = ivAddressBubbleClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddressBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddressBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params; with attachToParent true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_address_bubble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddressBubbleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is looked up before the root is cast, so a root without this child fails with the
      // missing-ID NullPointerException before any cast is tried.
      id = R.id.address_bubble_content_tv;
      TextView addressBubbleContentTv = ViewBindings.findChildViewById(rootView, id);
      if (addressBubbleContentTv == null) {
        break missingId;
      }

      // If the content text is found but the root is not a ConstraintLayout, this cast throws
      // ClassCastException instead of the missing-view exception.
      ConstraintLayout addressBubbleRl = (ConstraintLayout) rootView;

      id = R.id.iv_address_bubble_close;
      ImageView ivAddressBubbleClose = ViewBindings.findChildViewById(rootView, id);
      if (ivAddressBubbleClose == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as addressBubbleRl, so getRoot and
      // addressBubbleRl return the same view.
      return new LayoutAddressBubbleBinding((ConstraintLayout) rootView, addressBubbleContentTv,
          addressBubbleRl, ivAddressBubbleClose);
    }
    // Only address_bubble_content_tv or iv_address_bubble_close can be reported here, since these
    // are the only IDs that are looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

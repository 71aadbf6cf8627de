/*
 * Binds home_address_bubble_view, a BubbleLayout root holding a content TextView and a close
 * ImageView. bind finds the text first, takes the root itself as addressBubbleRl, and then finds
 * the close icon. The first missing child ends the search with a NullPointerException that names
 * it. Both inflate forms pass the tree through this bind, so both enforce the same views.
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

public final class HomeAddressBubbleViewBinding implements ViewBinding {
  @NonNull
  private final BubbleLayout rootView;

  @NonNull
  public final TextView addressBubbleContentTv;

  @NonNull
  public final BubbleLayout addressBubbleRl;

  @NonNull
  public final ImageView ivAddressBubbleClose;

  private HomeAddressBubbleViewBinding(@NonNull BubbleLayout rootView,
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
  public static HomeAddressBubbleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeAddressBubbleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attaching is left to addView so that bind runs on
    // the bubble root and not on parent.
    View root = inflater.inflate(R.layout.home_address_bubble_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeAddressBubbleViewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.address_bubble_content_tv;
      TextView addressBubbleContentTv = ViewBindings.findChildViewById(rootView, id);
      if (addressBubbleContentTv == null) {
        break missingId;
      }

      // The root serves as addressBubbleRl, so no lookup is made. A root that is not a
      // BubbleLayout fails with ClassCastException instead of the missing-view message.
      BubbleLayout addressBubbleRl = (BubbleLayout) rootView;

      id = R.id.iv_address_bubble_close;
      // This lookup runs after the root cast, so a wrong root type is reported before a missing
      // close icon.
      ImageView ivAddressBubbleClose = ViewBindings.findChildViewById(rootView, id);
      if (ivAddressBubbleClose == null) {
        break missingId;
      }

      return new HomeAddressBubbleViewBinding((BubbleLayout) rootView, addressBubbleContentTv,
          addressBubbleRl, ivAddressBubbleClose);
    }
    // If only iv_address_bubble_close is absent, id was set to it in the last step and the message
    // names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of layout_order_empty, an image and two text views under a LinearLayoutCompat
 * root, to typed final fields. Either inflate overload creates the view tree and hands it to bind,
 * which finds each child by id and builds the holder; a caller with an already inflated tree can
 * call bind directly. The fields are set once in the constructor and never change, so they stay
 * valid for as long as the view tree is in use.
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

public final class LayoutOrderEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivOrderEmpty;

  @NonNull
  public final TextView tvGoto;

  @NonNull
  public final TextView tvOrderMessage;

  private LayoutOrderEmptyBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivOrderEmpty, @NonNull TextView tvGoto, @NonNull TextView tvOrderMessage) {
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
  public static LayoutOrderEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_* attributes have nothing to resolve against, so the
    // root is created without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the parent build layout params for the root
    // without adding it; adding is then done by hand, so a true flag with a null parent fails at
    // addView with a NullPointerException.
    View root = inflater.inflate(R.layout.layout_order_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderEmptyBinding bind(@NonNull View rootView) {
    // Each lookup leaves its id in `id`, so a missing view is reported by name.
    int id;
    // Each miss breaks out of this block with id still holding the failed lookup, so only the
    // first missing view in this order (iv_order_empty, tv_goto, tv_order_message) is reported.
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

      // The cast requires the layout's root to be a LinearLayoutCompat; any other root type throws
      // ClassCastException here.
      return new LayoutOrderEmptyBinding((LinearLayoutCompat) rootView, ivOrderEmpty, tvGoto,
          tvOrderMessage);
    }
    // getResourceName turns the numeric id of the missing view into its full package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

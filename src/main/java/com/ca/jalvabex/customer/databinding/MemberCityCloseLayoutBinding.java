/*
 * Binds member_city_close_layout, a LinearLayoutCompat holding an ImageView and two TextViews, to
 * three typed fields. inflate builds the tree and passes it to bind, which resolves the three
 * children in order and returns a full binding or throws naming the first one absent.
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

public final class MemberCityCloseLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivOrderEmpty;

  @NonNull
  public final TextView tvGoto;

  @NonNull
  public final TextView tvOrderMessage;

  private MemberCityCloseLayoutBinding(@NonNull LinearLayoutCompat rootView,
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
  public static MemberCityCloseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and must be added by
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberCityCloseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attachment happens through the addView below, so
    // attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.member_city_close_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberCityCloseLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run iv_order_empty, tv_goto, tv_order_message; a break leaves id at the failed
    // lookup, and a view of the wrong class under one of these ids throws ClassCastException
    // instead.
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

      // Reached only when all three children are found; a root that is not a LinearLayoutCompat
      // throws ClassCastException here.
      return new MemberCityCloseLayoutBinding((LinearLayoutCompat) rootView, ivOrderEmpty, tvGoto,
          tvOrderMessage);
    }
    // If iv_order_empty and tv_goto are found but tv_order_message is not, the message ends with
    // the resource name for tv_order_message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_app_update layout, whose root is a LinearLayout, to four typed fields: a
 * FrameLayout, a close ImageView and two TextViews. The inflate overloads create the tree and
 * delegate to bind, which checks that each child exists before building the immutable holder. bind
 * alone works on an existing tree.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class DialogAppUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flUpdateInfor;

  @NonNull
  public final ImageView ivUpdateClose;

  @NonNull
  public final TextView tvDownloadApp;

  @NonNull
  public final TextView tvTurnAppStore;

  private DialogAppUpdateBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flUpdateInfor, @NonNull ImageView ivUpdateClose,
      @NonNull TextView tvDownloadApp, @NonNull TextView tvTurnAppStore) {
    this.rootView = rootView;
    this.flUpdateInfor = flUpdateInfor;
    this.ivUpdateClose = ivUpdateClose;
    this.tvDownloadApp = tvDownloadApp;
    this.tvTurnAppStore = tvTurnAppStore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the root by hand keeps one order of steps:
    // bind always runs on the finished root, whether or not it was attached.
    View root = inflater.inflate(R.layout.dialog_app_update, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so a null parent with true throws
      // NullPointerException here, before any binding.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppUpdateBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // The lookup order decides which id is reported when several are absent: fl_update_infor is
    // checked first and tv_turn_app_store last.
    missingId: {
      id = R.id.fl_update_infor;
      FrameLayout flUpdateInfor = ViewBindings.findChildViewById(rootView, id);
      if (flUpdateInfor == null) {
        break missingId;
      }

      id = R.id.iv_update_close;
      ImageView ivUpdateClose = ViewBindings.findChildViewById(rootView, id);
      if (ivUpdateClose == null) {
        break missingId;
      }

      id = R.id.tv_download_app;
      TextView tvDownloadApp = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadApp == null) {
        break missingId;
      }

      id = R.id.tv_turn_app_store;
      TextView tvTurnAppStore = ViewBindings.findChildViewById(rootView, id);
      if (tvTurnAppStore == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws ClassCastException if the bound tree's top view is
      // of another type.
      return new DialogAppUpdateBinding((LinearLayout) rootView, flUpdateInfor, ivUpdateClose,
          tvDownloadApp, tvTurnAppStore);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

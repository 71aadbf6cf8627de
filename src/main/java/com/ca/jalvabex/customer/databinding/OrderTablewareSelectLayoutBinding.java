/*
 * Binds the tableware selection layout. inflate builds the tree from
 * R.layout.order_tableware_select_layout, and bind collects two ImageViews, a RecyclerView and
 * four TextViews by id. Unlike the other view fields, timePopLayout is not looked up: it is the
 * root view itself, so it and getRoot() return the same ConstraintLayout. A missing id stops bind
 * with a NullPointerException that names it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class OrderTablewareSelectLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSelectedTableware;

  @NonNull
  public final RecyclerView rvTableware;

  /**
   * Same object as rootView; both references are set from the root passed to bind.
   */
  @NonNull
  public final ConstraintLayout timePopLayout;

  @NonNull
  public final TextView tvSelectedTableware;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  private OrderTablewareSelectLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivSelectedTableware,
      @NonNull RecyclerView rvTableware, @NonNull ConstraintLayout timePopLayout,
      @NonNull TextView tvSelectedTableware, @NonNull TextView tvSubTitle,
      @NonNull TextView tvSure, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivSelectedTableware = ivSelectedTableware;
    this.rvTableware = rvTableware;
    this.timePopLayout = timePopLayout;
    this.tvSelectedTableware = tvSelectedTableware;
    this.tvSubTitle = tvSubTitle;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderTablewareSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderTablewareSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to give the root matching layout params; the root is attached by
    // hand afterwards, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.order_tableware_select_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderTablewareSelectLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    // Example: if tv_sure is absent, the first three lookups, the root cast and the next two
    // lookups pass, id stays at R.id.tv_sure, and the break skips the return.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_selected_tableware;
      ImageView ivSelectedTableware = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedTableware == null) {
        break missingId;
      }

      id = R.id.rv_tableware;
      RecyclerView rvTableware = ViewBindings.findChildViewById(rootView, id);
      if (rvTableware == null) {
        break missingId;
      }

      // No lookup is done here because the root itself is this view. The cast throws
      // ClassCastException if the root is not a ConstraintLayout, and that happens before the
      // later lookups run.
      ConstraintLayout timePopLayout = (ConstraintLayout) rootView;

      id = R.id.tv_selected_tableware;
      TextView tvSelectedTableware = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedTableware == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so both it and timePopLayout receive the same
      // instance.
      return new OrderTablewareSelectLayoutBinding((ConstraintLayout) rootView, ivClose,
          ivSelectedTableware, rvTableware, timePopLayout, tvSelectedTableware, tvSubTitle, tvSure,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

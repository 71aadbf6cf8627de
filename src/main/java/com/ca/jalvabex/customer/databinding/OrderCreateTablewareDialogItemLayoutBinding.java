/*
 * Binds one item of the tableware dialog: a label icon and a content text below a
 * LinearLayoutCompat root. inflate creates a standalone tree from the layout, optionally adds it
 * to a parent, and binds that tree's own root. bind checks label_icon, then tv_content, and throws
 * naming the first missing id.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class OrderCreateTablewareDialogItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final GlideImageViewCompat labelIcon;

  @NonNull
  public final AppCompatTextView tvContent;

  private OrderCreateTablewareDialogItemLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull GlideImageViewCompat labelIcon, @NonNull AppCompatTextView tvContent) {
    this.rootView = rootView;
    this.labelIcon = labelIcon;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCreateTablewareDialogItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams, so whoever
    // adds the view later supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderCreateTablewareDialogItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root, which bind needs, while a non-null
    // parent still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.order_create_tableware_dialog_item_layout, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView, so callers
    // must pass a parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderCreateTablewareDialogItemLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.label_icon;
      GlideImageViewCompat labelIcon = ViewBindings.findChildViewById(rootView, id);
      if (labelIcon == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast assumes rootView is the layout's LinearLayoutCompat root; binding any other view
      // type throws ClassCastException here even after both children are found.
      return new OrderCreateTablewareDialogItemLayoutBinding((LinearLayoutCompat) rootView,
          labelIcon, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

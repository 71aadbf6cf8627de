/*
 * Binds an empty-state message item whose views are inflated directly into a caller-given parent.
 * inflate attaches the content of my_message_list_item_empty_layout to parent, then binds parent
 * as the root. bind resolves one image view and two text views beneath it and throws a
 * NullPointerException naming the first missing id.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class MyMessageListItemEmptyLayoutBinding implements ViewBinding {
  /**
   * Typed as View with no cast, so any container can serve as the root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final GlideImageViewCompat ivTitle;

  @NonNull
  public final AppCompatTextView tvMsgContentDes;

  @NonNull
  public final AppCompatTextView tvMsgContentTitle;

  private MyMessageListItemEmptyLayoutBinding(@NonNull View rootView,
      @NonNull GlideImageViewCompat ivTitle, @NonNull AppCompatTextView tvMsgContentDes,
      @NonNull AppCompatTextView tvMsgContentTitle) {
    this.rootView = rootView;
    this.ivTitle = ivTitle;
    this.tvMsgContentDes = tvMsgContentDes;
    this.tvMsgContentTitle = tvMsgContentTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MyMessageListItemEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The check makes a null parent fail with a message naming the argument, since the @NonNull
    // annotation is not enforced at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing only a root attaches the inflated content to parent, so the return value is ignored
    // and parent is what bind searches.
    inflater.inflate(R.layout.my_message_list_item_empty_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static MyMessageListItemEmptyLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_title;
      GlideImageViewCompat ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.tv_msg_content_des;
      AppCompatTextView tvMsgContentDes = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgContentDes == null) {
        break missingId;
      }

      id = R.id.tv_msg_content_title;
      AppCompatTextView tvMsgContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgContentTitle == null) {
        break missingId;
      }

      // No cast is done here, unlike the root-inflating bindings; the root is stored as the plain
      // View it was given.
      return new MyMessageListItemEmptyLayoutBinding(rootView, ivTitle, tvMsgContentDes,
          tvMsgContentTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

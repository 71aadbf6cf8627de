/*
 * Binds one system-message row: a user icon, a message count, a creation time, a title and a
 * user_nike text under a RelativeLayout root. The root itself doubles as the rvSystemList field.
 * bind checks the icon first, then casts the root, then resolves the four TextViews in order. Any
 * absent id stops binding and is reported by resource name in a NullPointerException.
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

import ca.jalvabex.android.widgets.image.GlideImageView;

import com.ca.jalvabex.customer.R;

public final class ItemSystemMessageLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GlideImageView ivMessageUserIcon;

  /**
   * Not a child lookup but the root RelativeLayout itself, so it equals getRoot() and any change
   * to it affects the whole row.
   */
  @NonNull
  public final RelativeLayout rvSystemList;

  @NonNull
  public final TextView tvMessageCount;

  @NonNull
  public final TextView tvMessageMessageCreateTime;

  @NonNull
  public final TextView tvMessageTitle;

  @NonNull
  public final TextView tvMessageUserNike;

  private ItemSystemMessageLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull GlideImageView ivMessageUserIcon, @NonNull RelativeLayout rvSystemList,
      @NonNull TextView tvMessageCount, @NonNull TextView tvMessageMessageCreateTime,
      @NonNull TextView tvMessageTitle, @NonNull TextView tvMessageUserNike) {
    this.rootView = rootView;
    this.ivMessageUserIcon = ivMessageUserIcon;
    this.rvSystemList = rvSystemList;
    this.tvMessageCount = tvMessageCount;
    this.tvMessageMessageCreateTime = tvMessageMessageCreateTime;
    this.tvMessageTitle = tvMessageTitle;
    this.tvMessageUserNike = tvMessageUserNike;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSystemMessageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSystemMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_system_message_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSystemMessageLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id reported in the exception.
    int id;
    missingId: {
      // Example: with no iv_message_user_icon, the break happens here, before the root cast, so
      // the message names that id even if the root is not a RelativeLayout.
      id = R.id.iv_message_user_icon;
      GlideImageView ivMessageUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageUserIcon == null) {
        break missingId;
      }

      // Taken from rootView without assigning id, so on failure this step throws
      // ClassCastException instead of the missing-view exception.
      RelativeLayout rvSystemList = (RelativeLayout) rootView;

      id = R.id.tv_message_count;
      TextView tvMessageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageCount == null) {
        break missingId;
      }

      id = R.id.tv_message_message_create_time;
      // The field name repeats "message" as the layout id does; keep both spellings in step when
      // changing either.
      TextView tvMessageMessageCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageMessageCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_message_title;
      TextView tvMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTitle == null) {
        break missingId;
      }

      id = R.id.tv_message_user_nike;
      TextView tvMessageUserNike = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageUserNike == null) {
        break missingId;
      }

      // rootView is cast a second time here; it refers to the same object as rvSystemList.
      return new ItemSystemMessageLayoutBinding((RelativeLayout) rootView, ivMessageUserIcon,
          rvSystemList, tvMessageCount, tvMessageMessageCreateTime, tvMessageTitle,
          tvMessageUserNike);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

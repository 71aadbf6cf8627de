/*
 * Inflates or wraps the message list item layout and exposes its avatar image, details container
 * and three text views as final fields. Both inflate overloads end in bind, which looks up each
 * required child by id in a fixed order. It builds the binding only when all five are present, and
 * otherwise throws with the first missing id. A binding holds no other state, so callers just read
 * its fields after it is built.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class MessageListItemLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final GlideImageViewCompat ivAvatarMessage;

  public final LinearLayout llLookDetails;

  public final AppCompatTextView tvContentMessage;

  public final AppCompatTextView tvCreateDateMessage;

  public final AppCompatTextView tvTitleMessage;

  private MessageListItemLayoutBinding(LinearLayout rootView,
      GlideImageViewCompat ivAvatarMessage, LinearLayout llLookDetails,
      AppCompatTextView tvContentMessage, AppCompatTextView tvCreateDateMessage,
      AppCompatTextView tvTitleMessage) {
    this.rootView = rootView;
    this.ivAvatarMessage = ivAvatarMessage;
    this.llLookDetails = llLookDetails;
    this.tvContentMessage = tvContentMessage;
    this.tvCreateDateMessage = tvCreateDateMessage;
    this.tvTitleMessage = tvTitleMessage;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static MessageListItemLayoutBinding inflate(LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a container and stays
    // detached until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  public static MessageListItemLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from parent without
    // attaching. Attachment happens only through the explicit addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.message_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The success path casts rootView, so it must be this layout's LinearLayout root. Each child is
   * searched for below rootView, not on rootView itself.
   */
  public static MessageListItemLayoutBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.iv_avatar_message;
      GlideImageViewCompat ivAvatarMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarMessage == null) {
        break missingId;
      }

      id = R.id.ll_look_details;
      LinearLayout llLookDetails = ViewBindings.findChildViewById(rootView, id);
      if (llLookDetails == null) {
        break missingId;
      }

      id = R.id.tv_content_message;
      AppCompatTextView tvContentMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvContentMessage == null) {
        break missingId;
      }

      id = R.id.tv_create_date_message;
      AppCompatTextView tvCreateDateMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateDateMessage == null) {
        break missingId;
      }

      id = R.id.tv_title_message;
      AppCompatTextView tvTitleMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMessage == null) {
        break missingId;
      }

      return new MessageListItemLayoutBinding((LinearLayout) rootView, ivAvatarMessage,
          llLookDetails, tvContentMessage, tvCreateDateMessage, tvTitleMessage);
    }
    // id still holds the lookup that failed. For example, if only tv_content_message is absent,
    // the avatar and details lookups pass and the message carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_message_v2 layout to five public final fields; its LinearLayout root holds a
 * GlideImageView, a nested LinearLayout and three TextViews. Both inflate overloads inflate the
 * layout unattached, optionally add it to a parent, and pass the root to bind. bind looks up the
 * five children in a fixed order and either builds the binding or throws NullPointerException
 * naming the first id it could not find. The fields are assigned once in the private constructor,
 * so a binding stays tied to the view tree it was built from.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageView;

import com.ca.jalvabex.customer.R;

public final class ItemMessageV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GlideImageView ivAvatarMessage;

  @NonNull
  public final LinearLayout llLookDetails;

  @NonNull
  public final TextView tvContentMessage;

  @NonNull
  public final TextView tvCreateDateMessage;

  @NonNull
  public final TextView tvTitleMessage;

  private ItemMessageV2Binding(@NonNull LinearLayout rootView,
      @NonNull GlideImageView ivAvatarMessage, @NonNull LinearLayout llLookDetails,
      @NonNull TextView tvContentMessage, @NonNull TextView tvCreateDateMessage,
      @NonNull TextView tvTitleMessage) {
    this.rootView = rootView;
    this.ivAvatarMessage = ivAvatarMessage;
    this.llLookDetails = llLookDetails;
    this.tvContentMessage = tvContentMessage;
    this.tvCreateDateMessage = tvCreateDateMessage;
    this.tvTitleMessage = tvTitleMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent: the root receives no parent layout parameters and is left
   * detached.
   */
  @NonNull
  public static ItemMessageV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_message_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageV2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a failure can report the missing view.
    int id;
    // Any break jumps past the return to the throw below, with id still holding the lookup that
    // failed. For example, if tv_content_message is absent, the later tv_create_date_message and
    // tv_title_message lookups never run.
    missingId: {
      id = R.id.iv_avatar_message;
      GlideImageView ivAvatarMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarMessage == null) {
        break missingId;
      }

      id = R.id.ll_look_details;
      LinearLayout llLookDetails = ViewBindings.findChildViewById(rootView, id);
      if (llLookDetails == null) {
        break missingId;
      }

      id = R.id.tv_content_message;
      TextView tvContentMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvContentMessage == null) {
        break missingId;
      }

      id = R.id.tv_create_date_message;
      TextView tvCreateDateMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateDateMessage == null) {
        break missingId;
      }

      id = R.id.tv_title_message;
      TextView tvTitleMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMessage == null) {
        break missingId;
      }

      return new ItemMessageV2Binding((LinearLayout) rootView, ivAvatarMessage, llLookDetails,
          tvContentMessage, tvCreateDateMessage, tvTitleMessage);
    }
    // getResourceName gives the id's full package:type/entry name, so the message identifies the
    // exact view resource rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

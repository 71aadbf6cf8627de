/*
 * Binds a layout that is inflated directly into a given container, exposing a notification icon
 * and a message-count text as typed fields. inflate requires a non-null parent, inflates into it
 * and binds the parent, so the parent serves as the root. bind looks up the icon and then the
 * count, and throws a NullPointerException naming the first id it cannot find.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class ActivityMainV2NotificationLayoutBinding implements ViewBinding {
  /**
   * Refers to the view given to bind, which after inflate is the caller's container.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ivNotificationMessageIcon;

  @NonNull
  public final AppCompatTextView tvNotificationMessageCount;

  private ActivityMainV2NotificationLayoutBinding(@NonNull View rootView,
      @NonNull AppCompatImageView ivNotificationMessageIcon,
      @NonNull AppCompatTextView tvNotificationMessageCount) {
    this.rootView = rootView;
    this.ivNotificationMessageIcon = ivNotificationMessageIcon;
    this.tvNotificationMessageCount = tvNotificationMessageCount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainV2NotificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast on a null parent before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This inflate overload attaches the layout to parent itself, so no separate addView is
    // needed.
    inflater.inflate(R.layout.activity_main_v2_notification_layout, parent);
    // Binding on parent lets the lookups search where the new views now sit.
    return bind(parent);
  }

  @NonNull
  public static ActivityMainV2NotificationLayoutBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      // The icon lookup comes first, so a layout missing both views reports
      // iv_notification_message_icon.
      id = R.id.iv_notification_message_icon;
      AppCompatImageView ivNotificationMessageIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivNotificationMessageIcon == null) {
        break missingId;
      }

      id = R.id.tv_notification_message_count;
      AppCompatTextView tvNotificationMessageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationMessageCount == null) {
        break missingId;
      }

      // The root stays a plain View, so no cast can fail here.
      return new ActivityMainV2NotificationLayoutBinding(rootView, ivNotificationMessageIcon,
          tvNotificationMessageCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

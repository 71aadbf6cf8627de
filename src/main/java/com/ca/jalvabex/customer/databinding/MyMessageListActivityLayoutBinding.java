/*
 * Binds the activity-level message list layout to typed fields. The inflate methods build the view
 * tree from my_message_list_activity_layout and hand its root to bind. bind looks up eight
 * required descendant views by id and stores them together with the ConstraintLayout root. The
 * first id it cannot find stops binding with a NullPointerException that names that id, so a
 * returned binding always has every field set. getRoot hands back the root for attaching
 * elsewhere, and the public fields give access to the app bar, toolbar, refresh layout, message
 * RecyclerView and the top message widgets.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.toolbar.CusToolBar;
import ca.jalvabex.common.ui.widgets.notification.SystemNotificationTopView;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.message_v2.widget.MessageTopEntranceView;
import com.ca.jalvabex.customer.app.message_v2.widget.SystemMessageCardView;
import com.jalvabex.ca.refresh_layout.CustomRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;

public final class MyMessageListActivityLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final LinearLayout llMsgTop;

  @NonNull
  public final SystemMessageCardView messageCardView;

  @NonNull
  public final MessageTopEntranceView messageEntranceView;

  @NonNull
  public final CustomRefreshLayout messageRefreshLayout;

  @NonNull
  public final RecyclerView rvImMessage;

  @NonNull
  public final SystemNotificationTopView systemNotificationView;

  @NonNull
  public final CusToolBar toolbar;

  /**
   * Private so that instances come only from bind, after every view has already been checked as
   * non-null.
   */
  private MyMessageListActivityLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull LinearLayout llMsgTop,
      @NonNull SystemMessageCardView messageCardView,
      @NonNull MessageTopEntranceView messageEntranceView,
      @NonNull CustomRefreshLayout messageRefreshLayout, @NonNull RecyclerView rvImMessage,
      @NonNull SystemNotificationTopView systemNotificationView, @NonNull CusToolBar toolbar) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.llMsgTop = llMsgTop;
    this.messageCardView = messageCardView;
    this.messageEntranceView = messageEntranceView;
    this.messageRefreshLayout = messageRefreshLayout;
    this.rvImMessage = rvImMessage;
    this.systemNotificationView = systemNotificationView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout parameters from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static MyMessageListActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching even when a parent is given, so parent only supplies layout
   * parameters for the root. Attaching, if asked, is done afterwards with addView, so with
   * attachToParent true the parent must be non-null.
   */
  @NonNull
  public static MyMessageListActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_message_list_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyMessageListActivityLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // Each lookup stores its id first and breaks out of the block on null. The break skips the
    // constructor and lands on the throw with id still naming the missing view. Lookups run in the
    // order listed, so when several views are absent only the first in this order is reported.
    missingId: {
      id = R.id.appbarLayout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.ll_msg_top;
      LinearLayout llMsgTop = ViewBindings.findChildViewById(rootView, id);
      if (llMsgTop == null) {
        break missingId;
      }

      id = R.id.message_card_view;
      SystemMessageCardView messageCardView = ViewBindings.findChildViewById(rootView, id);
      if (messageCardView == null) {
        break missingId;
      }

      id = R.id.message_entrance_view;
      MessageTopEntranceView messageEntranceView = ViewBindings.findChildViewById(rootView, id);
      if (messageEntranceView == null) {
        break missingId;
      }

      id = R.id.message_refresh_layout;
      CustomRefreshLayout messageRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageRefreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_im_message;
      RecyclerView rvImMessage = ViewBindings.findChildViewById(rootView, id);
      if (rvImMessage == null) {
        break missingId;
      }

      id = R.id.system_notification_view;
      SystemNotificationTopView systemNotificationView = ViewBindings.findChildViewById(rootView, id);
      if (systemNotificationView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CusToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a ConstraintLayout, so bind
      // must be given the inflated layout root rather than some other view.
      return new MyMessageListActivityLayoutBinding((ConstraintLayout) rootView, appbarLayout,
          llMsgTop, messageCardView, messageEntranceView, messageRefreshLayout, rvImMessage,
          systemNotificationView, toolbar);
    }
    // getResourceName returns the package:type/entry form, so a missing ll_msg_top yields a
    // message ending in :id/ll_msg_top.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

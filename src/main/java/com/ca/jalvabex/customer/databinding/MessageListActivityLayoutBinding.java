/*
 * Binds the message-list activity layout: a custom toolbar, an error layout, a custom refresh
 * layout and a message recycler view under a ConstraintLayout root. inflate builds the tree from
 * the layout resource, optionally adds it to a parent and passes the root to bind. bind finds the
 * four children by ID in order and throws a NullPointerException naming the first one absent. Each
 * view is looked up independently under the root, so how they nest inside one another is not
 * checked.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.toolbar.CusToolBar;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.refresh_layout.CustomRefreshLayout;

public final class MessageListActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CusToolBar cusTitle;

  @NonNull
  public final LinearLayoutCompat errorLayout;

  /**
   * App-specific refresh widget, exposed as found; the binding attaches no listeners and sets no
   * state on it.
   */
  @NonNull
  public final CustomRefreshLayout messageRefreshLayout;

  @NonNull
  public final RecyclerView rvMessage;

  private MessageListActivityLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CusToolBar cusTitle, @NonNull LinearLayoutCompat errorLayout,
      @NonNull CustomRefreshLayout messageRefreshLayout, @NonNull RecyclerView rvMessage) {
    this.rootView = rootView;
    this.cusTitle = cusTitle;
    this.errorLayout = errorLayout;
    this.messageRefreshLayout = messageRefreshLayout;
    this.rvMessage = rvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageListActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageListActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only supplies layout parameters; addView below does the
    // attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.message_list_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageListActivityLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    missingId: {
      // The toolbar is looked up first, so a layout missing both it and the recycler view is
      // reported as missing cus_title.
      id = R.id.cus_title;
      CusToolBar cusTitle = ViewBindings.findChildViewById(rootView, id);
      if (cusTitle == null) {
        break missingId;
      }

      id = R.id.error_layout;
      LinearLayoutCompat errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.message_refresh_layout;
      CustomRefreshLayout messageRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageRefreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_message;
      RecyclerView rvMessage = ViewBindings.findChildViewById(rootView, id);
      if (rvMessage == null) {
        break missingId;
      }

      // The cast is reached only after all four children were found; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new MessageListActivityLayoutBinding((ConstraintLayout) rootView, cusTitle, errorLayout,
          messageRefreshLayout, rvMessage);
    }
    // With only rv_message absent, the first three lookups succeed, id stays at R.id.rv_message,
    // and the message ends in id/rv_message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references into activity_my_message_list: a CusToolBar title, a LinearLayout and a
 * RecyclerView under a LinearLayout root. Callers use inflate, or call bind on an existing view,
 * and then read the public fields. bind checks all three ids and throws if any of them is absent.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.toolbar.CusToolBar;

import com.ca.jalvabex.customer.R;

public final class ActivityMyMessageListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CusToolBar cusTitle;

  @NonNull
  public final LinearLayout llMyMessage;

  @NonNull
  public final RecyclerView rvMyMessage;

  private ActivityMyMessageListBinding(@NonNull LinearLayout rootView,
      @NonNull CusToolBar cusTitle, @NonNull LinearLayout llMyMessage,
      @NonNull RecyclerView rvMyMessage) {
    this.rootView = rootView;
    this.cusTitle = cusTitle;
    this.llMyMessage = llMyMessage;
    this.rvMyMessage = rvMyMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is handled by hand after inflation, so attachToParent only works with a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_my_message_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyMessageListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.cus_title;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // rather than throwing when the id is absent.
      CusToolBar cusTitle = ViewBindings.findChildViewById(rootView, id);
      if (cusTitle == null) {
        break missingId;
      }

      id = R.id.ll_my_message;
      LinearLayout llMyMessage = ViewBindings.findChildViewById(rootView, id);
      if (llMyMessage == null) {
        break missingId;
      }

      id = R.id.rv_my_message;
      RecyclerView rvMyMessage = ViewBindings.findChildViewById(rootView, id);
      if (rvMyMessage == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast assumes the layout's root is a
      // LinearLayout.
      return new ActivityMyMessageListBinding((LinearLayout) rootView, cusTitle, llMyMessage,
          rvMyMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Because the failure surfaces here, a layout without one of these ids fails when bind is
    // called rather than later, when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

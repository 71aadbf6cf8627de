/*
 * Binds the system message list layout: a LinearLayout root with a toolbar, an inner LinearLayout
 * and a RecyclerView. The inflate overloads build the tree from activity_system_message_list and
 * call bind. bind fetches the three children in order and returns an instance only if all exist;
 * otherwise it throws a NullPointerException naming the missing id. The toolbar class is the same
 * one the settings binding uses.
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

public final class ActivitySystemMessageListBinding implements ViewBinding {
  /**
   * getRoot returns this LinearLayout. llSystemMessage is found below it, so the two are different
   * views even though both are LinearLayouts.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CusToolBar cusTitle;

  @NonNull
  public final LinearLayout llSystemMessage;

  @NonNull
  public final RecyclerView rvMessage;

  private ActivitySystemMessageListBinding(@NonNull LinearLayout rootView,
      @NonNull CusToolBar cusTitle, @NonNull LinearLayout llSystemMessage,
      @NonNull RecyclerView rvMessage) {
    this.rootView = rootView;
    this.cusTitle = cusTitle;
    this.llSystemMessage = llSystemMessage;
    this.rvMessage = rvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySystemMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySystemMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root. When attachToParent is true,
    // addView is called on parent, so parent must not be null then.
    View root = inflater.inflate(R.layout.activity_system_message_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySystemMessageListBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.cus_title;
      CusToolBar cusTitle = ViewBindings.findChildViewById(rootView, id);
      if (cusTitle == null) {
        break missingId;
      }

      id = R.id.ll_system_message;
      LinearLayout llSystemMessage = ViewBindings.findChildViewById(rootView, id);
      if (llSystemMessage == null) {
        break missingId;
      }

      // If rv_message is missing, both earlier lookups succeed and the exception names rv_message.
      id = R.id.rv_message;
      RecyclerView rvMessage = ViewBindings.findChildViewById(rootView, id);
      if (rvMessage == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivitySystemMessageListBinding((LinearLayout) rootView, cusTitle,
          llSystemMessage, rvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the IM message list activity layout, exposing its toolbar, error container, refresh layout
 * and message RecyclerView as typed fields. The inflate overloads build the view tree and pass it
 * to bind. bind checks four children in a fixed order and either returns a binding rooted at the
 * ConstraintLayout or throws, naming the first id it could not find. All fields are final and set
 * once in the private constructor, so a binding always refers to the views of a single tree.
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

public final class ImMessageListActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CusToolBar cusTitle;

  @NonNull
  public final LinearLayoutCompat errorLayout;

  @NonNull
  public final CustomRefreshLayout messageRefreshLayout;

  @NonNull
  public final RecyclerView rvMessage;

  private ImMessageListActivityLayoutBinding(@NonNull ConstraintLayout rootView,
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
  public static ImMessageListActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImMessageListActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params; the view is attached separately,
    // through addView, when attachToParent is true.
    View root = inflater.inflate(R.layout.im_message_list_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImMessageListActivityLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block replaces nested ifs, since each failed lookup breaks straight to the error
    // path below. For example, a tree holding cus_title and error_layout but lacking
    // message_refresh_layout leaves id at that value, and rv_message is never looked up.
    missingId: {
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

      return new ImMessageListActivityLayoutBinding((ConstraintLayout) rootView, cusTitle,
          errorLayout, messageRefreshLayout, rvMessage);
    }
    // getResourceName turns the numeric id into its package:type/name form, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

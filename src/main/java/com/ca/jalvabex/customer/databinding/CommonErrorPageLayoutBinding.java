/*
 * Binds the error page layout: a LinearLayout root holding a reload TextView, a state ImageView
 * and a state text TextView. Both inflate overloads build the layout and pass it to bind, and
 * callers can also call bind on a view that already exists. bind looks up each child by id and
 * throws a NullPointerException naming the first one it cannot find, so any instance it returns
 * holds all three views.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class CommonErrorPageLayoutBinding implements ViewBinding {
  /**
   * The view passed to bind, cast there to LinearLayout, so a layout whose top element is another
   * type fails with a ClassCastException only after all three lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView reload;

  @NonNull
  public final ImageView stateIv;

  @NonNull
  public final TextView stateTextTv;

  private CommonErrorPageLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView reload,
      @NonNull ImageView stateIv, @NonNull TextView stateTextTv) {
    this.rootView = rootView;
    this.reload = reload;
    this.stateIv = stateIv;
    this.stateTextTv = stateTextTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonErrorPageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonErrorPageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params from that parent, while false
    // keeps the root detached until the next step; when attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.common_error_page_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonErrorPageLayoutBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // Lookups run in field order: if state_iv and state_text_tv are both absent, the block exits
    // at state_iv and only that resource name appears in the message.
    missingId: {
      id = R.id.reload;
      TextView reload = ViewBindings.findChildViewById(rootView, id);
      if (reload == null) {
        break missingId;
      }

      id = R.id.state_iv;
      ImageView stateIv = ViewBindings.findChildViewById(rootView, id);
      if (stateIv == null) {
        break missingId;
      }

      id = R.id.state_text_tv;
      TextView stateTextTv = ViewBindings.findChildViewById(rootView, id);
      if (stateTextTv == null) {
        break missingId;
      }

      return new CommonErrorPageLayoutBinding((LinearLayout) rootView, reload, stateIv,
          stateTextTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Turns restaurant_tag_alert_dialog_layout into typed references. The inflate overloads build the
 * view tree and hand its root to bind, which looks up the two text views and the close icon by id
 * and stores them with the root. A binding is built only when all three views are found, so its
 * public fields are never null; a layout lacking one makes bind throw instead.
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

/**
 * View binding for the restaurant tag alert dialog layout.
 */
public final class RestaurantTagAlertDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alertContent;

  @NonNull
  public final TextView alertTitle;

  @NonNull
  public final ImageView closeIcon;

  private RestaurantTagAlertDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView alertContent, @NonNull TextView alertTitle,
      @NonNull ImageView closeIcon) {
    this.rootView = rootView;
    this.alertContent = alertContent;
    this.alertTitle = alertTitle;
    this.closeIcon = closeIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantTagAlertDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantTagAlertDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the new root rather than parent, while parent
    // still gives the root layout params that fit it. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.restaurant_tag_alert_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantTagAlertDialogLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // id is set before each lookup, so when a lookup fails the break leaves that view's id
      // behind. The lookups run in a fixed order and only the first missing view is reported.
      id = R.id.alert_content;
      TextView alertContent = ViewBindings.findChildViewById(rootView, id);
      if (alertContent == null) {
        break missingId;
      }

      id = R.id.alert_title;
      TextView alertTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertTitle == null) {
        break missingId;
      }

      id = R.id.close_icon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; a root that is not a LinearLayout fails here
      // with a ClassCastException.
      return new RestaurantTagAlertDialogLayoutBinding((LinearLayout) rootView, alertContent,
          alertTitle, closeIcon);
    }
    // getResourceName gives the package:type/name form, so a layout without alert_title ends with
    // the message Missing required view with ID: <package>:id/alert_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

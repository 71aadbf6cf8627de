/*
 * Binds the three text views of the restaurant_detail_status_error_dialog_layout resource, whose
 * root is a LinearLayout, to typed fields. The inflate overloads create the tree and pass its root
 * to bind. bind looks up tv_center_title, tv_confirm and tv_message in that order and throws on
 * the first one absent. On success all three fields are non-null.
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

import com.ca.jalvabex.customer.R;

public final class RestaurantDetailStatusErrorDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCenterTitle;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvMessage;

  private RestaurantDetailStatusErrorDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCenterTitle, @NonNull TextView tvConfirm, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.tvCenterTitle = tvCenterTitle;
    this.tvConfirm = tvConfirm;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantDetailStatusErrorDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached, for the caller to place through
    // getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantDetailStatusErrorDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the root get layout params for that parent
    // without being added twice; addView then attaches it only when asked, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.restaurant_detail_status_error_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantDetailStatusErrorDialogLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so the exception below names exactly the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.tv_center_title;
      TextView tvCenterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterTitle == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed, even when all three children
      // were found.
      return new RestaurantDetailStatusErrorDialogLayoutBinding((LinearLayout) rootView, tvCenterTitle,
          tvConfirm, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_one_desc_one_btn_restaurant layout, a LinearLayout root with three TextView
 * children: tvCenterTitle, tvConfirm and tvMessage. inflate produces the tree and passes it to
 * bind. bind looks up tv_center_title, tv_confirm and tv_message in that order and returns a
 * binding only when all three exist. Otherwise it throws, naming the first missing id. The
 * resulting fields are final and never reassigned.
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

public final class DialogOneDescOneBtnRestaurantBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCenterTitle;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvMessage;

  private DialogOneDescOneBtnRestaurantBinding(@NonNull LinearLayout rootView,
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
  public static DialogOneDescOneBtnRestaurantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOneDescOneBtnRestaurantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so parent contributes only layout parameters; the root is added to parent
    // just below when requested.
    View root = inflater.inflate(R.layout.dialog_one_desc_one_btn_restaurant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOneDescOneBtnRestaurantBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Lookups run in this order, so with tv_center_title and tv_message both absent the message
      // reports tv_center_title.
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

      return new DialogOneDescOneBtnRestaurantBinding((LinearLayout) rootView, tvCenterTitle,
          tvConfirm, tvMessage);
    }
    // Reached only through a break, with id set to the lookup that returned null; its resource
    // name goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

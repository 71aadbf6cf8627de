/*
 * Binds the five child views of the confirm_order_authentication_view layout, three ImageViews and
 * two TextViews, under a ConstraintLayout root. The inflate overloads build the tree and pass its
 * root to bind. bind finds each child by ID in alphabetical order and then either constructs the
 * binding or throws, naming the first missing ID.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

/**
 * All fields are final and set once by the private constructor, so a binding always points at the
 * same views.
 */
public final class ConfirmOrderAuthenticationViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView confirmOrderAuthenticationArrowRight;

  @NonNull
  public final ImageView confirmOrderAuthenticationExplain;

  @NonNull
  public final TextView confirmOrderAuthenticationMessage;

  @NonNull
  public final ImageView confirmOrderAuthenticationPhoto;

  @NonNull
  public final TextView confirmOrderAuthenticationTitle;

  private ConfirmOrderAuthenticationViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView confirmOrderAuthenticationArrowRight,
      @NonNull ImageView confirmOrderAuthenticationExplain,
      @NonNull TextView confirmOrderAuthenticationMessage,
      @NonNull ImageView confirmOrderAuthenticationPhoto,
      @NonNull TextView confirmOrderAuthenticationTitle) {
    this.rootView = rootView;
    this.confirmOrderAuthenticationArrowRight = confirmOrderAuthenticationArrowRight;
    this.confirmOrderAuthenticationExplain = confirmOrderAuthenticationExplain;
    this.confirmOrderAuthenticationMessage = confirmOrderAuthenticationMessage;
    this.confirmOrderAuthenticationPhoto = confirmOrderAuthenticationPhoto;
    this.confirmOrderAuthenticationTitle = confirmOrderAuthenticationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmOrderAuthenticationViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmOrderAuthenticationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the new root, not parent, comes back for bind to
    // search. Attaching, when requested, happens separately afterwards.
    View root = inflater.inflate(R.layout.confirm_order_authentication_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmOrderAuthenticationViewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its ID for the error message.
    int id;
    // Only the return inside this block skips the throw below, and each failed lookup breaks out
    // with id still naming it. For example, a missing confirm_order_authentication_photo stops the
    // method before the title is looked up.
    missingId: {
      id = R.id.confirm_order_authentication_arrow_right;
      ImageView confirmOrderAuthenticationArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (confirmOrderAuthenticationArrowRight == null) {
        break missingId;
      }

      id = R.id.confirm_order_authentication_explain;
      ImageView confirmOrderAuthenticationExplain = ViewBindings.findChildViewById(rootView, id);
      if (confirmOrderAuthenticationExplain == null) {
        break missingId;
      }

      id = R.id.confirm_order_authentication_message;
      TextView confirmOrderAuthenticationMessage = ViewBindings.findChildViewById(rootView, id);
      if (confirmOrderAuthenticationMessage == null) {
        break missingId;
      }

      id = R.id.confirm_order_authentication_photo;
      ImageView confirmOrderAuthenticationPhoto = ViewBindings.findChildViewById(rootView, id);
      if (confirmOrderAuthenticationPhoto == null) {
        break missingId;
      }

      id = R.id.confirm_order_authentication_title;
      TextView confirmOrderAuthenticationTitle = ViewBindings.findChildViewById(rootView, id);
      if (confirmOrderAuthenticationTitle == null) {
        break missingId;
      }

      // The root cast runs after all five lookups, so a root that is not a ConstraintLayout fails
      // with ClassCastException instead of the missing-view error.
      return new ConfirmOrderAuthenticationViewBinding((ConstraintLayout) rootView,
          confirmOrderAuthenticationArrowRight, confirmOrderAuthenticationExplain,
          confirmOrderAuthenticationMessage, confirmOrderAuthenticationPhoto,
          confirmOrderAuthenticationTitle);
    }
    // The message carries the resource name of the failing ID rather than its integer value, which
    // makes the missing view identifiable in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

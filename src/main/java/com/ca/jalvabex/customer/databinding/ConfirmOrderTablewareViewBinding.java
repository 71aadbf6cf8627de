/*
 * Binds the confirm_order_tableware_view layout to typed fields: a title text, a right-arrow image
 * and a content text. inflate builds the view tree and passes it to bind, which looks up the three
 * children in order and throws if any is absent, so a binding that exists has all three fields
 * set. The root must be a ConstraintLayout.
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
 * A view binding class for the layout confirm_order_tableware_view.xml.
 *
 * To use this class, call the {@link #inflate}, {@link #bind}, or
 * {@link #getRoot} methods, as appropriate.
 */
@SuppressWarnings("all")
public final class ConfirmOrderTablewareViewBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final TextView confirmOrderTablewareTitle;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final TextView tvTablewareContent;

  private ConfirmOrderTablewareViewBinding(
      @NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull TextView confirmOrderTablewareTitle, @NonNull ImageView ivArrowRight,
      @NonNull TextView tvTablewareContent) {
    this.rootView = rootView;
    this.confirmOrderTablewareTitle = confirmOrderTablewareTitle;
    this.ivArrowRight = ivArrowRight;
    this.tvTablewareContent = tvTablewareContent;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmOrderTablewareViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent, so the root gets no parent layout parameters
    // and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmOrderTablewareViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.confirm_order_tableware_view, parent, false);
    if (attachToParent) {
      // The root is added only after it has been inflated detached; a null parent here throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmOrderTablewareViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run title, arrow, content; the first null breaks out with id still holding that
    // view's ID, which the code after the block turns into the resource name for the error.
    missingId: {
      id = R.id.confirm_order_tableware_title;
      TextView confirmOrderTablewareTitle = ViewBindings.findChildViewById(rootView, id);
      if (confirmOrderTablewareTitle == null) {
        break missingId;
      }

      id = R.id.iv_arrow_right;
      ImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.tv_tableware_content;
      TextView tvTablewareContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTablewareContent == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if bind is handed a root that is not a
      // ConstraintLayout, for example a view from another layout.
      return new ConfirmOrderTablewareViewBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
          confirmOrderTablewareTitle, ivArrowRight, tvTablewareContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

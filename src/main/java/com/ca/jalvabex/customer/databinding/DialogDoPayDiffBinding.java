/*
 * Binds the dialog_do_pay_diff layout to four fields under a LinearLayout root: a divider view,
 * left and right TextViews and a content TextView. Either inflate overload builds the tree and
 * passes it to bind. bind looks up the four children in order and either returns the holder or
 * throws a NullPointerException naming the first absent id.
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

public final class DialogDoPayDiffBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * divider is typed as a plain View, so any widget with that id is accepted and no cast can fail
   * for it.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView leftTv;

  @NonNull
  public final TextView rightTv;

  @NonNull
  public final TextView tvContent;

  private DialogDoPayDiffBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull TextView leftTv, @NonNull TextView rightTv, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.divider = divider;
    this.leftTv = leftTv;
    this.rightTv = rightTv;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDoPayDiffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDoPayDiffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching follows if requested and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_do_pay_diff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDoPayDiffBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // From here on, a view found with the right id but not a TextView throws ClassCastException
      // on assignment.
      id = R.id.left_tv;
      TextView leftTv = ViewBindings.findChildViewById(rootView, id);
      if (leftTv == null) {
        break missingId;
      }

      id = R.id.right_tv;
      TextView rightTv = ViewBindings.findChildViewById(rootView, id);
      if (rightTv == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogDoPayDiffBinding((LinearLayout) rootView, divider, leftTv, rightTv,
          tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps one inflated widgets_prompt_dialog_layout and exposes its title, content, left and right
 * text views, and a divider as typed fields. inflate inflates the layout and passes the root to
 * bind. bind looks up each child once in a fixed order, stops at the first one missing and throws
 * with that view's resource name. A returned binding therefore has all five child fields set.
 */
package jalvabex.app.android.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jalvabex.app.android.widgets.R;

public final class WidgetsPromptDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentTv;

  /**
   * Typed as plain View, so any kind of view carrying this id is accepted without a type mismatch.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView leftTv;

  @NonNull
  public final TextView rightTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Private, so bind is the only way to build an instance, and only once all five views exist.
   */
  private WidgetsPromptDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contentTv, @NonNull View divider, @NonNull TextView leftTv,
      @NonNull TextView rightTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.divider = divider;
    this.leftTv = leftTv;
    this.rightTv = rightTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetsPromptDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, since addView is called on it. Passing
   * parent with attach set to false lets the root take that parent's layout params.
   */
  @NonNull
  public static WidgetsPromptDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widgets_prompt_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetsPromptDialogLayoutBinding bind(@NonNull View rootView) {
    // Holds the most recently requested id, so after a break it identifies the missing view.
    int id;
    // Order is content_tv, divider, left_tv, right_tv, title_tv. If, say, left_tv and title_tv are
    // both missing, only left_tv is reported.
    missingId: {
      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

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

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout; this check runs only
      // after all lookups pass.
      return new WidgetsPromptDialogLayoutBinding((LinearLayout) rootView, contentTv, divider,
          leftTv, rightTv, titleTv);
    }
    // getResourceName gives the full package:type/name form of the id for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

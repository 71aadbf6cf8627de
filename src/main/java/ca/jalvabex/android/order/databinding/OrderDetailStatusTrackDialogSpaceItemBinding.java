/*
 * Wraps a schedule row whose root is a LinearLayout and hands out a content container, a label
 * image and a schedule text view. Callers get an instance only through inflate or bind, and the
 * no-parent inflate delegates to the three-argument one, which passes its root to bind. bind
 * resolves the three children in order and throws a NullPointerException naming the first one
 * absent, so a layout that drops or renames one of these IDs fails here rather than later in
 * calling code.
 */
package ca.jalvabex.android.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.order.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class OrderDetailStatusTrackDialogSpaceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final AppCompatImageView ivLabel;

  @NonNull
  public final AppCompatTextView tvSchedule;

  private OrderDetailStatusTrackDialogSpaceItemBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull AppCompatImageView ivLabel,
      @NonNull AppCompatTextView tvSchedule) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivLabel = ivLabel;
    this.tvSchedule = tvSchedule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailStatusTrackDialogSpaceItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false keeps the row detached, and its root gets no layout
    // parameters from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailStatusTrackDialogSpaceItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater here; addView below does it, so bind always receives
    // the row's own root and never the parent.
    View root = inflater.inflate(R.layout.order_detail_status_track_dialog_space_item, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which therefore requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailStatusTrackDialogSpaceItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // Example: when cl_content is absent, id still holds R.id.cl_content from the first step, the
    // later lookups never run, and the exception names cl_content.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.iv_label;
      AppCompatImageView ivLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivLabel == null) {
        break missingId;
      }

      id = R.id.tv_schedule;
      AppCompatTextView tvSchedule = ViewBindings.findChildViewById(rootView, id);
      if (tvSchedule == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws ClassCastException even though every
      // child was found.
      return new OrderDetailStatusTrackDialogSpaceItemBinding((LinearLayout) rootView, clContent,
          ivLabel, tvSchedule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

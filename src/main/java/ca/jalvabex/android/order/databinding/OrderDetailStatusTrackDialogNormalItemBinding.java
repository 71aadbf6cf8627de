/*
 * Builds a binding for a status-track row whose root is a LinearLayout, and exposes an icon and
 * two text views as final fields. Both inflate overloads end in bind, which looks up each required
 * child by ID in a fixed order. If all are found, bind builds the instance through the private
 * constructor; otherwise it throws a NullPointerException naming the first ID it could not find.
 * Because the constructor is private, every public field is non-null once an instance exists.
 */
package ca.jalvabex.android.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.order.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class OrderDetailStatusTrackDialogNormalItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final AppCompatTextView statusStr;

  @NonNull
  public final AppCompatTextView statusTime;

  private OrderDetailStatusTrackDialogNormalItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView statusIcon, @NonNull AppCompatTextView statusStr,
      @NonNull AppCompatTextView statusTime) {
    this.rootView = rootView;
    this.statusIcon = statusIcon;
    this.statusStr = statusStr;
    this.statusTime = statusTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailStatusTrackDialogNormalItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing a null parent with no attach means the inflater has no container from which to build
    // layout parameters for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailStatusTrackDialogNormalItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can make matching layout parameters. Attaching is
    // done by hand below so that the inflated root, not the parent, reaches bind. If
    // attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.order_detail_status_track_dialog_normal_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailStatusTrackDialogNormalItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // If status_time is absent, the first two lookups succeed, id then holds R.id.status_time, and
    // the break skips the constructor so the message names that ID.
    missingId: {
      id = R.id.status_icon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.status_str;
      AppCompatTextView statusStr = ViewBindings.findChildViewById(rootView, id);
      if (statusStr == null) {
        break missingId;
      }

      id = R.id.status_time;
      AppCompatTextView statusTime = ViewBindings.findChildViewById(rootView, id);
      if (statusTime == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; another root type fails here with
      // ClassCastException instead of the missing-ID exception.
      return new OrderDetailStatusTrackDialogNormalItemBinding((LinearLayout) rootView, statusIcon,
          statusStr, statusTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the status track dialog layout, whose own root is a LinearLayout holding a close ImageView
 * and a RecyclerView. Either inflate overload inflates the layout, adds the root to a parent when
 * asked to, and hands that root to bind. bind fails with a NullPointerException naming the first
 * of the two ids it cannot find.
 */
package ca.jalvabex.android.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.order.R;

public final class OrderDetailStatusTrackDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final RecyclerView trackingList;

  private OrderDetailStatusTrackDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeIv, @NonNull RecyclerView trackingList) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.trackingList = trackingList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailStatusTrackDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailStatusTrackDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here, so inflate returns the layout's root itself. Attachment, when asked for,
    // happens through addView, so the binding's root is this view and not the parent.
    View root = inflater.inflate(R.layout.order_detail_status_track_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailStatusTrackDialogBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.tracking_list;
      RecyclerView trackingList = ViewBindings.findChildViewById(rootView, id);
      if (trackingList == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout; calling bind on a view of another class
      // throws ClassCastException.
      return new OrderDetailStatusTrackDialogBinding((LinearLayout) rootView, closeIv,
          trackingList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

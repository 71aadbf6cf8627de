/*
 * Binds the status progress layout, which inflates into a parent the caller supplies: a
 * ProgressBar and a LinearLayoutCompat found under the id status_icon_layout. inflate attaches the
 * views to that parent and binds the parent. bind fails with a NullPointerException naming
 * whichever of the two ids it cannot find first.
 */
package ca.jalvabex.android.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.order.R;

public final class OrderDetailStatusProgressLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayoutCompat statusIconLayout;

  private OrderDetailStatusProgressLayoutBinding(@NonNull View rootView,
      @NonNull ProgressBar progressBar, @NonNull LinearLayoutCompat statusIconLayout) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.statusIconLayout = statusIconLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailStatusProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front with the message parent, since the parent also becomes
    // the binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The result is ignored because, with a non-null parent, this call attaches the views and
    // returns parent itself.
    inflater.inflate(R.layout.order_detail_status_progress_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static OrderDetailStatusProgressLayoutBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    // progress_bar is checked before status_icon_layout, so if both are missing the message names
    // progress_bar.
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.status_icon_layout;
      LinearLayoutCompat statusIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusIconLayout == null) {
        break missingId;
      }

      return new OrderDetailStatusProgressLayoutBinding(rootView, progressBar, statusIconLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

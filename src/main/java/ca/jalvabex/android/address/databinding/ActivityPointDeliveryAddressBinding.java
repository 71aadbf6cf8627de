/*
 * Gives typed access to the views of the activity_point_delivery_address layout: a
 * ConstraintLayout root holding the empty_layout and error_layout LinearLayoutCompat views, the
 * rv_address RecyclerView and a CusToolBar. Both inflate overloads create the view tree and pass
 * its root to bind. bind finds each required child by id and builds the binding only when all four
 * are present; otherwise it throws NullPointerException with the missing id's resource name.
 */
package ca.jalvabex.android.address.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.address.R;
import ca.jalvabex.android.widgets.toolbar.CusToolBar;

public final class ActivityPointDeliveryAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat emptyLayout;

  @NonNull
  public final LinearLayoutCompat errorLayout;

  @NonNull
  public final RecyclerView rvAddress;

  @NonNull
  public final CusToolBar titleBarView;

  private ActivityPointDeliveryAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat emptyLayout, @NonNull LinearLayoutCompat errorLayout,
      @NonNull RecyclerView rvAddress, @NonNull CusToolBar titleBarView) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.errorLayout = errorLayout;
    this.rvAddress = rvAddress;
    this.titleBarView = titleBarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPointDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPointDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach false so the returned view is the layout's own root, which bind
    // needs; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_point_delivery_address, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPointDeliveryAddressBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block to the shared error path, with id still
    // set to the id that was not found.
    missingId: {
      id = R.id.empty_layout;
      LinearLayoutCompat emptyLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.error_layout;
      LinearLayoutCompat errorLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.rv_address;
      RecyclerView rvAddress = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvAddress == null) {
        break missingId;
      }

      id = R.id.title_bar_view;
      CusToolBar titleBarView = (CusToolBar) ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other type
      // throws ClassCastException.
      return new ActivityPointDeliveryAddressBinding((ConstraintLayout) rootView, emptyLayout,
          errorLayout, rvAddress, titleBarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

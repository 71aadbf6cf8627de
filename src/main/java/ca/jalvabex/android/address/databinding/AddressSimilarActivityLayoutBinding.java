/*
 * Inflates the similar-address screen layout and binds its AddressSimilarMapView and its toolbar
 * under a ConstraintLayout root. The inflate overloads create the root, attach it to a parent only
 * on request, and route it through bind. bind finds the map view and then the toolbar by id,
 * failing with the missing id's name if either is absent.
 */
package ca.jalvabex.android.address.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.address.R;
import ca.jalvabex.android.widgets.toolbar.CusToolBar;

import com.ca.jalvabex.address.create.view.widgets.AddressSimilarMapView;

public final class AddressSimilarActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the map widget found under map_view; the same id appears in other layouts here, which
   * works because each lookup stays within its own root.
   */
  @NonNull
  public final AddressSimilarMapView mapView;

  @NonNull
  public final CusToolBar toolbar;

  private AddressSimilarActivityLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AddressSimilarMapView mapView, @NonNull CusToolBar toolbar) {
    this.rootView = rootView;
    this.mapView = mapView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressSimilarActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached root with no parent layout params, for use as an activity's content
    // view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressSimilarActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.address_similar_activity_layout, parent, false);
    // When attachToParent is true, parent must be non-null, as addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressSimilarActivityLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // The map view is looked up first, so a layout missing both views reports map_view rather than
    // toolbar.
    missingId: {
      id = R.id.map_view;
      AddressSimilarMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CusToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout; any other root type fails this cast with
      // ClassCastException.
      return new AddressSimilarActivityLayoutBinding((ConstraintLayout) rootView, mapView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

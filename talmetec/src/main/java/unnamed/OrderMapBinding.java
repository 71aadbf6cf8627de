/*
 * Binds the single MapView of a merge layout after its views have been placed into a container the
 * caller supplies, and keeps that container as the root, because a merge layout has no root view
 * of its own.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.gms.maps.MapView;
import com.talmetec.talmetec.R;

/** The views of layout/order_map.xml that the code binds. */
public final class OrderMapBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MapView mapView;

  private OrderMapBinding(@NonNull View rootView, @NonNull MapView mapView) {
    this.rootView = rootView;
    this.mapView = mapView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** The layout is a merge: its views are added to parent, which becomes the root. */
  @NonNull
  public static OrderMapBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // With a non-null parent and no attach flag, inflate attaches the merged views to parent and
    // returns parent, which bind then searches.
    inflater.inflate(R.layout.order_map, parent);
    return bind(parent);
  }

  @NonNull
  public static OrderMapBinding bind(@NonNull View rootView) {
    // The search covers parent's descendants, so it reaches the MapView that inflate has just
    // added.
    MapView mapView = ViewBindings.findChildViewById(rootView, R.id.map_view);
    if (mapView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.map_view)));
    }
    return new OrderMapBinding(rootView, mapView);
  }
}

/*
 * Binds the map layout, which is inflated into a ViewGroup the caller gives, and that ViewGroup
 * then serves as the root. The root holds a map view, a Lottie pin animation, a bubble view and a
 * ConstraintLayout container for the map center pointer. inflate adds the layout to the parent and
 * binds the parent. bind can also be called directly on a view that already contains these
 * children; it finds all four by id before building the binding.
 */
package ca.jalvabex.android.address.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.address.R;

import com.airbnb.lottie.LottieAnimationView;
import com.ca.jalvabex.address.create.view.widgets.AddressDetailMapBubbleView;
import com.jalvabex.ca.map.AppcompatMapBoxView;

public final class AddressDetailMapViewLayoutBinding implements ViewBinding {
  /**
   * Plain View with no cast: whatever container the layout was inflated into or that was passed to
   * bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LottieAnimationView addressDetailLottiePin;

  @NonNull
  public final AddressDetailMapBubbleView addressDetailMapName;

  @NonNull
  public final ConstraintLayout clMapCenterPointerContainer;

  @NonNull
  public final AppcompatMapBoxView mapView;

  private AddressDetailMapViewLayoutBinding(@NonNull View rootView,
      @NonNull LottieAnimationView addressDetailLottiePin,
      @NonNull AddressDetailMapBubbleView addressDetailMapName,
      @NonNull ConstraintLayout clMapCenterPointerContainer,
      @NonNull AppcompatMapBoxView mapView) {
    this.rootView = rootView;
    this.addressDetailLottiePin = addressDetailLottiePin;
    this.addressDetailMapName = addressDetailMapName;
    this.clMapCenterPointerContainer = clMapCenterPointerContainer;
    this.mapView = mapView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressDetailMapViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent before inflating; the layout has no root of its own to bind, so the
    // parent is required.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching to parent places the children directly under it, which is why bind searches from
    // parent rather than from a separate layout root.
    inflater.inflate(R.layout.address_detail_map_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static AddressDetailMapViewLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookup order is pin, bubble, pointer container, then map. A layout missing only
      // map_view passes three lookups before failing with map_view in the message.
      id = R.id.address_detail_lottie_pin;
      LottieAnimationView addressDetailLottiePin = ViewBindings.findChildViewById(rootView, id);
      if (addressDetailLottiePin == null) {
        break missingId;
      }

      id = R.id.address_detail_map_name;
      AddressDetailMapBubbleView addressDetailMapName = ViewBindings.findChildViewById(rootView, id);
      if (addressDetailMapName == null) {
        break missingId;
      }

      id = R.id.cl_map_center_pointer_container;
      ConstraintLayout clMapCenterPointerContainer = ViewBindings.findChildViewById(rootView, id);
      if (clMapCenterPointerContainer == null) {
        break missingId;
      }

      id = R.id.map_view;
      AppcompatMapBoxView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      // The map view and the other three children are each taken from under rootView, and rootView
      // itself is stored uncast as the root.
      return new AddressDetailMapViewLayoutBinding(rootView, addressDetailLottiePin,
          addressDetailMapName, clMapCenterPointerContainer, mapView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

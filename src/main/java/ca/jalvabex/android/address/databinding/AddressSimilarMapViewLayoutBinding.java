/*
 * Wraps the similar-address map view layout, whose views are merged straight into a
 * caller-supplied parent rather than having a root of their own. inflate places a show-big-map
 * image and a map widget into that parent and binds the parent itself. bind finds the image and
 * then the map by id, returning the binding or throwing with the missing id's name.
 */
package ca.jalvabex.android.address.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.address.R;

import com.jalvabex.ca.map.AppcompatMapBoxView;

public final class AddressSimilarMapViewLayoutBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, so getRoot returns the container the layout was merged
   * into.
   */
  private final View rootView;

  public final AppCompatImageView ivShowBigMap;

  public final AppcompatMapBoxView mapView;

  private AddressSimilarMapViewLayoutBinding(View rootView, AppCompatImageView ivShowBigMap,
      AppcompatMapBoxView mapView) {
    this.rootView = rootView;
    this.ivShowBigMap = ivShowBigMap;
    this.mapView = mapView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressSimilarMapViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The merged views must go into some parent, so a null one is rejected immediately with the
    // message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This form of inflate attaches the new views to parent itself, so bind can then find them
    // beneath parent.
    inflater.inflate(R.layout.address_similar_map_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static AddressSimilarMapViewLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // The image is checked before the map, so with both absent the exception names
    // iv_show_big_map.
    missingId: {
      id = R.id.iv_show_big_map;
      AppCompatImageView ivShowBigMap = ViewBindings.findChildViewById(rootView, id);
      if (ivShowBigMap == null) {
        break missingId;
      }

      id = R.id.map_view;
      AppcompatMapBoxView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      return new AddressSimilarMapViewLayoutBinding(rootView, ivShowBigMap, mapView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

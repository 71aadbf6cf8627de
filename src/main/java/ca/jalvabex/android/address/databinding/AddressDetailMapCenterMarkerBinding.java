/*
 * Wraps a marker layout whose single view, an AppCompatImageView, is the root, so bind only
 * null-checks and casts the view, and getRoot hands back the image view itself.
 */
package ca.jalvabex.android.address.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import ca.jalvabex.android.address.R;

/**
 * Marker XML
 */
public final class AddressDetailMapCenterMarkerBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  private AddressDetailMapCenterMarkerBinding(@NonNull AppCompatImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressDetailMapCenterMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressDetailMapCenterMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters here; attachment happens on the next line, so the
    // marker view, not the parent, is what gets bound.
    View root = inflater.inflate(R.layout.address_detail_map_center_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressDetailMapCenterMarkerBinding bind(@NonNull View rootView) {
    // Needed because a cast of null succeeds; without this check the binding would hold a null
    // root that getRoot would hand out.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AddressDetailMapCenterMarkerBinding((AppCompatImageView) rootView);
  }
}

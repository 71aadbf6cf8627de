/*
 * Binds the landing-page map card, whose views are placed straight into a parent the caller
 * supplies rather than under a root of their own. inflate adds the layout's children to that
 * parent and then passes the parent to bind, so the parent becomes the binding root. bind finds
 * five child views by resource ID in a fixed order. It either returns a binding that holds all
 * five or throws, so a caller never gets a partly filled binding.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.map.AppcompatMapBoxView;

public final class ErrandLandingPageMapCardLayoutBinding implements ViewBinding {
  /**
   * When the binding comes from inflate, this is the caller's parent, not a view defined by the
   * layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppcompatMapBoxView errandMapView;

  @NonNull
  public final AppCompatImageView ivCenterMarker;

  @NonNull
  public final AppCompatImageView ivLocation;

  @NonNull
  public final LottieAnimationView lottieCenterMarker;

  @NonNull
  public final AppCompatTextView tvMarkerTitle;

  private ErrandLandingPageMapCardLayoutBinding(@NonNull View rootView,
      @NonNull AppcompatMapBoxView errandMapView, @NonNull AppCompatImageView ivCenterMarker,
      @NonNull AppCompatImageView ivLocation, @NonNull LottieAnimationView lottieCenterMarker,
      @NonNull AppCompatTextView tvMarkerTitle) {
    this.rootView = rootView;
    this.errandMapView = errandMapView;
    this.ivCenterMarker = ivCenterMarker;
    this.ivLocation = ivLocation;
    this.lottieCenterMarker = lottieCenterMarker;
    this.tvMarkerTitle = tvMarkerTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrandLandingPageMapCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with the message "parent" before any inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new children to parent, so afterwards they are found
    // by searching parent.
    inflater.inflate(R.layout.errand_landing_page_map_card_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static ErrandLandingPageMapCardLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, and a missing view breaks out of this
    // block. id then still holds the ID that failed, and the lines below turn it into a resource
    // name. For example, if errand_map_view is found but iv_center_marker is not, the message
    // names iv_center_marker and the later IDs are never checked.
    missingId: {
      id = R.id.errand_map_view;
      AppcompatMapBoxView errandMapView = ViewBindings.findChildViewById(rootView, id);
      if (errandMapView == null) {
        break missingId;
      }

      id = R.id.iv_center_marker;
      AppCompatImageView ivCenterMarker = ViewBindings.findChildViewById(rootView, id);
      if (ivCenterMarker == null) {
        break missingId;
      }

      id = R.id.iv_location;
      AppCompatImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.lottie_center_marker;
      LottieAnimationView lottieCenterMarker = ViewBindings.findChildViewById(rootView, id);
      if (lottieCenterMarker == null) {
        break missingId;
      }

      id = R.id.tv_marker_title;
      AppCompatTextView tvMarkerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkerTitle == null) {
        break missingId;
      }

      return new ErrandLandingPageMapCardLayoutBinding(rootView, errandMapView, ivCenterMarker,
          ivLocation, lottieCenterMarker, tvMarkerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

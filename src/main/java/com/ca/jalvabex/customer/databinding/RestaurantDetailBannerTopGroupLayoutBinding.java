/*
 * Binds a container holding two ViewStub placeholders, one for a banner and one for a video, so
 * callers can later inflate whichever applies. inflate adds the layout's content directly into the
 * supplied parent and binds against that parent, which then serves as the root.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class RestaurantDetailBannerTopGroupLayoutBinding implements ViewBinding {
  /**
   * Holds the parent given to inflate, or the view passed to bind directly, not a view of its own.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ViewStub bannerViewStub;

  @NonNull
  public final ViewStub videoViewStub;

  private RestaurantDetailBannerTopGroupLayoutBinding(@NonNull View rootView,
      @NonNull ViewStub bannerViewStub, @NonNull ViewStub videoViewStub) {
    this.rootView = rootView;
    this.bannerViewStub = bannerViewStub;
    this.videoViewStub = videoViewStub;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantDetailBannerTopGroupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Content is attached to parent here, so both stubs are found among its descendants and the
    // parent itself is stored as rootView.
    inflater.inflate(R.layout.restaurant_detail_banner_top_group_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static RestaurantDetailBannerTopGroupLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Both stubs must be present. A missing one breaks out with id still holding its resource id,
    // which is used to name it in the thrown exception.
    missingId: {
      id = R.id.bannerViewStub;
      ViewStub bannerViewStub = ViewBindings.findChildViewById(rootView, id);
      if (bannerViewStub == null) {
        break missingId;
      }

      id = R.id.videoViewStub;
      ViewStub videoViewStub = ViewBindings.findChildViewById(rootView, id);
      if (videoViewStub == null) {
        break missingId;
      }

      return new RestaurantDetailBannerTopGroupLayoutBinding(rootView, bannerViewStub, videoViewStub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

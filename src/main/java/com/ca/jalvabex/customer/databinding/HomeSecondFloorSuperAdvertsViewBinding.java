/*
 * Binds the home_second_floor_super_adverts_view layout and exposes its single Glide-backed image
 * view. inflate always attaches the inflated content to the required parent and then binds that
 * parent. The parent therefore becomes the root returned by getRoot and must contain
 * iv_two_floor_adverts afterwards.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.ca.jalvabex.customer.R;

public final class HomeSecondFloorSuperAdvertsViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final GlideImageViewCompat ivTwoFloorAdverts;

  private HomeSecondFloorSuperAdvertsViewBinding(@NonNull View rootView,
      @NonNull GlideImageViewCompat ivTwoFloorAdverts) {
    this.rootView = rootView;
    this.ivTwoFloorAdverts = ivTwoFloorAdverts;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSecondFloorSuperAdvertsViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to parent, so bind receives the parent rather
    // than the inflated view.
    inflater.inflate(R.layout.home_second_floor_super_adverts_view, parent);
    return bind(parent);
  }

  @NonNull
  public static HomeSecondFloorSuperAdvertsViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one required view, any failure here reports iv_two_floor_adverts. The root is
      // not cast, so any View type is accepted as the root.
      id = R.id.iv_two_floor_adverts;
      GlideImageViewCompat ivTwoFloorAdverts = ViewBindings.findChildViewById(rootView, id);
      if (ivTwoFloorAdverts == null) {
        break missingId;
      }

      return new HomeSecondFloorSuperAdvertsViewBinding(rootView, ivTwoFloorAdverts);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the alliance_restaurant_landing_title_view layout by inflating it into a required parent
 * and then binding that parent, so the parent becomes the binding's root. bind requires two image
 * views, ivBack and ivIcon, and throws naming whichever one it finds missing first.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

import java.util.Objects;

/**
 * Like the deity pack binding, this offers no inflate overload without a parent.
 */
public final class AllianceRestaurantLandingTitleViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivIcon;

  private AllianceRestaurantLandingTitleViewBinding(@NonNull View rootView,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivIcon) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivIcon = ivIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AllianceRestaurantLandingTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Throws a NullPointerException with message "parent" before inflating.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.alliance_restaurant_landing_title_view, parent);
    // bind searches under parent, so a child the parent already held with one of these IDs may be
    // matched instead of the newly inflated view.
    return bind(parent);
  }

  @NonNull
  public static AllianceRestaurantLandingTitleViewBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // No cast is needed; the root stays the plain View that was passed in.
      return new AllianceRestaurantLandingTitleViewBinding(rootView, ivBack, ivIcon);
    }
    // Reached only after a break, with id holding the missing view's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

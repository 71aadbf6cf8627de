/*
 * Holds typed references to the four required children of a restaurant item layout (a photo view,
 * an information view, a label and a name view) beneath a ConstraintLayout root. Callers either
 * inflate the layout, which hands the new root to bind, or pass an existing root straight to bind.
 * bind resolves every child by id once, so later code reads the public fields without further
 * lookups. If any child is absent, bind throws an exception naming the first missing id.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageView;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.restaurants.view.widgets.RestaurantInformationView;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class PursuitRestaurantWidgetItemLayoutBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GlideImageView photoView;

  @NonNull
  public final RestaurantInformationView restaurantInfoView;

  @NonNull
  public final AppCompatTextView restaurantLabel;

  @NonNull
  public final AppCompatTextView restaurantNameView;

  private PursuitRestaurantWidgetItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull GlideImageView photoView, @NonNull RestaurantInformationView restaurantInfoView,
      @NonNull AppCompatTextView restaurantLabel, @NonNull AppCompatTextView restaurantNameView) {
    this.rootView = rootView;
    this.photoView = photoView;
    this.restaurantInfoView = restaurantInfoView;
    this.restaurantLabel = restaurantLabel;
    this.restaurantNameView = restaurantNameView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PursuitRestaurantWidgetItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PursuitRestaurantWidgetItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to addView below, so the binding always wraps the inflated root itself. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.pursuit_restaurant_widget_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PursuitRestaurantWidgetItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup. When a lookup returns null and breaks out of this
    // labeled block, id still holds that view's id for the message below. The fixed order means
    // only the first missing view is reported.
    missingId: {
      id = R.id.photo_view;
      GlideImageView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.restaurant_info_view;
      RestaurantInformationView restaurantInfoView = ViewBindings.findChildViewById(rootView, id);
      if (restaurantInfoView == null) {
        break missingId;
      }

      id = R.id.restaurant_label;
      AppCompatTextView restaurantLabel = ViewBindings.findChildViewById(rootView, id);
      if (restaurantLabel == null) {
        break missingId;
      }

      id = R.id.restaurant_name_view;
      AppCompatTextView restaurantNameView = ViewBindings.findChildViewById(rootView, id);
      if (restaurantNameView == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new PursuitRestaurantWidgetItemLayoutBinding((ConstraintLayout) rootView, photoView,
          restaurantInfoView, restaurantLabel, restaurantNameView);
    }
    // Reached only through a break, this turns the stored id into its package:id/name string so
    // the exception text names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

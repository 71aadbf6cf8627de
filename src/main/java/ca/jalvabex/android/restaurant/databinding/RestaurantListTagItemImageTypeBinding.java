/*
 * Wraps a layout made of a single GlideImageViewCompat root with no children to look up, so the
 * binding exposes only that root. inflate creates the view detached, adds it to parent when asked,
 * and passes it to bind for the cast.
 */
package ca.jalvabex.android.restaurant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ca.jalvabex.android.restaurant.R;
import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

/**
 * A view binding for restaurant_list_tag_item_image_type.
 */
@SuppressWarnings("all")
public final class RestaurantListTagItemImageTypeBinding implements ViewBinding {
  @NonNull
  private final GlideImageViewCompat rootView;

  private RestaurantListTagItemImageTypeBinding(@NonNull GlideImageViewCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public GlideImageViewCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantListTagItemImageTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantListTagItemImageTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even when attachToParent is true, so the view is added exactly once, by
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.restaurant_list_tag_item_image_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantListTagItemImageTypeBinding bind(@NonNull View rootView) {
    // With no children to find, a null root is the only failure checked, and it is reported by
    // name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException at this cast.
    return new RestaurantListTagItemImageTypeBinding((GlideImageViewCompat) rootView);
  }
}

/*
 * Binds the restaurant-detail top skeleton layout to typed fields. Both inflate paths build the
 * view tree and pass its root to bind. bind looks up four required child views in a fixed order,
 * stopping at the first absent id, and wraps them with the root in an immutable holder. The four
 * placeholders are typed as plain View, so a lookup matches whatever widget class the layout uses
 * for them.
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

import com.ca.jalvabex.customer.R;

public final class ItemSkeletonRestaurantDetailTopViewBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts it to ConstraintLayout, so a layout with another root
   * class fails with a ClassCastException rather than the missing-view exception.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View skeletonTop1;

  @NonNull
  public final View skeletonTop2;

  @NonNull
  public final View skeletonTop3;

  @NonNull
  public final View skeletonTopBanner;

  private ItemSkeletonRestaurantDetailTopViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull View skeletonTop1, @NonNull View skeletonTop2, @NonNull View skeletonTop3,
      @NonNull View skeletonTopBanner) {
    this.rootView = rootView;
    this.skeletonTop1 = skeletonTop1;
    this.skeletonTop2 = skeletonTop2;
    this.skeletonTop3 = skeletonTop3;
    this.skeletonTopBanner = skeletonTopBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkeletonRestaurantDetailTopViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkeletonRestaurantDetailTopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the new root and not the parent. The
    // parent, when given, still supplies LayoutParams, and attaching happens only through addView.
    View root = inflater.inflate(R.layout.item_skeleton_restaurant_detail_top_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkeletonRestaurantDetailTopViewBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id reported in the exception.
    int id;
    missingId: {
      // Example: if skeleton_top_2 is absent, skeleton_top_1 is found here and id is then set to
      // the skeleton_top_2 id. The break skips the constructor, and the message ends with that
      // resource name, such as <package>:id/skeleton_top_2.
      id = R.id.skeleton_top_1;
      View skeletonTop1 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonTop1 == null) {
        break missingId;
      }

      id = R.id.skeleton_top_2;
      View skeletonTop2 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonTop2 == null) {
        break missingId;
      }

      id = R.id.skeleton_top_3;
      View skeletonTop3 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonTop3 == null) {
        break missingId;
      }

      id = R.id.skeleton_top_banner;
      View skeletonTopBanner = ViewBindings.findChildViewById(rootView, id);
      if (skeletonTopBanner == null) {
        break missingId;
      }

      return new ItemSkeletonRestaurantDetailTopViewBinding((ConstraintLayout) rootView,
          skeletonTop1, skeletonTop2, skeletonTop3, skeletonTopBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

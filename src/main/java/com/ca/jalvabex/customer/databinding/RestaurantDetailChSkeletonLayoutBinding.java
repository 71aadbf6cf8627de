/*
 * Binds a skeleton placeholder layout: a LinearLayout root with a top and a bottom placeholder
 * view. inflate builds it detached and attaches it when asked. bind then fetches both views by id
 * and fails with the id's name if either is missing.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class RestaurantDetailChSkeletonLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as plain View, so any view type carrying the id satisfies the lookup without a
   * narrowing cast.
   */
  @NonNull
  public final View vSkeletonBottom;

  @NonNull
  public final View vSkeletonTop;

  private RestaurantDetailChSkeletonLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull View vSkeletonBottom, @NonNull View vSkeletonTop) {
    this.rootView = rootView;
    this.vSkeletonBottom = vSkeletonBottom;
    this.vSkeletonTop = vSkeletonTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantDetailChSkeletonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantDetailChSkeletonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the LinearLayout root; a true attachToParent with
    // a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.restaurant_detail_ch_skeleton_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantDetailChSkeletonLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Bottom is looked up before top. If both are missing, the error names v_skeleton_bottom
    // because the first break wins.
    missingId: {
      id = R.id.v_skeleton_bottom;
      View vSkeletonBottom = ViewBindings.findChildViewById(rootView, id);
      if (vSkeletonBottom == null) {
        break missingId;
      }

      id = R.id.v_skeleton_top;
      View vSkeletonTop = ViewBindings.findChildViewById(rootView, id);
      if (vSkeletonTop == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after both lookups pass, so a wrong root type surfaces
      // as a ClassCastException, not as a missing-id error.
      return new RestaurantDetailChSkeletonLayoutBinding((LinearLayout) rootView, vSkeletonBottom,
          vSkeletonTop);
    }
    // id still holds whichever of the two ids failed, for example v_skeleton_top when only the top
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

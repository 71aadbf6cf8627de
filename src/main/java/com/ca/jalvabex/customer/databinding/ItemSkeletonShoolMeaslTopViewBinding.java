/*
 * Binds the shool_measl top skeleton layout by inflating it and resolving three placeholder views,
 * two numbered tops and a banner, into final fields. The inflate overloads differ only in whether
 * a parent supplies LayoutParams and attachment, and both end in bind. bind either returns a
 * complete holder or throws, naming the first id it could not find, so a caller never sees a
 * partly filled binding.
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

public final class ItemSkeletonShoolMeaslTopViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View skeletonTop1;

  @NonNull
  public final View skeletonTop2;

  @NonNull
  public final View skeletonTopBanner;

  private ItemSkeletonShoolMeaslTopViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull View skeletonTop1, @NonNull View skeletonTop2, @NonNull View skeletonTopBanner) {
    this.rootView = rootView;
    this.skeletonTop1 = skeletonTop1;
    this.skeletonTop2 = skeletonTop2;
    this.skeletonTopBanner = skeletonTopBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkeletonShoolMeaslTopViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes produce no LayoutParams until a container
    // adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkeletonShoolMeaslTopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_skeleton_shool_measl_top_view, parent, false);
    // addView runs before bind, so if bind throws, the new view has already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkeletonShoolMeaslTopViewBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id reported in the exception.
    int id;
    missingId: {
      // Lookups run top 1, top 2, then banner, and id is updated before each one so that the
      // exception reports exactly the lookup that failed.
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

      id = R.id.skeleton_top_banner;
      View skeletonTopBanner = ViewBindings.findChildViewById(rootView, id);
      if (skeletonTopBanner == null) {
        break missingId;
      }

      return new ItemSkeletonShoolMeaslTopViewBinding((ConstraintLayout) rootView, skeletonTop1,
          skeletonTop2, skeletonTopBanner);
    }
    // The label missingId and this String missingId can share a name because Java keeps labels and
    // variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

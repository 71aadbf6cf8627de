/*
 * Binds a location info row whose root is a ConstraintLayout holding an icon, two text views and a
 * tag view. Callers get typed references to these views instead of looking them up again. Either
 * inflate overload inflates the layout and passes the root to bind, which resolves each child by
 * id in a fixed order and builds the holder. bind can also be called on a view inflated elsewhere,
 * as DineInStoreProductModuleLayoutBinding does for its nested row.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class DineInScoreLocationInfoViewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind casts the root to fill both fields, so this layout has no
   * separate inner container.
   */
  @NonNull
  public final ConstraintLayout dineInAreaInfoLayout;

  @NonNull
  public final ImageView ivLocationIcon;

  @NonNull
  public final AppCompatTextView tvCityName;

  @NonNull
  public final AppCompatTextView tvDistance;

  @NonNull
  public final View vPointTag;

  private DineInScoreLocationInfoViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dineInAreaInfoLayout, @NonNull ImageView ivLocationIcon,
      @NonNull AppCompatTextView tvCityName, @NonNull AppCompatTextView tvDistance,
      @NonNull View vPointTag) {
    this.rootView = rootView;
    this.dineInAreaInfoLayout = dineInAreaInfoLayout;
    this.ivLocationIcon = ivLocationIcon;
    this.tvCityName = tvCityName;
    this.tvDistance = tvDistance;
    this.vPointTag = vPointTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static DineInScoreLocationInfoViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DineInScoreLocationInfoViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always deferred (false here), so a given parent only supplies the root's
    // layout params. The view is added below only when attachToParent is true, and parent must
    // then be non-null or addView throws.
    View root = inflater.inflate(R.layout.dine_in_score_location_info_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DineInScoreLocationInfoViewLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The root itself serves as the area container. Only the four children below are searched
      // for, in this order, so the first missing one is the id reported.
      ConstraintLayout dineInAreaInfoLayout = (ConstraintLayout) rootView;

      id = R.id.iv_location_icon;
      ImageView ivLocationIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLocationIcon == null) {
        break missingId;
      }

      id = R.id.tv_city_name;
      AppCompatTextView tvCityName = ViewBindings.findChildViewById(rootView, id);
      if (tvCityName == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      AppCompatTextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.v_point_tag;
      View vPointTag = ViewBindings.findChildViewById(rootView, id);
      if (vPointTag == null) {
        break missingId;
      }

      return new DineInScoreLocationInfoViewLayoutBinding((ConstraintLayout) rootView,
          dineInAreaInfoLayout, ivLocationIcon, tvCityName, tvDistance, vPointTag);
    }
    // Reached only through a break, so id still holds the id whose lookup returned null.
    // getResourceName turns it into a full resource name; a missing tv_distance, for example, is
    // reported by that name rather than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the standard restaurant module layout, whose root is a LinearLayoutCompat holding a photo
 * view, a feedback image, an information view, a name TextView, an arrow ImageView, a
 * MaterialTagFlowLayout and a ConstraintLayout named tag_flow_view. inflate builds the layout from
 * its resource and passes the root to bind; bind can also be called on an already inflated view.
 * bind checks seven ids in field order, returns an instance only when every child is present and
 * otherwise throws a NullPointerException naming the first id that was not found.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.flowlayout.MaterialTagFlowLayout;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.restaurants.view.widgets.RestaurantInformationView;
import com.ca.jalvabex.customer.app.restaurants.view.widgets.RestaurantPhotoView;

public final class CommonNormalRestaurantModuleLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot, so callers add or remove this LinearLayoutCompat rather than the binding;
   * bind casts to this type, so a root of another type throws a ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RestaurantPhotoView photoView;

  @NonNull
  public final AppCompatImageView restaurantFeedbackIv;

  @NonNull
  public final RestaurantInformationView restaurantInfoView;

  @NonNull
  public final TextView restaurantNameTv;

  @NonNull
  public final ImageView tagArrowIv;

  @NonNull
  public final MaterialTagFlowLayout tagFlowLayout;

  /**
   * Held apart from tagFlowLayout under its own id, so code can reach the ConstraintLayout itself
   * as well as the tag flow layout.
   */
  @NonNull
  public final ConstraintLayout tagFlowView;

  private CommonNormalRestaurantModuleLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RestaurantPhotoView photoView, @NonNull AppCompatImageView restaurantFeedbackIv,
      @NonNull RestaurantInformationView restaurantInfoView, @NonNull TextView restaurantNameTv,
      @NonNull ImageView tagArrowIv, @NonNull MaterialTagFlowLayout tagFlowLayout,
      @NonNull ConstraintLayout tagFlowView) {
    this.rootView = rootView;
    this.photoView = photoView;
    this.restaurantFeedbackIv = restaurantFeedbackIv;
    this.restaurantInfoView = restaurantInfoView;
    this.restaurantNameTv = restaurantNameTv;
    this.tagArrowIv = tagArrowIv;
    this.tagFlowLayout = tagFlowLayout;
    this.tagFlowView = tagFlowView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonNormalRestaurantModuleLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent, and false leaves it
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonNormalRestaurantModuleLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root parent-based layout params without
    // adding it; the addView below does the attaching, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.common_normal_restaurant_module_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonNormalRestaurantModuleLayoutBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // Each lookup sets id before searching, so a break reports the view being searched: with
    // photo_view and restaurant_feedback_iv present but restaurant_info_view absent, the message
    // names restaurant_info_view.
    missingId: {
      id = R.id.photo_view;
      RestaurantPhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.restaurant_feedback_iv;
      // Typed as AppCompatImageView, so a view of another type under restaurant_feedback_iv throws
      // a ClassCastException at this assignment.
      AppCompatImageView restaurantFeedbackIv = ViewBindings.findChildViewById(rootView, id);
      if (restaurantFeedbackIv == null) {
        break missingId;
      }

      id = R.id.restaurant_info_view;
      RestaurantInformationView restaurantInfoView = ViewBindings.findChildViewById(rootView, id);
      if (restaurantInfoView == null) {
        break missingId;
      }

      id = R.id.restaurant_name_tv;
      TextView restaurantNameTv = ViewBindings.findChildViewById(rootView, id);
      if (restaurantNameTv == null) {
        break missingId;
      }

      id = R.id.tag_arrow_iv;
      ImageView tagArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (tagArrowIv == null) {
        break missingId;
      }

      id = R.id.tag_flow_layout;
      MaterialTagFlowLayout tagFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagFlowLayout == null) {
        break missingId;
      }

      id = R.id.tag_flow_view;
      ConstraintLayout tagFlowView = ViewBindings.findChildViewById(rootView, id);
      if (tagFlowView == null) {
        break missingId;
      }

      // Reached only after all seven lookups return non-null views.
      return new CommonNormalRestaurantModuleLayoutBinding((LinearLayoutCompat) rootView, photoView,
          restaurantFeedbackIv, restaurantInfoView, restaurantNameTv, tagArrowIv, tagFlowLayout,
          tagFlowView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

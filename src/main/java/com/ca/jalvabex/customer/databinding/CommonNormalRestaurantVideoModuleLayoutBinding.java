/*
 * Binds the video variant of the restaurant module layout: a LinearLayoutCompat root holding a
 * RestaurantVideoPhotoView, two MaterialTagFlowLayouts (rank tags and regular tags), a feedback
 * image, an information view, a name TextView, an arrow ImageView and a ConstraintLayout named
 * tag_flow_view. inflate builds the layout and passes the root to bind, which also works on an
 * existing view. bind resolves eight ids in field order and returns an instance only when all are
 * found. Otherwise it throws a NullPointerException carrying the resource name of the first id not
 * found.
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
import com.ca.jalvabex.customer.app.restaurants.view.widgets.RestaurantVideoPhotoView;

public final class CommonNormalRestaurantVideoModuleLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Uses the same photo_view id as the non-video restaurant binding but is typed as
   * RestaurantVideoPhotoView, so this layout must put that view type under the id or the
   * assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final RestaurantVideoPhotoView photoView;

  /**
   * A second flow layout, separate from tagFlowLayout; the two share a type and are told apart
   * only by their ids.
   */
  @NonNull
  public final MaterialTagFlowLayout rankTagFlowLayout;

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

  @NonNull
  public final ConstraintLayout tagFlowView;

  private CommonNormalRestaurantVideoModuleLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RestaurantVideoPhotoView photoView,
      @NonNull MaterialTagFlowLayout rankTagFlowLayout,
      @NonNull AppCompatImageView restaurantFeedbackIv,
      @NonNull RestaurantInformationView restaurantInfoView, @NonNull TextView restaurantNameTv,
      @NonNull ImageView tagArrowIv, @NonNull MaterialTagFlowLayout tagFlowLayout,
      @NonNull ConstraintLayout tagFlowView) {
    this.rootView = rootView;
    this.photoView = photoView;
    this.rankTagFlowLayout = rankTagFlowLayout;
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
  public static CommonNormalRestaurantVideoModuleLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent the root is inflated without parent layout params and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonNormalRestaurantVideoModuleLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for the root's layout params here; attaching happens in the next step,
    // so passing attachToParent true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.common_normal_restaurant_video_module_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonNormalRestaurantVideoModuleLayoutBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // Eight lookups run in the order below, and id always holds the view last searched: if
    // photo_view is found but rank_tag_flow_layout is absent, the message names
    // rank_tag_flow_layout even if tag_flow_layout is also absent.
    missingId: {
      id = R.id.photo_view;
      RestaurantVideoPhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.rank_tag_flow_layout;
      // Both flow layouts are looked up by their own ids, so swapping rank_tag_flow_layout and
      // tag_flow_layout in the layout would still bind without error but with the roles swapped.
      MaterialTagFlowLayout rankTagFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (rankTagFlowLayout == null) {
        break missingId;
      }

      id = R.id.restaurant_feedback_iv;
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

      // Reached only when all eight lookups succeed; the cast needs the root to be a
      // LinearLayoutCompat.
      return new CommonNormalRestaurantVideoModuleLayoutBinding((LinearLayoutCompat) rootView,
          photoView, rankTagFlowLayout, restaurantFeedbackIv, restaurantInfoView, restaurantNameTv,
          tagArrowIv, tagFlowLayout, tagFlowView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a dine-in restaurant search result card, whose root is a ConstraintLayout, to its photo,
 * name, category, location, rating, comment, tag and product views. Both inflate overloads end in
 * bind. bind looks up nineteen children by id in a fixed order and also stores the root itself as
 * one of its fields. The first missing child stops binding and produces a NullPointerException
 * carrying that id's resource name. Callers then fill the exposed fields, and getRoot gives the
 * card to place in a list or container.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageViewCompat;
import ca.jalvabex.android.widgets.ratingbar.ScaleRatingBar;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.widgets.RestaurantInStoreDiscountTagView;
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.widgets.RestaurantInStoreRecommendReasonTagView;

public final class RestaurantSearchNewDineInstoreLayoutBinding implements ViewBinding {
  /**
   * This points to the same object as dineInStoreProductLayout, because bind passes the root in
   * for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRestaurantInfo;

  @NonNull
  public final ConstraintLayout clStarComment;

  @NonNull
  public final ConstraintLayout clTagInfo;

  @NonNull
  public final LinearLayoutCompat dineInProductView;

  /**
   * This field is not a looked-up child: bind sets it to the root view itself, so it has no
   * missing-view check.
   */
  @NonNull
  public final ConstraintLayout dineInStoreProductLayout;

  @NonNull
  public final RestaurantInStoreDiscountTagView inStoreDiscountTag;

  @NonNull
  public final RestaurantInStoreRecommendReasonTagView inStoreReason;

  @NonNull
  public final GlideImageViewCompat ivPhoto;

  @NonNull
  public final LinearLayoutCompat llContent;

  @NonNull
  public final LinearLayoutCompat llInStoreGroupTag;

  @NonNull
  public final LinearLayoutCompat llTagInfo;

  /**
   * This is the widget library's scaled rating bar, bound beside the separate tvStar and tvAverage
   * text views.
   */
  @NonNull
  public final ScaleRatingBar rbStar;

  @NonNull
  public final AppCompatTextView tvAverage;

  /**
   * Unlike the other text fields, tvBox uses the widget library's AppCompatTextView, written with
   * its full name because the androidx class of the same simple name is imported. A view of the
   * other class under tv_box would fail the typed assignment in bind with a ClassCastException.
   */
  @NonNull
  public final com.jalvabex.ca.common.widgets.basic.AppCompatTextView tvBox;

  @NonNull
  public final AppCompatTextView tvBusinessStatus;

  @NonNull
  public final AppCompatTextView tvComment;

  @NonNull
  public final AppCompatTextView tvLocation;

  @NonNull
  public final AppCompatTextView tvRestaurantCategory;

  @NonNull
  public final AppCompatTextView tvRestaurantName;

  @NonNull
  public final AppCompatTextView tvStar;

  private RestaurantSearchNewDineInstoreLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRestaurantInfo, @NonNull ConstraintLayout clStarComment,
      @NonNull ConstraintLayout clTagInfo, @NonNull LinearLayoutCompat dineInProductView,
      @NonNull ConstraintLayout dineInStoreProductLayout,
      @NonNull RestaurantInStoreDiscountTagView inStoreDiscountTag,
      @NonNull RestaurantInStoreRecommendReasonTagView inStoreReason,
      @NonNull GlideImageViewCompat ivPhoto, @NonNull LinearLayoutCompat llContent,
      @NonNull LinearLayoutCompat llInStoreGroupTag, @NonNull LinearLayoutCompat llTagInfo,
      @NonNull ScaleRatingBar rbStar, @NonNull AppCompatTextView tvAverage,
      @NonNull com.jalvabex.ca.common.widgets.basic.AppCompatTextView tvBox,
      @NonNull AppCompatTextView tvBusinessStatus,
      @NonNull AppCompatTextView tvComment, @NonNull AppCompatTextView tvLocation,
      @NonNull AppCompatTextView tvRestaurantCategory, @NonNull AppCompatTextView tvRestaurantName,
      @NonNull AppCompatTextView tvStar) {
    this.rootView = rootView;
    this.clRestaurantInfo = clRestaurantInfo;
    this.clStarComment = clStarComment;
    this.clTagInfo = clTagInfo;
    this.dineInProductView = dineInProductView;
    this.dineInStoreProductLayout = dineInStoreProductLayout;
    this.inStoreDiscountTag = inStoreDiscountTag;
    this.inStoreReason = inStoreReason;
    this.ivPhoto = ivPhoto;
    this.llContent = llContent;
    this.llInStoreGroupTag = llInStoreGroupTag;
    this.llTagInfo = llTagInfo;
    this.rbStar = rbStar;
    this.tvAverage = tvAverage;
    this.tvBox = tvBox;
    this.tvBusinessStatus = tvBusinessStatus;
    this.tvComment = tvComment;
    this.tvLocation = tvLocation;
    this.tvRestaurantCategory = tvRestaurantCategory;
    this.tvRestaurantName = tvRestaurantName;
    this.tvStar = tvStar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantSearchNewDineInstoreLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout attributes get no parent LayoutParams, and the card
    // comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantSearchNewDineInstoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build fitting layout params. Attaching happens in the next step, so
    // this call returns the card's own root.
    View root = inflater.inflate(R.layout.restaurant_search_new_dine_instore_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent for this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantSearchNewDineInstoreLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup so the code after the block can name whichever view was
    // missing.
    missingId: {
      id = R.id.cl_restaurant_info;
      ConstraintLayout clRestaurantInfo = ViewBindings.findChildViewById(rootView, id);
      if (clRestaurantInfo == null) {
        break missingId;
      }

      id = R.id.cl_star_comment;
      ConstraintLayout clStarComment = ViewBindings.findChildViewById(rootView, id);
      if (clStarComment == null) {
        break missingId;
      }

      id = R.id.cl_tag_info;
      ConstraintLayout clTagInfo = ViewBindings.findChildViewById(rootView, id);
      if (clTagInfo == null) {
        break missingId;
      }

      id = R.id.dine_in_product_view;
      LinearLayoutCompat dineInProductView = ViewBindings.findChildViewById(rootView, id);
      if (dineInProductView == null) {
        break missingId;
      }

      // No lookup is done here. rootView is cast to ConstraintLayout, so a view of any other type
      // passed to bind throws ClassCastException before the remaining children are checked.
      ConstraintLayout dineInStoreProductLayout = (ConstraintLayout) rootView;

      id = R.id.in_store_discount_tag;
      RestaurantInStoreDiscountTagView inStoreDiscountTag = ViewBindings.findChildViewById(rootView, id);
      if (inStoreDiscountTag == null) {
        break missingId;
      }

      id = R.id.in_store_reason;
      RestaurantInStoreRecommendReasonTagView inStoreReason = ViewBindings.findChildViewById(rootView, id);
      if (inStoreReason == null) {
        break missingId;
      }

      // Lookups search only within this rootView's tree, so an iv_photo id used elsewhere, such as
      // in the photo card item, does not interfere.
      id = R.id.iv_photo;
      GlideImageViewCompat ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayoutCompat llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_in_store_group_tag;
      LinearLayoutCompat llInStoreGroupTag = ViewBindings.findChildViewById(rootView, id);
      if (llInStoreGroupTag == null) {
        break missingId;
      }

      id = R.id.ll_tag_info;
      LinearLayoutCompat llTagInfo = ViewBindings.findChildViewById(rootView, id);
      if (llTagInfo == null) {
        break missingId;
      }

      id = R.id.rb_star;
      ScaleRatingBar rbStar = ViewBindings.findChildViewById(rootView, id);
      if (rbStar == null) {
        break missingId;
      }

      id = R.id.tv_average;
      AppCompatTextView tvAverage = ViewBindings.findChildViewById(rootView, id);
      if (tvAverage == null) {
        break missingId;
      }

      id = R.id.tv_box;
      // This lookup is typed to the widget library class to match the field declared above.
      com.jalvabex.ca.common.widgets.basic.AppCompatTextView tvBox = ViewBindings.findChildViewById(rootView, id);
      if (tvBox == null) {
        break missingId;
      }

      id = R.id.tv_business_status;
      AppCompatTextView tvBusinessStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessStatus == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      AppCompatTextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_location;
      AppCompatTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_restaurant_category;
      AppCompatTextView tvRestaurantCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvRestaurantCategory == null) {
        break missingId;
      }

      id = R.id.tv_restaurant_name;
      AppCompatTextView tvRestaurantName = ViewBindings.findChildViewById(rootView, id);
      if (tvRestaurantName == null) {
        break missingId;
      }

      id = R.id.tv_star;
      AppCompatTextView tvStar = ViewBindings.findChildViewById(rootView, id);
      if (tvStar == null) {
        break missingId;
      }

      // The root is cast and passed twice, as rootView and as dineInStoreProductLayout, which
      // makes the two fields the same view.
      return new RestaurantSearchNewDineInstoreLayoutBinding((ConstraintLayout) rootView,
          clRestaurantInfo, clStarComment, clTagInfo, dineInProductView, dineInStoreProductLayout,
          inStoreDiscountTag, inStoreReason, ivPhoto, llContent, llInStoreGroupTag, llTagInfo, rbStar,
          tvAverage, tvBox, tvBusinessStatus, tvComment, tvLocation, tvRestaurantCategory,
          tvRestaurantName, tvStar);
    }
    // Binding stops at the first gap. If both tv_location and tv_star are missing, only
    // tv_location is reported, and tv_star surfaces on the next bind after that is resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

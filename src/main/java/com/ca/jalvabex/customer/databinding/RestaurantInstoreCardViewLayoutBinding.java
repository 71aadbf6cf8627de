/*
 * Holds typed references to the thirteen views of the in-store restaurant card layout, so callers
 * can reach them without repeated id lookups. inflate adds the layout's views straight into the
 * given parent and then binds against that parent, so the parent itself becomes the root that
 * getRoot returns. bind looks up each view by id under the root in a fixed order. It either
 * returns a fully populated binding or throws on the first id it cannot find.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageViewCompat;
import ca.jalvabex.android.widgets.ratingbar.ScaleRatingBar;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.shadow.ShadowConstraintLayout;

public final class RestaurantInstoreCardViewLayoutBinding implements ViewBinding {
  /**
   * The view passed to bind. After inflate this is the caller's parent container, not a separate
   * card view created by this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ShadowConstraintLayout clCardInfo;

  @NonNull
  public final GlideImageViewCompat ivPhoto;

  @NonNull
  public final LinearLayoutCompat llBottomTagInfo;

  @NonNull
  public final LinearLayoutCompat llTagInfo;

  @NonNull
  public final ScaleRatingBar rbStar;

  @NonNull
  public final AppCompatTextView tvAverage;

  /**
   * Unlike the other text fields, this one is the common widgets AppCompatTextView. The view under
   * tv_box must be that class, or the assignment in bind fails with a ClassCastException.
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

  /**
   * Private, so an instance can only come from bind, which passes every argument only after
   * checking that it was found and is non-null.
   */
  private RestaurantInstoreCardViewLayoutBinding(@NonNull View rootView,
      @NonNull ShadowConstraintLayout clCardInfo, @NonNull GlideImageViewCompat ivPhoto,
      @NonNull LinearLayoutCompat llBottomTagInfo, @NonNull LinearLayoutCompat llTagInfo,
      @NonNull ScaleRatingBar rbStar, @NonNull AppCompatTextView tvAverage,
      @NonNull com.jalvabex.ca.common.widgets.basic.AppCompatTextView tvBox,
      @NonNull AppCompatTextView tvBusinessStatus, @NonNull AppCompatTextView tvComment,
      @NonNull AppCompatTextView tvLocation, @NonNull AppCompatTextView tvRestaurantCategory,
      @NonNull AppCompatTextView tvRestaurantName, @NonNull AppCompatTextView tvStar) {
    this.rootView = rootView;
    this.clCardInfo = clCardInfo;
    this.ivPhoto = ivPhoto;
    this.llBottomTagInfo = llBottomTagInfo;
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
  public View getRoot() {
    return rootView;
  }

  /**
   * The two-argument LayoutInflater.inflate with a non-null root attaches the inflated content to
   * it at once, so no addView follows. Calling this again on the same parent adds another copy of
   * the views.
   */
  @NonNull
  public static RestaurantInstoreCardViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The NonNull annotation is not enforced at runtime, so this check makes a null parent fail
    // with a NullPointerException named parent before inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.restaurant_instore_card_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static RestaurantInstoreCardViewLayoutBinding bind(@NonNull View rootView) {
    // Track the id being looked up so the error can name the missing view.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the view just
    // searched for. That skips the return and falls through to the throw below, while all lookups
    // succeeding returns from inside the block.
    missingId: {
      id = R.id.cl_card_info;
      // findChildViewById searches the descendants of rootView and returns null when the id is
      // absent. Its generic result is cast to the field's type, so a view of another class under
      // that id throws ClassCastException here rather than being reported as missing.
      ShadowConstraintLayout clCardInfo = ViewBindings.findChildViewById(rootView, id);
      if (clCardInfo == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      GlideImageViewCompat ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.ll_bottom_tag_info;
      LinearLayoutCompat llBottomTagInfo = ViewBindings.findChildViewById(rootView, id);
      if (llBottomTagInfo == null) {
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

      // Reached only when all thirteen lookups returned non-null, so every field of the binding is
      // set.
      return new RestaurantInstoreCardViewLayoutBinding(rootView, clCardInfo, ivPhoto,
          llBottomTagInfo, llTagInfo, rbStar, tvAverage, tvBox, tvBusinessStatus, tvComment,
          tvLocation, tvRestaurantCategory, tvRestaurantName, tvStar);
    }
    // Example: if the layout lacked tv_comment, the checks stop there with id equal to
    // R.id.tv_comment, and the message ends with the resource name id/tv_comment in
    // package:type/entry form. Views later in the order are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

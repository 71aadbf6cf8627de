/*
 * Exposes a photo row and a "more" section (a container, an icon and a text) whose views are
 * inflated straight into a caller-supplied parent. inflate adds the layout's views to that parent
 * and then binds the parent itself, so getRoot returns the parent and not a view owned by this
 * layout. bind checks four child ids in a fixed order and throws a NullPointerException naming the
 * first one missing.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class RestaurantReviewPhotoCardLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clMore;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final LinearLayoutCompat llRestaurantPhoto;

  @NonNull
  public final AppCompatTextView tvMore;

  private RestaurantReviewPhotoCardLayoutBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clMore, @NonNull AppCompatImageView ivMore,
      @NonNull LinearLayoutCompat llRestaurantPhoto, @NonNull AppCompatTextView tvMore) {
    this.rootView = rootView;
    this.clMore = clMore;
    this.ivMore = ivMore;
    this.llRestaurantPhoto = llRestaurantPhoto;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantReviewPhotoCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so this check rejects a null parent before any
    // inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to parent. Its return value is ignored because
    // binding starts from parent.
    inflater.inflate(R.layout.restaurant_review_photo_card_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static RestaurantReviewPhotoCardLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order cl_more, iv_more, ll_restaurant_photo, tv_more. id tracks the
    // current one so that a break reports it.
    missingId: {
      id = R.id.cl_more;
      ConstraintLayout clMore = ViewBindings.findChildViewById(rootView, id);
      if (clMore == null) {
        break missingId;
      }

      id = R.id.iv_more;
      AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ll_restaurant_photo;
      LinearLayoutCompat llRestaurantPhoto = ViewBindings.findChildViewById(rootView, id);
      if (llRestaurantPhoto == null) {
        break missingId;
      }

      id = R.id.tv_more;
      AppCompatTextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      return new RestaurantReviewPhotoCardLayoutBinding(rootView, clMore, ivMore, llRestaurantPhoto,
          tvMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

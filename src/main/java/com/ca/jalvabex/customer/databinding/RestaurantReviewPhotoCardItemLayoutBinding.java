/*
 * Binds a card whose root is a ConstraintLayout to its Glide image view and caption text view, so
 * callers reach both through final fields. Both inflate overloads end in bind. bind looks up each
 * child by id and throws a NullPointerException naming the first id it cannot find.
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

import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class RestaurantReviewPhotoCardItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GlideImageViewCompat ivPhoto;

  @NonNull
  public final AppCompatTextView tvPhotoDes;

  private RestaurantReviewPhotoCardItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull GlideImageViewCompat ivPhoto, @NonNull AppCompatTextView tvPhotoDes) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.tvPhotoDes = tvPhotoDes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantReviewPhotoCardItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout attributes get no parent LayoutParams, and the
    // returned card is detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantReviewPhotoCardItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while never attaching lets the root take layout params suited to parent, and
    // it makes inflate return the card rather than the parent. A true attachToParent needs a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.restaurant_review_photo_card_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantReviewPhotoCardItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being tried, so after a break it names the missing view.
    missingId: {
      id = R.id.iv_photo;
      GlideImageViewCompat ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.tv_photo_des;
      AppCompatTextView tvPhotoDes = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoDes == null) {
        break missingId;
      }

      return new RestaurantReviewPhotoCardItemLayoutBinding((ConstraintLayout) rootView, ivPhoto,
          tvPhotoDes);
    }
    // If iv_photo is found but tv_photo_des is absent, id is still R.id.tv_photo_des here, and the
    // message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

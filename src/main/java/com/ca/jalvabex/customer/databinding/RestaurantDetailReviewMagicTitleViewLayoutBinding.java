/*
 * Binds a review title layout, made of an image view and a text view, whose content is inflated
 * into a parent the caller supplies. The single inflate overload needs a non-null parent, attaches
 * the content to it and returns bind(parent), so the parent doubles as the binding's root.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class RestaurantDetailReviewMagicTitleViewLayoutBinding implements ViewBinding {
  /**
   * Holds whatever view was bound; for bindings made through inflate, this is the caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ivReviewType;

  @NonNull
  public final AppCompatTextView tvReviewTypeTile;

  private RestaurantDetailReviewMagicTitleViewLayoutBinding(@NonNull View rootView,
      @NonNull AppCompatImageView ivReviewType, @NonNull AppCompatTextView tvReviewTypeTile) {
    this.rootView = rootView;
    this.ivReviewType = ivReviewType;
    this.tvReviewTypeTile = tvReviewTypeTile;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantDetailReviewMagicTitleViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Checked here so that a null parent throws NullPointerException with the message "parent"
    // before inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The content is attached directly to parent, which is why the next line binds parent rather
    // than an inflated root.
    inflater.inflate(R.layout.restaurant_detail_review_magic_title_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static RestaurantDetailReviewMagicTitleViewLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource ID.
    int id;
    missingId: {
      id = R.id.iv_review_type;
      AppCompatImageView ivReviewType = ViewBindings.findChildViewById(rootView, id);
      if (ivReviewType == null) {
        break missingId;
      }

      id = R.id.tv_review_type_tile;
      AppCompatTextView tvReviewTypeTile = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewTypeTile == null) {
        break missingId;
      }

      // rootView is stored without a cast, so any ViewGroup that contains both IDs is accepted.
      return new RestaurantDetailReviewMagicTitleViewLayoutBinding(rootView, ivReviewType,
          tvReviewTypeTile);
    }
    // The message names the failing ID in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

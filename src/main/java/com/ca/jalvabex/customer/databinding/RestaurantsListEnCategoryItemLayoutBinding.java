/*
 * Binds restaurants_list_en_category_item_layout to its ConstraintLayout root and four children: a
 * plain View under category_line_view, a project text view for the name, a GlideImageViewCompat
 * for the photo and an image view under category_photo_bg. inflate builds the tree and always ends
 * in bind, which collects the four children in order. bind fails with the id of the first child it
 * cannot find, so a constructed binding has no null fields.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

/**
 * An item of the store list categories
 */
public final class RestaurantsListEnCategoryItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so any view class under this id passes the lookup.
   */
  @NonNull
  public final View categoryLineView;

  @NonNull
  public final AppCompatTextView categoryName;

  @NonNull
  public final GlideImageViewCompat categoryPhoto;

  @NonNull
  public final AppCompatImageView categoryPhotoBg;

  private RestaurantsListEnCategoryItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View categoryLineView, @NonNull AppCompatTextView categoryName,
      @NonNull GlideImageViewCompat categoryPhoto, @NonNull AppCompatImageView categoryPhotoBg) {
    this.rootView = rootView;
    this.categoryLineView = categoryLineView;
    this.categoryName = categoryName;
    this.categoryPhoto = categoryPhoto;
    this.categoryPhotoBg = categoryPhotoBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantsListEnCategoryItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantsListEnCategoryItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the root but is not attached here. Inflating with
    // attachToRoot true would return parent, so the separate addView keeps bind working on the
    // item's own root.
    View root = inflater.inflate(R.layout.restaurants_list_en_category_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantsListEnCategoryItemLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Each id is recorded before its lookup. If category_photo is absent, id still holds
      // R.id.category_photo when the break jumps past the constructor.
      id = R.id.category_line_view;
      View categoryLineView = ViewBindings.findChildViewById(rootView, id);
      if (categoryLineView == null) {
        break missingId;
      }

      id = R.id.category_name;
      AppCompatTextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.category_photo;
      GlideImageViewCompat categoryPhoto = ViewBindings.findChildViewById(rootView, id);
      if (categoryPhoto == null) {
        break missingId;
      }

      id = R.id.category_photo_bg;
      AppCompatImageView categoryPhotoBg = ViewBindings.findChildViewById(rootView, id);
      if (categoryPhotoBg == null) {
        break missingId;
      }

      return new RestaurantsListEnCategoryItemLayoutBinding((ConstraintLayout) rootView,
          categoryLineView, categoryName, categoryPhoto, categoryPhotoBg);
    }
    // The stored id is turned into its package:type/name resource name for the message. The
    // failure is an unchecked NullPointerException, so callers are not forced to catch it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

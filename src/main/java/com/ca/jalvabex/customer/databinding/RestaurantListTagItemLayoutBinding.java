/*
 * Binds a ConstraintLayout root that holds two required children, an icon and a text view, and
 * exposes them as public final fields. inflate produces the view and passes it to bind, which
 * looks up each child by id and either builds the binding or throws an exception naming the first
 * id it could not find.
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

import ca.jalvabex.android.widgets.image.GlideImageView;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class RestaurantListTagItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind looks up both child fields before construction, so neither is null on a built binding.
   */
  @NonNull
  public final GlideImageView leftIcon;

  @NonNull
  public final AppCompatTextView tagView;

  private RestaurantListTagItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull GlideImageView leftIcon, @NonNull AppCompatTextView tagView) {
    this.rootView = rootView;
    this.leftIcon = leftIcon;
    this.tagView = tagView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantListTagItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantListTagItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.restaurant_list_tag_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantListTagItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so after a break out of this block it still holds the id
    // whose lookup came back null.
    missingId: {
      id = R.id.leftIcon;
      GlideImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.tag_view;
      AppCompatTextView tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      // The root cast runs only after both children are found, so a missing child is reported
      // before a wrong root type.
      return new RestaurantListTagItemLayoutBinding((ConstraintLayout) rootView, leftIcon, tagView);
    }
    // getResourceName turns the numeric id into its package:type/entry name; for example, a layout
    // lacking tag_view yields a message ending in id/tag_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

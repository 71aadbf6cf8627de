/*
 * Binds the Michelin-style in-store tag layout: two images, one for a title and one for a type,
 * plus a description text view. inflate attaches the views to a required parent and binds that
 * parent as the root. bind looks up the three ids in order and returns a binding only when all of
 * them are present.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class RestaurantInstoreTagMichelinViewLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final GlideImageViewCompat ivTitle;

  /**
   * Same widget class as ivTitle, so the two are told apart only by id; swapping iv_title and
   * iv_type in the layout would not fail here.
   */
  @NonNull
  public final GlideImageViewCompat ivType;

  @NonNull
  public final AppCompatTextView tvMichelinDesc;

  private RestaurantInstoreTagMichelinViewLayoutBinding(@NonNull View rootView,
      @NonNull GlideImageViewCompat ivTitle, @NonNull GlideImageViewCompat ivType,
      @NonNull AppCompatTextView tvMichelinDesc) {
    this.rootView = rootView;
    this.ivTitle = ivTitle;
    this.ivType = ivType;
    this.tvMichelinDesc = tvMichelinDesc;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantInstoreTagMichelinViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Rejects a null parent up front, since @NonNull is only a compile-time hint.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.restaurant_instore_tag_michelin_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static RestaurantInstoreTagMichelinViewLayoutBinding bind(@NonNull View rootView) {
    // Views are looked up in order; id holds the one reported if a lookup fails.
    int id;
    missingId: {
      id = R.id.iv_title;
      GlideImageViewCompat ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.iv_type;
      GlideImageViewCompat ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.tv_michelin_desc;
      AppCompatTextView tvMichelinDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMichelinDesc == null) {
        break missingId;
      }

      return new RestaurantInstoreTagMichelinViewLayoutBinding(rootView, ivTitle, ivType,
          tvMichelinDesc);
    }
    // id still holds the value set just before the failed lookup, so the message names that view;
    // for example, it names iv_type when only the title image exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

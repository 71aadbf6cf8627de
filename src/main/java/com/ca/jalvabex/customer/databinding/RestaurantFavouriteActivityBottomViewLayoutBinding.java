/*
 * Binds a merge-style bottom bar made of a select-all ConstraintLayout, a check-all image, a
 * delete text view and a shadow image. inflate appends the layout's children to the supplied
 * parent and binds that same parent. The bar's views therefore live directly inside the caller's
 * ViewGroup, and getRoot returns that ViewGroup.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class RestaurantFavouriteActivityBottomViewLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clSelectAll;

  @NonNull
  public final GlideImageViewCompat ivCheckAll;

  @NonNull
  public final AppCompatTextView tvBtnDelete;

  @NonNull
  public final AppCompatImageView viewShadow;

  private RestaurantFavouriteActivityBottomViewLayoutBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clSelectAll, @NonNull GlideImageViewCompat ivCheckAll,
      @NonNull AppCompatTextView tvBtnDelete, @NonNull AppCompatImageView viewShadow) {
    this.rootView = rootView;
    this.clSelectAll = clSelectAll;
    this.ivCheckAll = ivCheckAll;
    this.tvBtnDelete = tvBtnDelete;
    this.viewShadow = viewShadow;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantFavouriteActivityBottomViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent is refused before inflating, because the merged children need a ViewGroup to
    // be added to.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated children to parent, which is why bind below
    // is given parent rather than a returned root.
    inflater.inflate(R.layout.restaurant_favourite_activity_bottom_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static RestaurantFavouriteActivityBottomViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in declaration order and stop at the first null. id tracks the current lookup
      // so the error names exactly that view, for example view_shadow when only the shadow is
      // missing.
      id = R.id.cl_select_all;
      ConstraintLayout clSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (clSelectAll == null) {
        break missingId;
      }

      id = R.id.iv_check_all;
      GlideImageViewCompat ivCheckAll = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckAll == null) {
        break missingId;
      }

      id = R.id.tv_btn_delete;
      AppCompatTextView tvBtnDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnDelete == null) {
        break missingId;
      }

      id = R.id.view_shadow;
      AppCompatImageView viewShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewShadow == null) {
        break missingId;
      }

      // All four views are known to be non-null here, which matches the @NonNull contract on the
      // fields.
      return new RestaurantFavouriteActivityBottomViewLayoutBinding(rootView, clSelectAll,
          ivCheckAll, tvBtnDelete, viewShadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

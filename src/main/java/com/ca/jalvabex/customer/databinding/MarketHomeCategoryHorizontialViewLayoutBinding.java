/*
 * Binds a horizontal category item whose ConstraintLayout root holds a GlideImageViewCompat image
 * and an AppCompatTextView for the name. Both inflate overloads create the root, add it to a
 * parent only when asked, and delegate to bind. bind finds the two children by id, or throws with
 * the resource name of the missing id.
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

public final class MarketHomeCategoryHorizontialViewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * findChildViewById returns a generic type that is cast on assignment to this field's type, so a
   * different view class at that id would throw a ClassCastException.
   */
  @NonNull
  public final GlideImageViewCompat ivCategoryHorizontalPhoto;

  @NonNull
  public final AppCompatTextView tvCategoryHorizontalName;

  private MarketHomeCategoryHorizontialViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull GlideImageViewCompat ivCategoryHorizontalPhoto,
      @NonNull AppCompatTextView tvCategoryHorizontalName) {
    this.rootView = rootView;
    this.ivCategoryHorizontalPhoto = ivCategoryHorizontalPhoto;
    this.tvCategoryHorizontalName = tvCategoryHorizontalName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketHomeCategoryHorizontialViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is created detached and without parent-derived layout
    // params, so the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketHomeCategoryHorizontialViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.market_home_category_horizontial_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketHomeCategoryHorizontialViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_category_horizontal_photo;
      GlideImageViewCompat ivCategoryHorizontalPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivCategoryHorizontalPhoto == null) {
        break missingId;
      }

      id = R.id.tv_category_horizontal_name;
      AppCompatTextView tvCategoryHorizontalName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryHorizontalName == null) {
        break missingId;
      }

      return new MarketHomeCategoryHorizontialViewLayoutBinding((ConstraintLayout) rootView,
          ivCategoryHorizontalPhoto, tvCategoryHorizontalName);
    }
    // This is reached only through a break, when id holds the first missing child's id.
    // getResourceName turns that id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

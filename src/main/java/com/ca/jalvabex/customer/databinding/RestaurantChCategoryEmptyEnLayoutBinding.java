/*
 * Binds restaurant_ch_category_empty_en_layout and its one required child, category_empty_info. It
 * uses the same id as the other empty-category binding but types the view as AppCompatTextView, so
 * the view with that id in this layout must be of that type. Inflation is detached, with an
 * optional add to a parent, before bind runs.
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

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class RestaurantChCategoryEmptyEnLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView categoryEmptyInfo;

  private RestaurantChCategoryEmptyEnLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView categoryEmptyInfo) {
    this.rootView = rootView;
    this.categoryEmptyInfo = categoryEmptyInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantChCategoryEmptyEnLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantChCategoryEmptyEnLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that bind receives the inflated root; the parent, if there is one, only
    // supplies layout params here.
    View root = inflater.inflate(R.layout.restaurant_ch_category_empty_en_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantChCategoryEmptyEnLayoutBinding bind(@NonNull View rootView) {
    int id = R.id.category_empty_info;
    AppCompatTextView categoryEmptyInfo = ViewBindings.findChildViewById(rootView, id);
    // A missing view throws a NullPointerException carrying the resource name of
    // category_empty_info.
    if (categoryEmptyInfo == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires this layout's root element to be a ConstraintLayout.
    return new RestaurantChCategoryEmptyEnLayoutBinding((ConstraintLayout) rootView,
        categoryEmptyInfo);
  }
}

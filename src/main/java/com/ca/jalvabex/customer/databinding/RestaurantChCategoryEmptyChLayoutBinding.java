/*
 * Binds restaurant_ch_category_empty_ch_layout, a ConstraintLayout whose only required child is
 * the category_empty_info TextView. inflate builds the tree detached and optionally adds it to a
 * parent, then bind checks for the single id.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class RestaurantChCategoryEmptyChLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView categoryEmptyInfo;

  private RestaurantChCategoryEmptyChLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView categoryEmptyInfo) {
    this.rootView = rootView;
    this.categoryEmptyInfo = categoryEmptyInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantChCategoryEmptyChLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantChCategoryEmptyChLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.restaurant_ch_category_empty_ch_layout, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent. The add happens after inflation, so bind
      // still gets the layout root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantChCategoryEmptyChLayoutBinding bind(@NonNull View rootView) {
    // With only one view there is no labeled block; the null check throws directly, naming
    // category_empty_info by its resource name.
    int id = R.id.category_empty_info;
    TextView categoryEmptyInfo = ViewBindings.findChildViewById(rootView, id);
    if (categoryEmptyInfo == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the layout root to be a ConstraintLayout.
    return new RestaurantChCategoryEmptyChLayoutBinding((ConstraintLayout) rootView,
        categoryEmptyInfo);
  }
}

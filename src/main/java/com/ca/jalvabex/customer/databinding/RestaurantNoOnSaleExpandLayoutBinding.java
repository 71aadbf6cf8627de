/*
 * Binds a small ConstraintLayout that holds an arrow ImageView and an info text view. inflate
 * creates the view from restaurant_no_on_sale_expand_layout and calls bind, which finds iv_arrow
 * and then tv_expand_info and throws a NullPointerException naming the first one it cannot find.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class RestaurantNoOnSaleExpandLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both child fields are filled before construction and never reassigned, so callers can use them
   * without null checks.
   */
  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final AppCompatTextView tvExpandInfo;

  private RestaurantNoOnSaleExpandLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivArrow, @NonNull AppCompatTextView tvExpandInfo) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.tvExpandInfo = tvExpandInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantNoOnSaleExpandLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantNoOnSaleExpandLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent by addView only when attachToParent is true; a null parent in
    // that case throws NullPointerException.
    View root = inflater.inflate(R.layout.restaurant_no_on_sale_expand_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantNoOnSaleExpandLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // iv_arrow is looked up first, so a layout missing both children reports iv_arrow.
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tv_expand_info;
      AppCompatTextView tvExpandInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandInfo == null) {
        break missingId;
      }

      // The root cast happens only after both lookups succeed, so a root of the wrong type
      // surfaces as ClassCastException.
      return new RestaurantNoOnSaleExpandLayoutBinding((ConstraintLayout) rootView, ivArrow,
          tvExpandInfo);
    }
    // The id left over from the failed lookup is turned into its resource name and appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

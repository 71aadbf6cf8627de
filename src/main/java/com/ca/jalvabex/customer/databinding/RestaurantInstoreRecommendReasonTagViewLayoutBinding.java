/*
 * Binds a layout holding a single recommend-reason text view. The layout is inflated straight into
 * a caller-supplied parent, which then serves as the binding's root. bind resolves the one id and
 * throws a NullPointerException with the resource name when it is missing.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class RestaurantInstoreRecommendReasonTagViewLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView tvRecommendReason;

  private RestaurantInstoreRecommendReasonTagViewLayoutBinding(@NonNull View rootView,
      @NonNull AppCompatTextView tvRecommendReason) {
    this.rootView = rootView;
    this.tvRecommendReason = tvRecommendReason;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantInstoreRecommendReasonTagViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching happens inside this call, so bind searches the parent. The view found may be any
    // descendant with that id, not only the one just inflated.
    inflater.inflate(R.layout.restaurant_instore_recommend_reason_tag_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static RestaurantInstoreRecommendReasonTagViewLayoutBinding bind(@NonNull View rootView) {
    int id = R.id.tv_recommend_reason;
    // A view under this id that is not the common widgets AppCompatTextView throws
    // ClassCastException at this assignment rather than the missing-view error.
    AppCompatTextView tvRecommendReason = ViewBindings.findChildViewById(rootView, id);
    if (tvRecommendReason == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Reached only when the lookup found the view, so the field is non-null.
    return new RestaurantInstoreRecommendReasonTagViewLayoutBinding(rootView, tvRecommendReason);
  }
}

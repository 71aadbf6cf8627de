/*
 * Binds the restaurant_detail_group_purchase_snap_up_card_view layout, a ConstraintLayout root
 * with two required text views. The inflate overloads create the tree and defer to bind. bind
 * looks up tv_snap_up, then tv_sold_count; if both succeed it returns a binding holding the root
 * and both views, otherwise it throws a NullPointerException naming the first missing ID.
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

public final class RestaurantDetailGroupPurchaseSnapUpCardViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * AppCompatTextView here is the project's common widget class, not the androidx one. The layout
   * must use that class under these IDs, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvSnapUp;

  @NonNull
  public final AppCompatTextView tvSoldCount;

  private RestaurantDetailGroupPurchaseSnapUpCardViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvSnapUp, @NonNull AppCompatTextView tvSoldCount) {
    this.rootView = rootView;
    this.tvSnapUp = tvSnapUp;
    this.tvSoldCount = tvSoldCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantDetailGroupPurchaseSnapUpCardViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantDetailGroupPurchaseSnapUpCardViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.restaurant_detail_group_purchase_snap_up_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantDetailGroupPurchaseSnapUpCardViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order matters only for the error: if tv_snap_up is missing, tv_sold_count is never
    // checked.
    missingId: {
      id = R.id.tv_snap_up;
      AppCompatTextView tvSnapUp = ViewBindings.findChildViewById(rootView, id);
      if (tvSnapUp == null) {
        break missingId;
      }

      id = R.id.tv_sold_count;
      AppCompatTextView tvSoldCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSoldCount == null) {
        break missingId;
      }

      return new RestaurantDetailGroupPurchaseSnapUpCardViewBinding((ConstraintLayout) rootView,
          tvSnapUp, tvSoldCount);
    }
    // id still holds whichever lookup failed, and is turned into its resource name here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

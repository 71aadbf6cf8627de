/*
 * Binds a two-button toggle layout whose ConstraintLayout root holds a left and a right TextView.
 * Both inflate overloads finish in bind. It finds the left view and then the right one, and if
 * either is absent it throws, naming the first one missing, instead of returning a partial
 * binding.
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

public final class RestaurantDetailReviewToggleBtnLayoutBinding implements ViewBinding {
  /**
   * Typed ConstraintLayout because bind casts the root to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvToggleLeft;

  @NonNull
  public final TextView tvToggleRight;

  private RestaurantDetailReviewToggleBtnLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvToggleLeft, @NonNull TextView tvToggleRight) {
    this.rootView = rootView;
    this.tvToggleLeft = tvToggleLeft;
    this.tvToggleRight = tvToggleRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantDetailReviewToggleBtnLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the caller must place getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantDetailReviewToggleBtnLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens afterwards, so bind still sees the
    // toggle's own root. If attachToParent is true and parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.restaurant_detail_review_toggle_btn_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantDetailReviewToggleBtnLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource ID.
    int id;
    missingId: {
      id = R.id.tv_toggle_left;
      TextView tvToggleLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvToggleLeft == null) {
        break missingId;
      }

      id = R.id.tv_toggle_right;
      TextView tvToggleRight = ViewBindings.findChildViewById(rootView, id);
      if (tvToggleRight == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new RestaurantDetailReviewToggleBtnLayoutBinding((ConstraintLayout) rootView,
          tvToggleLeft, tvToggleRight);
    }
    // For example, a layout lacking the right view gives a name ending in ":id/tv_toggle_right".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

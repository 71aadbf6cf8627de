/*
 * Binds the disabled state of the restaurant bottom shop cart: a ConstraintLayout root holding a
 * title, an arrow icon, and a change-address row with its label. bind casts the root, then looks
 * up four children by id in a fixed order, and the first missing one aborts with its name. The
 * root is stored twice, as rootView and as disableLayout, so both fields refer to the same object.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;
import com.jalvabex.ca.common.widgets.iconify.widget.AppCompatIconTextView;

public final class RestaurantDetailBottomShopcartDisableLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same instance as getRoot(), because bind assigns it from the root view instead of
   * searching the children for it.
   */
  @NonNull
  public final ConstraintLayout disableLayout;

  @NonNull
  public final AppCompatIconTextView ivArrow;

  @NonNull
  public final LinearLayoutCompat llChangeAddress;

  @NonNull
  public final AppCompatTextView tvChangeAddress;

  @NonNull
  public final AppCompatTextView tvDisableTitle;

  private RestaurantDetailBottomShopcartDisableLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout disableLayout, @NonNull AppCompatIconTextView ivArrow,
      @NonNull LinearLayoutCompat llChangeAddress, @NonNull AppCompatTextView tvChangeAddress,
      @NonNull AppCompatTextView tvDisableTitle) {
    this.rootView = rootView;
    this.disableLayout = disableLayout;
    this.ivArrow = ivArrow;
    this.llChangeAddress = llChangeAddress;
    this.tvChangeAddress = tvChangeAddress;
    this.tvDisableTitle = tvDisableTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantDetailBottomShopcartDisableLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantDetailBottomShopcartDisableLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the binding root is the new view. Attaching happens below
    // only when asked, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.restaurant_detail_bottom_shopcart_disable_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantDetailBottomShopcartDisableLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // No lookup is needed for the root, but this cast throws a ClassCastException if rootView is
      // not a ConstraintLayout. That happens before any id is checked, so it bypasses the
      // missing-view message.
      ConstraintLayout disableLayout = (ConstraintLayout) rootView;

      id = R.id.iv_arrow;
      AppCompatIconTextView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ll_change_address;
      LinearLayoutCompat llChangeAddress = ViewBindings.findChildViewById(rootView, id);
      if (llChangeAddress == null) {
        break missingId;
      }

      id = R.id.tv_change_address;
      AppCompatTextView tvChangeAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeAddress == null) {
        break missingId;
      }

      id = R.id.tv_disable_title;
      AppCompatTextView tvDisableTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDisableTitle == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter, so both of the first two arguments are
      // the same object.
      return new RestaurantDetailBottomShopcartDisableLayoutBinding((ConstraintLayout) rootView,
          disableLayout, ivArrow, llChangeAddress, tvChangeAddress, tvDisableTitle);
    }
    // Reached only through a break, with id holding the last id assigned. For example, it is
    // R.id.tv_change_address when ivArrow and llChangeAddress were found but tvChangeAddress was
    // not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the quantity control of a layout: a ConstraintLayout container, minus and plus images and
 * a count text, all inflated straight into a container the caller provides. The caller's parent is
 * the binding root. bind looks up each of the four children by ID in a fixed order. It throws a
 * NullPointerException naming the first absent one, so a binding is only created when all four
 * views exist.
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

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class LayoutAddCartViewBinding implements ViewBinding {
  /**
   * This is the caller's container, not clAddCartView; the two are different views whenever the
   * binding comes from inflate.
   */
  @NonNull
  private final View rootView;

  /**
   * This is found by ID beneath the root, so it is a child of the container, not the container
   * itself.
   */
  @NonNull
  public final ConstraintLayout clAddCartView;

  @NonNull
  public final AppCompatImageView ivMinusSign;

  @NonNull
  public final AppCompatImageView ivPlusSign;

  @NonNull
  public final AppCompatTextView tvCartCount;

  private LayoutAddCartViewBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clAddCartView, @NonNull AppCompatImageView ivMinusSign,
      @NonNull AppCompatImageView ivPlusSign, @NonNull AppCompatTextView tvCartCount) {
    this.rootView = rootView;
    this.clAddCartView = clAddCartView;
    this.ivMinusSign = ivMinusSign;
    this.ivPlusSign = ivPlusSign;
    this.tvCartCount = tvCartCount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddCartViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views are attached to parent during inflation, so calling this twice on the same parent
    // adds a second set of views while bind finds only one match for each ID.
    inflater.inflate(R.layout.layout_add_cart_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutAddCartViewBinding bind(@NonNull View rootView) {
    int id;
    // id records each ID before its lookup, so a break leaves the one that failed. Example: if
    // cl_add_cart_view and iv_minus_sign exist but iv_plus_sign does not, the error names
    // iv_plus_sign and tv_cart_count is never looked up.
    missingId: {
      id = R.id.cl_add_cart_view;
      ConstraintLayout clAddCartView = ViewBindings.findChildViewById(rootView, id);
      if (clAddCartView == null) {
        break missingId;
      }

      id = R.id.iv_minus_sign;
      AppCompatImageView ivMinusSign = ViewBindings.findChildViewById(rootView, id);
      if (ivMinusSign == null) {
        break missingId;
      }

      id = R.id.iv_plus_sign;
      AppCompatImageView ivPlusSign = ViewBindings.findChildViewById(rootView, id);
      if (ivPlusSign == null) {
        break missingId;
      }

      id = R.id.tv_cart_count;
      AppCompatTextView tvCartCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCartCount == null) {
        break missingId;
      }

      return new LayoutAddCartViewBinding(rootView, clAddCartView, ivMinusSign, ivPlusSign,
          tvCartCount);
    }
    // This line is reached only by a break from the block above, so id always names a view that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

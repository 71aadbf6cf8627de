/*
 * Binds the combined address layout. Its MotionLayout root holds a top and a bottom single-address
 * widget, a change-address icon and two divider views. The inflate overloads create the view tree
 * and delegate to bind, which looks up each required child by ID and throws on the first one
 * missing. The root is exposed twice, through getRoot and through the public mlLayout field, and
 * both refer to the same object.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.p_order.errand.view.widgets.ErrandSingleAddressView;

public final class ErrandAddressCombinedViewLayoutBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final ErrandSingleAddressView addressBottom;

  @NonNull
  public final ErrandSingleAddressView addressTop;

  @NonNull
  public final AppCompatImageView ivChangeAddress;

  /**
   * This is not a child lookup: bind assigns the root itself here, so this field and getRoot refer
   * to one view.
   */
  @NonNull
  public final MotionLayout mlLayout;

  @NonNull
  public final View vLineBottom;

  @NonNull
  public final View vLineMiddle;

  private ErrandAddressCombinedViewLayoutBinding(@NonNull MotionLayout rootView,
      @NonNull ErrandSingleAddressView addressBottom,
      @NonNull ErrandSingleAddressView addressTop, @NonNull AppCompatImageView ivChangeAddress,
      @NonNull MotionLayout mlLayout, @NonNull View vLineBottom, @NonNull View vLineMiddle) {
    this.rootView = rootView;
    this.addressBottom = addressBottom;
    this.addressTop = addressTop;
    this.ivChangeAddress = ivChangeAddress;
    this.mlLayout = mlLayout;
    this.vLineBottom = vLineBottom;
    this.vLineMiddle = vLineMiddle;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrandAddressCombinedViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrandAddressCombinedViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so parent only supplies layout params. With
    // attachToParent true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.errand_address_combined_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrandAddressCombinedViewLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error below can name the missing one.
    int id;
    // Each lookup records its ID first, so a break from any of the five checks reports the view
    // that was not found. For example, a layout lacking iv_change_address throws naming that
    // resource.
    missingId: {
      id = R.id.address_bottom;
      ErrandSingleAddressView addressBottom = ViewBindings.findChildViewById(rootView, id);
      if (addressBottom == null) {
        break missingId;
      }

      id = R.id.address_top;
      ErrandSingleAddressView addressTop = ViewBindings.findChildViewById(rootView, id);
      if (addressTop == null) {
        break missingId;
      }

      id = R.id.iv_change_address;
      AppCompatImageView ivChangeAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeAddress == null) {
        break missingId;
      }

      // The root cast needs no null check and does not change id. A root that is not a
      // MotionLayout fails here with a ClassCastException, before the divider lookups run.
      MotionLayout mlLayout = (MotionLayout) rootView;

      id = R.id.v_line_bottom;
      View vLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (vLineBottom == null) {
        break missingId;
      }

      id = R.id.v_line_middle;
      View vLineMiddle = ViewBindings.findChildViewById(rootView, id);
      if (vLineMiddle == null) {
        break missingId;
      }

      return new ErrandAddressCombinedViewLayoutBinding((MotionLayout) rootView, addressBottom,
          addressTop, ivChangeAddress, mlLayout, vLineBottom, vLineMiddle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

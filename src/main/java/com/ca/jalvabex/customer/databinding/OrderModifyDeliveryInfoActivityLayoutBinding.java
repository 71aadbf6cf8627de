/*
 * Binds the order_modify_delivery_info_activity_layout layout: a LinearLayout root holding a
 * toolbar, a RecyclerView and a warning row made of a RelativeLayout with an image and a text.
 * inflate produces the root view and passes it to bind. bind finds the five children in a fixed
 * order and constructs the binding only when all are present; otherwise it throws, naming the
 * first absent id. Because the fields are final, a binding always refers to one inflated view
 * tree.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.toolbar.CusToolBar;

import com.ca.jalvabex.customer.R;

public final class OrderModifyDeliveryInfoActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView addressLayout;

  @NonNull
  public final CusToolBar toolbar;

  @NonNull
  public final ImageView warningIv;

  @NonNull
  public final RelativeLayout warningLayout;

  @NonNull
  public final TextView warningTv;

  private OrderModifyDeliveryInfoActivityLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView addressLayout, @NonNull CusToolBar toolbar,
      @NonNull ImageView warningIv, @NonNull RelativeLayout warningLayout,
      @NonNull TextView warningTv) {
    this.rootView = rootView;
    this.addressLayout = addressLayout;
    this.toolbar = toolbar;
    this.warningIv = warningIv;
    this.warningLayout = warningLayout;
    this.warningTv = warningTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderModifyDeliveryInfoActivityLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderModifyDeliveryInfoActivityLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the LinearLayout root itself, which bind
    // requires; parent only supplies layout params.
    View root = inflater.inflate(R.layout.order_modify_delivery_info_activity_layout, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderModifyDeliveryInfoActivityLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // Lookups run address_layout, toolbar, warning_iv, warning_layout, warning_tv, and id is
    // overwritten before each; if warning_iv is absent, the error reports warning_iv and
    // warning_layout and warning_tv are never checked.
    missingId: {
      id = R.id.address_layout;
      RecyclerView addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CusToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.warning_iv;
      ImageView warningIv = ViewBindings.findChildViewById(rootView, id);
      if (warningIv == null) {
        break missingId;
      }

      id = R.id.warning_layout;
      RelativeLayout warningLayout = ViewBindings.findChildViewById(rootView, id);
      if (warningLayout == null) {
        break missingId;
      }

      id = R.id.warning_tv;
      TextView warningTv = ViewBindings.findChildViewById(rootView, id);
      if (warningTv == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; any other root type throws ClassCastException here, after
      // all lookups have passed.
      return new OrderModifyDeliveryInfoActivityLayoutBinding((LinearLayout) rootView, addressLayout,
          toolbar, warningIv, warningLayout, warningTv);
    }
    // Converts the last id tried into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

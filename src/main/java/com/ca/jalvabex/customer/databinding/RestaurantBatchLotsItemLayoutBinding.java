/*
 * Binds the seven required children of restaurant_batch_lots_item_layout: the name text, the label
 * tag flow layout, the delivery time text and its LinearLayout, the delivery price text and its
 * LinearLayout, and a StrickTextView for the dash price. inflate creates the tree from the layout
 * resource and passes its root to bind. bind can also be called on a root that was inflated some
 * other way. Lookups run in field order and stop at the first failure, so a binding is built only
 * when all seven views are present.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.flowlayout.MaterialTagFlowLayout;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.widget.StrickTextView;

public final class RestaurantBatchLotsItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StrickTextView deliveryDashPrice;

  @NonNull
  public final TextView deliveryPrice;

  @NonNull
  public final LinearLayout deliveryPriceLayout;

  @NonNull
  public final TextView deliveryTime;

  @NonNull
  public final LinearLayout deliveryTimeLayout;

  @NonNull
  public final MaterialTagFlowLayout labelView;

  @NonNull
  public final TextView nameTv;

  private RestaurantBatchLotsItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull StrickTextView deliveryDashPrice, @NonNull TextView deliveryPrice,
      @NonNull LinearLayout deliveryPriceLayout, @NonNull TextView deliveryTime,
      @NonNull LinearLayout deliveryTimeLayout, @NonNull MaterialTagFlowLayout labelView,
      @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.deliveryDashPrice = deliveryDashPrice;
    this.deliveryPrice = deliveryPrice;
    this.deliveryPriceLayout = deliveryPriceLayout;
    this.deliveryTime = deliveryTime;
    this.deliveryTimeLayout = deliveryTimeLayout;
    this.labelView = labelView;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantBatchLotsItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantBatchLotsItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here, so the add below, and not the inflater, decides whether the
    // root joins parent; bind still receives the inflated root either way.
    View root = inflater.inflate(R.layout.restaurant_batch_lots_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantBatchLotsItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The block exits early on the first null. If both delivery_time and name_tv are absent, id
    // ends as R.id.delivery_time because it is checked first, and that name is reported.
    missingId: {
      id = R.id.delivery_dash_price;
      StrickTextView deliveryDashPrice = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDashPrice == null) {
        break missingId;
      }

      id = R.id.delivery_price;
      TextView deliveryPrice = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPrice == null) {
        break missingId;
      }

      id = R.id.delivery_price_layout;
      LinearLayout deliveryPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPriceLayout == null) {
        break missingId;
      }

      id = R.id.delivery_time;
      TextView deliveryTime = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTime == null) {
        break missingId;
      }

      id = R.id.delivery_time_layout;
      LinearLayout deliveryTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTimeLayout == null) {
        break missingId;
      }

      id = R.id.label_view;
      MaterialTagFlowLayout labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's top element is not a
      // ConstraintLayout.
      return new RestaurantBatchLotsItemLayoutBinding((ConstraintLayout) rootView, deliveryDashPrice,
          deliveryPrice, deliveryPriceLayout, deliveryTime, deliveryTimeLayout, labelView, nameTv);
    }
    // Reached only through a break. The name comes from the resources of the view being bound.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

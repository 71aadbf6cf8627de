/*
 * Binds the errand order screen. Its ConstraintLayout root holds a map view, a coordinator
 * container, a scroll view, a card group layout, three card views for the top, price and pay
 * sections, and back and location controls. Unlike the bindings that inflate into a parent,
 * inflate here creates a standalone root, optionally attaches it, and bind then searches within
 * that root. bind looks up ten children by ID in a fixed order and throws, naming the first one
 * that is absent. The coordinatorLayout field is not looked up: it is the root itself.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.p_order.errand.view.widgets.ErrandOrderBottomPayCardView;
import com.ca.jalvabex.customer.app.p_order.errand.view.widgets.ErrandOrderPriceGroupCardView;
import com.ca.jalvabex.customer.app.p_order.errand.view.widgets.ErrandOrderTopGroupCardView;
import com.jalvabex.ca.map.AppcompatMapBoxView;

public final class ErrandOrderActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CoordinatorLayout clContainer;

  /**
   * Holds the same ConstraintLayout object as rootView; bind fills it by casting the root, not by
   * an ID lookup.
   */
  @NonNull
  public final ConstraintLayout coordinatorLayout;

  @NonNull
  public final AppcompatMapBoxView errandMapView;

  /**
   * bind only locates these card views and casts them to their declared classes; it does not touch
   * their contents.
   */
  @NonNull
  public final ErrandOrderBottomPayCardView errandOrderBottomPayCard;

  @NonNull
  public final ErrandOrderPriceGroupCardView errandOrderPriceGroupCard;

  @NonNull
  public final ErrandOrderTopGroupCardView errandOrderTopGroupCard;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivLocation;

  @NonNull
  public final LinearLayoutCompat llOrderCardGroupLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  private ErrandOrderActivityLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CoordinatorLayout clContainer, @NonNull ConstraintLayout coordinatorLayout,
      @NonNull AppcompatMapBoxView errandMapView,
      @NonNull ErrandOrderBottomPayCardView errandOrderBottomPayCard,
      @NonNull ErrandOrderPriceGroupCardView errandOrderPriceGroupCard,
      @NonNull ErrandOrderTopGroupCardView errandOrderTopGroupCard, @NonNull FrameLayout flBack,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivLocation,
      @NonNull LinearLayoutCompat llOrderCardGroupLayout, @NonNull NestedScrollView nestedScrollView) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.coordinatorLayout = coordinatorLayout;
    this.errandMapView = errandMapView;
    this.errandOrderBottomPayCard = errandOrderBottomPayCard;
    this.errandOrderPriceGroupCard = errandOrderPriceGroupCard;
    this.errandOrderTopGroupCard = errandOrderTopGroupCard;
    this.flBack = flBack;
    this.ivBack = ivBack;
    this.ivLocation = ivLocation;
    this.llOrderCardGroupLayout = llOrderCardGroupLayout;
    this.nestedScrollView = nestedScrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrandOrderActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand that uses no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrandOrderActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the new root is returned directly. When attachToParent
    // is true, the root is added with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.errand_order_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrandOrderActivityLayoutBinding bind(@NonNull View rootView) {
    int id;
    // IDs are resolved one after another, and a missing view breaks to the throw below with id
    // still holding that view's ID. For example, if cl_container exists but errand_map_view does
    // not, the exception names errand_map_view and the three card views are never searched.
    missingId: {
      id = R.id.cl_container;
      CoordinatorLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      // There is no lookup here. The root must be a ConstraintLayout, or this cast throws
      // ClassCastException before the remaining IDs are checked.
      ConstraintLayout coordinatorLayout = (ConstraintLayout) rootView;

      id = R.id.errand_map_view;
      AppcompatMapBoxView errandMapView = ViewBindings.findChildViewById(rootView, id);
      if (errandMapView == null) {
        break missingId;
      }

      id = R.id.errand_order_bottom_pay_card;
      ErrandOrderBottomPayCardView errandOrderBottomPayCard = ViewBindings.findChildViewById(rootView, id);
      if (errandOrderBottomPayCard == null) {
        break missingId;
      }

      id = R.id.errand_order_price_group_card;
      ErrandOrderPriceGroupCardView errandOrderPriceGroupCard = ViewBindings.findChildViewById(rootView, id);
      if (errandOrderPriceGroupCard == null) {
        break missingId;
      }

      id = R.id.errand_order_top_group_card;
      ErrandOrderTopGroupCardView errandOrderTopGroupCard = ViewBindings.findChildViewById(rootView, id);
      if (errandOrderTopGroupCard == null) {
        break missingId;
      }

      id = R.id.fl_back;
      FrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
      if (flBack == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_location;
      AppCompatImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.ll_order_card_group_layout;
      LinearLayoutCompat llOrderCardGroupLayout = ViewBindings.findChildViewById(rootView, id);
      if (llOrderCardGroupLayout == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // Casts the root again and stores it both as rootView and, through coordinatorLayout, under
      // a second name.
      return new ErrandOrderActivityLayoutBinding((ConstraintLayout) rootView, clContainer,
          coordinatorLayout, errandMapView, errandOrderBottomPayCard, errandOrderPriceGroupCard,
          errandOrderTopGroupCard, flBack, ivBack, ivLocation, llOrderCardGroupLayout,
          nestedScrollView);
    }
    // getResourceName turns the numeric ID that failed into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

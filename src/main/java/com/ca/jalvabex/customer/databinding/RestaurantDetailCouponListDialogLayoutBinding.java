/*
 * Wraps the restaurant_detail_coupon_list_dialog_layout view tree and exposes its four required
 * child views as final fields. Both inflate overloads build the tree and pass it to bind. bind can
 * also take a tree inflated elsewhere. It looks each child up by ID and either builds an immutable
 * instance or throws.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class RestaurantDetailCouponListDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView chooseCouponClose;

  @NonNull
  public final View chooseCouponLine;

  @NonNull
  public final TextView chooseCouponTitle;

  @NonNull
  public final RecyclerView storeOffersList;

  /**
   * Private, so bind is the only path to an instance, and every field is known to be non-null.
   */
  private RestaurantDetailCouponListDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView chooseCouponClose, @NonNull View chooseCouponLine,
      @NonNull TextView chooseCouponTitle, @NonNull RecyclerView storeOffersList) {
    this.rootView = rootView;
    this.chooseCouponClose = chooseCouponClose;
    this.chooseCouponLine = chooseCouponLine;
    this.chooseCouponTitle = chooseCouponTitle;
    this.storeOffersList = storeOffersList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantDetailCouponListDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantDetailCouponListDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout parameters apply to the root. Attaching happens
    // separately below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.restaurant_detail_coupon_list_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantDetailCouponListDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when a break leaves this block it still holds the ID
    // that failed. For example, if the close and line views exist but choose_coupon_title does
    // not, the message names choose_coupon_title. Lookups run in field order and stop at the first
    // missing view.
    missingId: {
      id = R.id.choose_coupon_close;
      ImageView chooseCouponClose = ViewBindings.findChildViewById(rootView, id);
      if (chooseCouponClose == null) {
        break missingId;
      }

      id = R.id.choose_coupon_line;
      View chooseCouponLine = ViewBindings.findChildViewById(rootView, id);
      if (chooseCouponLine == null) {
        break missingId;
      }

      id = R.id.choose_coupon_title;
      TextView chooseCouponTitle = ViewBindings.findChildViewById(rootView, id);
      if (chooseCouponTitle == null) {
        break missingId;
      }

      id = R.id.store_offers_list;
      RecyclerView storeOffersList = ViewBindings.findChildViewById(rootView, id);
      if (storeOffersList == null) {
        break missingId;
      }

      // The root of the tree must be a LinearLayout; any other type throws ClassCastException
      // here.
      return new RestaurantDetailCouponListDialogLayoutBinding((LinearLayout) rootView,
          chooseCouponClose, chooseCouponLine, chooseCouponTitle, storeOffersList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

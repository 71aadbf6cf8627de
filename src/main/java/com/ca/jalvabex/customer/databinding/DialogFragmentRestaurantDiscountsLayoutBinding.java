/*
 * Binds the restaurant discounts dialog layout: a close icon, the content container, a custom
 * indicator view and a RecyclerView for the offers list. inflate creates the tree and passes its
 * root to bind, which looks up three children by id and takes the content container from the root
 * itself. Lookups stop at the first missing view, and bind reports that view's resource name in a
 * NullPointerException. No adapter, listener or data is attached here.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.p_restaurant.detail.dialog.widgets.RestaurantDiscountsMagicIndicatorView;

public final class DialogFragmentRestaurantDiscountsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * Same object as rootView; bind casts the root rather than searching for a child with this id.
   */
  @NonNull
  public final LinearLayoutCompat llDialogContent;

  @NonNull
  public final RestaurantDiscountsMagicIndicatorView miDoubleTitle;

  /**
   * Bound as found in the layout; this class sets neither an adapter nor a layout manager on it.
   */
  @NonNull
  public final RecyclerView rvStoreOffersList;

  private DialogFragmentRestaurantDiscountsLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivClose, @NonNull LinearLayoutCompat llDialogContent,
      @NonNull RestaurantDiscountsMagicIndicatorView miDoubleTitle,
      @NonNull RecyclerView rvStoreOffersList) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llDialogContent = llDialogContent;
    this.miDoubleTitle = miDoubleTitle;
    this.rvStoreOffersList = rvStoreOffersList;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentRestaurantDiscountsLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Detached inflate with no parent, for callers that add the root themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentRestaurantDiscountsLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives matching layout params without attaching; the addView below
    // attaches only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fragment_restaurant_discounts_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentRestaurantDiscountsLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // iv_close is checked before the root cast, so a layout lacking it reports that id even when
      // the root is also of the wrong type.
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // A root that is not a LinearLayoutCompat throws ClassCastException here, after the close
      // icon was found.
      LinearLayoutCompat llDialogContent = (LinearLayoutCompat) rootView;

      id = R.id.mi_double_title;
      // The generic lookup casts to the custom indicator type, so a view with this id but another
      // class fails with ClassCastException rather than a missing-view error.
      RestaurantDiscountsMagicIndicatorView miDoubleTitle = ViewBindings.findChildViewById(rootView, id);
      if (miDoubleTitle == null) {
        break missingId;
      }

      id = R.id.rv_store_offers_list;
      RecyclerView rvStoreOffersList = ViewBindings.findChildViewById(rootView, id);
      if (rvStoreOffersList == null) {
        break missingId;
      }

      return new DialogFragmentRestaurantDiscountsLayoutBinding((LinearLayoutCompat) rootView,
          ivClose, llDialogContent, miDoubleTitle, rvStoreOffersList);
    }
    // Builds the message from the id left by the last assignment before the break, for example the
    // id of rv_store_offers_list if only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

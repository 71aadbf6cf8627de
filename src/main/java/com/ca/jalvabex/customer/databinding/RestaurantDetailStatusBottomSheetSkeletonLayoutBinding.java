/*
 * Binds the views of the restaurant_detail_status_bottom_sheet_skeleton_layout resource to typed
 * fields, so callers can reach them without repeated lookups. Either inflate overload builds the
 * view tree and hands its root to bind. bind finds each child by id and passes them all to the
 * private constructor. bind can also be called directly on a tree inflated elsewhere. Every field
 * is final and set once, at construction.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class RestaurantDetailStatusBottomSheetSkeletonLayoutBinding implements ViewBinding {
  /**
   * Root of the bound tree, held as the LinearLayoutCompat that bind casts it to; getRoot returns
   * it so callers can attach or show the whole layout.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final View llExpand;

  @NonNull
  public final LinearLayoutCompat llOptions;

  @NonNull
  public final ConstraintLayout llRestaurantStatus;

  /**
   * This is the only field that may be null: bind looks top_view up without a required check, so
   * code that reads it must test for null before use.
   */
  @Nullable
  public final LinearLayout topView;

  @NonNull
  public final View tvAddressInfo;

  @NonNull
  public final View tvChangeAddress;

  @NonNull
  public final View tvContinueComeIn;

  @NonNull
  public final View tvRestaurantStatusDesc;

  private RestaurantDetailStatusBottomSheetSkeletonLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull View llExpand, @NonNull LinearLayoutCompat llOptions,
      @NonNull ConstraintLayout llRestaurantStatus, @Nullable LinearLayout topView,
      @NonNull View tvAddressInfo, @NonNull View tvChangeAddress, @NonNull View tvContinueComeIn,
      @NonNull View tvRestaurantStatusDesc) {
    this.rootView = rootView;
    this.llExpand = llExpand;
    this.llOptions = llOptions;
    this.llRestaurantStatus = llRestaurantStatus;
    this.topView = topView;
    this.tvAddressInfo = tvAddressInfo;
    this.tvChangeAddress = tvChangeAddress;
    this.tvContinueComeIn = tvContinueComeIn;
    this.tvRestaurantStatusDesc = tvRestaurantStatusDesc;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantDetailStatusBottomSheetSkeletonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached, and its XML layout params have no container
    // to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantDetailStatusBottomSheetSkeletonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the result is the layout's own root, which is then added by
    // hand. parent is still passed so the root's layout params are built for that container. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.restaurant_detail_status_bottom_sheet_skeleton_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantDetailStatusBottomSheetSkeletonLayoutBinding bind(@NonNull View rootView) {
    // id is set just before every required lookup, so after a break it holds the id of the first
    // view that was not found.
    int id;
    // Any failed required lookup breaks out of this block, which skips the return and falls
    // through to the exception below.
    missingId: {
      id = R.id.ll_expand;
      View llExpand = ViewBindings.findChildViewById(rootView, id);
      if (llExpand == null) {
        break missingId;
      }

      id = R.id.ll_options;
      LinearLayoutCompat llOptions = ViewBindings.findChildViewById(rootView, id);
      if (llOptions == null) {
        break missingId;
      }

      id = R.id.ll_restaurant_status;
      ConstraintLayout llRestaurantStatus = ViewBindings.findChildViewById(rootView, id);
      if (llRestaurantStatus == null) {
        break missingId;
      }

      // top_view is optional in this layout
      LinearLayout topView = ViewBindings.findChildViewById(rootView, R.id.top_view);

      // The optional top_view lookup above leaves id unchanged, so a failure here still reports
      // tv_address_info, not top_view.
      id = R.id.tv_address_info;
      View tvAddressInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressInfo == null) {
        break missingId;
      }

      id = R.id.tv_change_address;
      View tvChangeAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeAddress == null) {
        break missingId;
      }

      id = R.id.tv_continue_come_in;
      View tvContinueComeIn = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueComeIn == null) {
        break missingId;
      }

      id = R.id.tv_restaurant_status_desc;
      View tvRestaurantStatusDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRestaurantStatusDesc == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayoutCompat; any other root type fails
      // with ClassCastException even when every child is found.
      return new RestaurantDetailStatusBottomSheetSkeletonLayoutBinding((LinearLayoutCompat) rootView, llExpand,
          llOptions, llRestaurantStatus, topView, tvAddressInfo, tvChangeAddress, tvContinueComeIn,
          tvRestaurantStatusDesc);
    }
    // For example, if ll_options is absent, the checks stop there and the message ends with the
    // full resource name of ll_options, in package:id/ll_options form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

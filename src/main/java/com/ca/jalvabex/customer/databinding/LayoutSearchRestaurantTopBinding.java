/*
 * Holds typed references to the seven child views of a search bar layout rooted at a
 * RelativeLayout: an EditText, four ImageViews, a TextView and one plain View. inflate creates the
 * tree from the layout, optionally adds it to a parent, and hands the root to bind. bind resolves
 * every child by id before casting the root and building the binding. All fields are final and set
 * once, so a binding keeps pointing at the same views for the life of that tree.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class LayoutSearchRestaurantTopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etSearchRestaurant;

  @NonNull
  public final ImageView ivCloseBtnSearchRestaurant;

  @NonNull
  public final ImageView ivCloseSearchRestaurant;

  @NonNull
  public final ImageView ivLeftBackTitle;

  @NonNull
  public final ImageView ivSearchRestaurantIcon;

  @NonNull
  public final TextView tvLocation;

  /**
   * Typed only as View, so callers get no widget-specific methods from it without a cast.
   */
  @NonNull
  public final View vTopLeftBack;

  private LayoutSearchRestaurantTopBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etSearchRestaurant, @NonNull ImageView ivCloseBtnSearchRestaurant,
      @NonNull ImageView ivCloseSearchRestaurant, @NonNull ImageView ivLeftBackTitle,
      @NonNull ImageView ivSearchRestaurantIcon, @NonNull TextView tvLocation,
      @NonNull View vTopLeftBack) {
    this.rootView = rootView;
    this.etSearchRestaurant = etSearchRestaurant;
    this.ivCloseBtnSearchRestaurant = ivCloseBtnSearchRestaurant;
    this.ivCloseSearchRestaurant = ivCloseSearchRestaurant;
    this.ivLeftBackTitle = ivLeftBackTitle;
    this.ivSearchRestaurantIcon = ivSearchRestaurantIcon;
    this.tvLocation = tvLocation;
    this.vTopLeftBack = vTopLeftBack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchRestaurantTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating a detached tree; the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchRestaurantTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while leaving attachToRoot false lets the inflater build the root's layout
    // params from the parent without adding it, so the addView below is the only place the root
    // joins the parent.
    View root = inflater.inflate(R.layout.layout_search_restaurant_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchRestaurantTopBinding bind(@NonNull View rootView) {
    int id;
    // Checks go in the order the views are listed. For example, if tv_location is absent, the five
    // lookups before it succeed, id is left at R.id.tv_location, and v_top_left_back is never
    // searched.
    missingId: {
      id = R.id.et_search_restaurant;
      EditText etSearchRestaurant = ViewBindings.findChildViewById(rootView, id);
      if (etSearchRestaurant == null) {
        break missingId;
      }

      id = R.id.iv_close_btn_search_restaurant;
      ImageView ivCloseBtnSearchRestaurant = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseBtnSearchRestaurant == null) {
        break missingId;
      }

      id = R.id.iv_close_search_restaurant;
      ImageView ivCloseSearchRestaurant = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseSearchRestaurant == null) {
        break missingId;
      }

      id = R.id.iv_left_back_title;
      ImageView ivLeftBackTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftBackTitle == null) {
        break missingId;
      }

      id = R.id.iv_search_restaurant_icon;
      ImageView ivSearchRestaurantIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchRestaurantIcon == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.v_top_left_back;
      View vTopLeftBack = ViewBindings.findChildViewById(rootView, id);
      if (vTopLeftBack == null) {
        break missingId;
      }

      // The cast throws ClassCastException if a caller passes a root that is not a RelativeLayout,
      // even when all seven children were found.
      return new LayoutSearchRestaurantTopBinding((RelativeLayout) rootView, etSearchRestaurant,
          ivCloseBtnSearchRestaurant, ivCloseSearchRestaurant, ivLeftBackTitle,
          ivSearchRestaurantIcon, tvLocation, vTopLeftBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the six required views of the restaurant widget: a title row, a countdown view, a linear
 * layout, the restaurant RecyclerView and two text views. Unlike the item bindings, this layout is
 * inflated straight into a caller-supplied parent, and that parent becomes the binding's root. For
 * that reason inflate has no detached form and runs bind against the parent. bind looks each view
 * up by id and throws, naming the first one that is absent.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.p_restaurant.pursuit.common.widget.time.PursuitRestaurantHorizontalTimeView;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class PursuitRestaurantWidgetLayoutBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever container the views were inflated into, not a
   * view declared by this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clTitleLayout;

  @NonNull
  public final PursuitRestaurantHorizontalTimeView countDownView;

  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final RecyclerView rvRestaurant;

  @NonNull
  public final AppCompatTextView tvWidgetMore;

  @NonNull
  public final AppCompatTextView tvWidgetTitle;

  private PursuitRestaurantWidgetLayoutBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clTitleLayout, @NonNull PursuitRestaurantHorizontalTimeView countDownView,
      @NonNull LinearLayout llLayout, @NonNull RecyclerView rvRestaurant,
      @NonNull AppCompatTextView tvWidgetMore, @NonNull AppCompatTextView tvWidgetTitle) {
    this.rootView = rootView;
    this.clTitleLayout = clTitleLayout;
    this.countDownView = countDownView;
    this.llLayout = llLayout;
    this.rvRestaurant = rvRestaurant;
    this.tvWidgetMore = tvWidgetMore;
    this.tvWidgetTitle = tvWidgetTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PursuitRestaurantWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop a null at run time, so this check fails fast with the message
    // "parent" rather than failing later inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent and returns parent, so its
    // result is ignored and parent is bound below. Calling this twice on one parent adds a second
    // set of children, and bind then returns whichever match it reaches first in child order.
    inflater.inflate(R.layout.pursuit_restaurant_widget_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static PursuitRestaurantWidgetLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Same pattern as the other bindings: id is updated before each lookup, so a break leaves it
    // on the missing view. The checks run in this order: cl_title_layout, count_down_view,
    // ll_layout, rv_restaurant, tv_widget_more, tv_widget_title. That order decides which id is
    // reported when several are absent.
    missingId: {
      id = R.id.cl_title_layout;
      ConstraintLayout clTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (clTitleLayout == null) {
        break missingId;
      }

      id = R.id.count_down_view;
      PursuitRestaurantHorizontalTimeView countDownView = ViewBindings.findChildViewById(rootView, id);
      if (countDownView == null) {
        break missingId;
      }

      id = R.id.ll_layout;
      LinearLayout llLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.rv_restaurant;
      RecyclerView rvRestaurant = ViewBindings.findChildViewById(rootView, id);
      if (rvRestaurant == null) {
        break missingId;
      }

      id = R.id.tv_widget_more;
      AppCompatTextView tvWidgetMore = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetMore == null) {
        break missingId;
      }

      id = R.id.tv_widget_title;
      AppCompatTextView tvWidgetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetTitle == null) {
        break missingId;
      }

      // No cast is made, so a parent of any layout class is accepted as the root.
      return new PursuitRestaurantWidgetLayoutBinding(rootView, clTitleLayout, countDownView,
          llLayout, rvRestaurant, tvWidgetMore, tvWidgetTitle);
    }
    // Builds the package:id/name form of the first missing id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the restaurant filter layout, whose views are added directly into a container the caller
 * supplies rather than under a root of their own. inflate therefore needs a parent, places the
 * layout's views into it and binds the parent itself, so getRoot returns that container. bind
 * looks up the five views by id beneath the given root and throws on the first one it cannot find.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class LayoutRestaurantAllFilterBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View dialogRestaurantFilterBottomView;

  @NonNull
  public final AppCompatTextView dialogRestaurantFilterClean;

  @NonNull
  public final RecyclerView dialogRestaurantFilterRv;

  @NonNull
  public final AppCompatTextView dialogRestaurantFilterSure;

  @NonNull
  public final ConstraintLayout dialogRestaurantFilterTopView;

  private LayoutRestaurantAllFilterBinding(@NonNull View rootView,
      @NonNull View dialogRestaurantFilterBottomView,
      @NonNull AppCompatTextView dialogRestaurantFilterClean,
      @NonNull RecyclerView dialogRestaurantFilterRv,
      @NonNull AppCompatTextView dialogRestaurantFilterSure,
      @NonNull ConstraintLayout dialogRestaurantFilterTopView) {
    this.rootView = rootView;
    this.dialogRestaurantFilterBottomView = dialogRestaurantFilterBottomView;
    this.dialogRestaurantFilterClean = dialogRestaurantFilterClean;
    this.dialogRestaurantFilterRv = dialogRestaurantFilterRv;
    this.dialogRestaurantFilterSure = dialogRestaurantFilterSure;
    this.dialogRestaurantFilterTopView = dialogRestaurantFilterTopView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Unlike the other bindings, there is no parentless overload and no attach flag; inflation
   * always adds into parent.
   */
  @NonNull
  public static LayoutRestaurantAllFilterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required; a null fails here with an exception naming the argument instead of
    // failing inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing parent as the root with no flag attaches the inflated content to parent. The return
    // value is not kept, because parent is what gets bound.
    inflater.inflate(R.layout.layout_restaurant_all_filter, parent);
    // bind searches the whole parent, including views that were in it before this call.
    return bind(parent);
  }

  @NonNull
  public static LayoutRestaurantAllFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id holds the id being checked, so a break reports the first absent view. If only
      // dialog_restaurant_filter_sure is missing, the first three lookups succeed, the message
      // names it, and the top view is never searched.
      id = R.id.dialog_restaurant_filter_bottom_view;
      View dialogRestaurantFilterBottomView = ViewBindings.findChildViewById(rootView, id);
      if (dialogRestaurantFilterBottomView == null) {
        break missingId;
      }

      id = R.id.dialog_restaurant_filter_clean;
      AppCompatTextView dialogRestaurantFilterClean = ViewBindings.findChildViewById(rootView, id);
      if (dialogRestaurantFilterClean == null) {
        break missingId;
      }

      id = R.id.dialog_restaurant_filter_rv;
      RecyclerView dialogRestaurantFilterRv = ViewBindings.findChildViewById(rootView, id);
      if (dialogRestaurantFilterRv == null) {
        break missingId;
      }

      id = R.id.dialog_restaurant_filter_sure;
      AppCompatTextView dialogRestaurantFilterSure = ViewBindings.findChildViewById(rootView, id);
      if (dialogRestaurantFilterSure == null) {
        break missingId;
      }

      id = R.id.dialog_restaurant_filter_top_view;
      ConstraintLayout dialogRestaurantFilterTopView = ViewBindings.findChildViewById(rootView, id);
      if (dialogRestaurantFilterTopView == null) {
        break missingId;
      }

      // rootView is stored without a cast, so bind accepts a root of any View type.
      return new LayoutRestaurantAllFilterBinding(rootView, dialogRestaurantFilterBottomView,
          dialogRestaurantFilterClean, dialogRestaurantFilterRv, dialogRestaurantFilterSure,
          dialogRestaurantFilterTopView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

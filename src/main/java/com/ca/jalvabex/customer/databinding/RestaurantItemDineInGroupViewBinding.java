/*
 * Binds a group layout made of a list and its title view. inflate attaches the layout's views to a
 * required parent and binds the parent as the root. bind finds the recycler view and then the
 * title view, and throws naming the first id that is absent, so callers can fill the list and set
 * the title through typed fields.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.p_main.home.ch.adapter.widgets.RecommendRestaurantsTitleView;

public final class RestaurantItemDineInGroupViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Only the RecyclerView itself is bound; this binding sets neither its adapter nor its layout
   * manager.
   */
  @NonNull
  public final RecyclerView dineInGroupList;

  @NonNull
  public final RecommendRestaurantsTitleView dineInGroupTitle;

  private RestaurantItemDineInGroupViewBinding(@NonNull View rootView,
      @NonNull RecyclerView dineInGroupList, @NonNull RecommendRestaurantsTitleView dineInGroupTitle) {
    this.rootView = rootView;
    this.dineInGroupList = dineInGroupList;
    this.dineInGroupTitle = dineInGroupTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantItemDineInGroupViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, which is why parent, not the return value, is
    // passed to bind.
    inflater.inflate(R.layout.restaurant_item_dine_in_group_view, parent);
    return bind(parent);
  }

  @NonNull
  public static RestaurantItemDineInGroupViewBinding bind(@NonNull View rootView) {
    // Views are looked up in order; id holds the one reported if a lookup fails.
    int id;
    missingId: {
      id = R.id.dine_in_group_list;
      RecyclerView dineInGroupList = ViewBindings.findChildViewById(rootView, id);
      if (dineInGroupList == null) {
        break missingId;
      }

      id = R.id.dine_in_group_title;
      RecommendRestaurantsTitleView dineInGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (dineInGroupTitle == null) {
        break missingId;
      }

      return new RestaurantItemDineInGroupViewBinding(rootView, dineInGroupList, dineInGroupTitle);
    }
    // The labeled block exits here only after a null lookup, with id naming dine_in_group_title if
    // the list was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

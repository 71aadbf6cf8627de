/*
 * Wraps a layout whose root is a LinearLayout holding a RecyclerView and a TextView, looked up by
 * the IDs goods_list and title. inflate creates the tree and delegates to bind. bind either
 * returns a binding with both references set or throws a NullPointerException naming the first
 * missing ID, with goods_list checked first.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class RestaurantListActivityRecommendLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView goodsList;

  @NonNull
  public final TextView title;

  private RestaurantListActivityRecommendLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView goodsList, @NonNull TextView title) {
    this.rootView = rootView;
    this.goodsList = goodsList;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantListActivityRecommendLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantListActivityRecommendLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the next step, so the root, not the parent, is what bind receives; a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.restaurant_list_activity_recommend_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantListActivityRecommendLayoutBinding bind(@NonNull View rootView) {
    int id;
    // With both views absent only goods_list is reported, since the block is left at the first
    // null.
    missingId: {
      id = R.id.goods_list;
      RecyclerView goodsList = ViewBindings.findChildViewById(rootView, id);
      if (goodsList == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new RestaurantListActivityRecommendLayoutBinding((LinearLayout) rootView, goodsList,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

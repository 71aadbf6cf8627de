/*
 * Binds the top-list in-store tag layout: a relative container for an icon and a text view.
 * inflate attaches the layout's views to a required parent and then binds the parent, so getRoot
 * returns that parent. bind throws a NullPointerException naming the first id it cannot find.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class RestaurantInstoreTopListTagViewLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Typed as RelativeLayout, so the view with id rl_icon must be that class or a subclass, or the
   * assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final RelativeLayout rlIcon;

  @NonNull
  public final AppCompatTextView tvTopList;

  private RestaurantInstoreTopListTagViewLayoutBinding(@NonNull View rootView,
      @NonNull RelativeLayout rlIcon, @NonNull AppCompatTextView tvTopList) {
    this.rootView = rootView;
    this.rlIcon = rlIcon;
    this.tvTopList = tvTopList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantInstoreTopListTagViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The result is not used: with a non-null root, inflate returns parent, which is bound next.
    inflater.inflate(R.layout.restaurant_instore_top_list_tag_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static RestaurantInstoreTopListTagViewLayoutBinding bind(@NonNull View rootView) {
    // Views are looked up in order; id holds the one reported if a lookup fails.
    int id;
    // If rl_icon is missing, tv_top_list is never looked up, and the message names rl_icon.
    missingId: {
      id = R.id.rl_icon;
      RelativeLayout rlIcon = ViewBindings.findChildViewById(rootView, id);
      if (rlIcon == null) {
        break missingId;
      }

      id = R.id.tv_top_list;
      AppCompatTextView tvTopList = ViewBindings.findChildViewById(rootView, id);
      if (tvTopList == null) {
        break missingId;
      }

      return new RestaurantInstoreTopListTagViewLayoutBinding(rootView, rlIcon, tvTopList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

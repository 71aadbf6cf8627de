/*
 * Binds the add/subtract cart control layout: a LinearLayout root holding an add icon, a count
 * text and a reduce icon. It is used both through inflate and, as the recommended-goods item
 * binding shows, through bind on a view already inside another layout. bind checks the three
 * children in order and throws a NullPointerException naming the first missing one.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class RestaurantDetailGoodsListItemAddSubLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addIcon;

  @NonNull
  public final TextView cartCountTv;

  @NonNull
  public final ImageView reduceIcon;

  private RestaurantDetailGoodsListItemAddSubLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addIcon, @NonNull TextView cartCountTv, @NonNull ImageView reduceIcon) {
    this.rootView = rootView;
    this.addIcon = addIcon;
    this.cartCountTv = cartCountTv;
    this.reduceIcon = reduceIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantDetailGoodsListItemAddSubLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantDetailGoodsListItemAddSubLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root to parent only when asked, so the binding
    // always wraps the layout's own root.
    View root = inflater.inflate(R.layout.restaurant_detail_goods_list_item_add_sub_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantDetailGoodsListItemAddSubLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress so a break can report exactly which child was absent.
    int id;
    missingId: {
      id = R.id.add_icon;
      ImageView addIcon = ViewBindings.findChildViewById(rootView, id);
      if (addIcon == null) {
        break missingId;
      }

      id = R.id.cart_count_tv;
      TextView cartCountTv = ViewBindings.findChildViewById(rootView, id);
      if (cartCountTv == null) {
        break missingId;
      }

      id = R.id.reduce_icon;
      ImageView reduceIcon = ViewBindings.findChildViewById(rootView, id);
      if (reduceIcon == null) {
        break missingId;
      }

      // The cast requires this layout's root to be a LinearLayout; when bound from the item
      // layout, the add_cart_layout view must therefore be a LinearLayout.
      return new RestaurantDetailGoodsListItemAddSubLayoutBinding((LinearLayout) rootView, addIcon,
          cartCountTv, reduceIcon);
    }
    // If add_icon is present and cart_count_tv is missing, reduce_icon is never checked and the
    // message names cart_count_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

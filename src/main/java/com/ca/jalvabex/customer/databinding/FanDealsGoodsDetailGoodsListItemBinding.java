/*
 * Binds one goods list item layout, whose root is a ConstraintLayout containing a photo view and a
 * name text view. Each inflate call creates a fresh root, so repeated calls give independent items
 * that do not share any views. Both inflate overloads end in bind, which checks ivGoodItemPhoto
 * before tvGoodItemName and throws with the resource name of the first id that is missing.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.p_restaurant.cart.MoreTextView;

/**
 * The private constructor means instances come only from bind, after both child views have been
 * found.
 */
public final class FanDealsGoodsDetailGoodsListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GlideImageViewCompat ivGoodItemPhoto;

  @NonNull
  public final MoreTextView tvGoodItemName;

  private FanDealsGoodsDetailGoodsListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull GlideImageViewCompat ivGoodItemPhoto, @NonNull MoreTextView tvGoodItemName) {
    this.rootView = rootView;
    this.ivGoodItemPhoto = ivGoodItemPhoto;
    this.tvGoodItemName = tvGoodItemName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the item detached, so a container such as a list must add
   * it. The root's layout_ attributes are not turned into layout params without a parent.
   */
  @NonNull
  public static FanDealsGoodsDetailGoodsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FanDealsGoodsDetailGoodsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot set to false even when a parent is given. The parent is used only
    // to build layout params for the item root, and attaching happens separately below.
    View root = inflater.inflate(R.layout.fan_deals_goods_detail_goods_list_item, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FanDealsGoodsDetailGoodsListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_good_item_photo;
      GlideImageViewCompat ivGoodItemPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodItemPhoto == null) {
        break missingId;
      }

      id = R.id.tv_good_item_name;
      MoreTextView tvGoodItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodItemName == null) {
        break missingId;
      }

      // The cast requires rootView to be the item's ConstraintLayout root itself. Passing any
      // other view type fails with ClassCastException even if both child ids exist.
      return new FanDealsGoodsDetailGoodsListItemBinding((ConstraintLayout) rootView,
          ivGoodItemPhoto, tvGoodItemName);
    }
    // id holds the id from the lookup that failed, and its resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

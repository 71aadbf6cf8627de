/*
 * Binds restaurant_detail_goods_category_layout by inflating its views directly into a parent the
 * caller supplies. That parent then serves as the binding's root. inflate attaches the content to
 * parent and calls bind on it. bind looks up the MagicIndicator and then the AppCompatImageView by
 * id, and throws naming the first one not found.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.library.kit.indicator.MagicIndicator;

public final class RestaurantDetailGoodsCategoryLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MagicIndicator goodsCategoryTab;

  @NonNull
  public final AppCompatImageView moreCategoryView;

  private RestaurantDetailGoodsCategoryLayoutBinding(@NonNull View rootView,
      @NonNull MagicIndicator goodsCategoryTab, @NonNull AppCompatImageView moreCategoryView) {
    this.rootView = rootView;
    this.goodsCategoryTab = goodsCategoryTab;
    this.moreCategoryView = moreCategoryView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the parent given to inflate or bind, because this layout has no root view of its
    // own.
    return rootView;
  }

  @NonNull
  public static RestaurantDetailGoodsCategoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The content can only be inflated into a container, so a null parent is rejected with the
    // message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, which is why bind is then called on parent
    // itself.
    inflater.inflate(R.layout.restaurant_detail_goods_category_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static RestaurantDetailGoodsCategoryLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each search, so a break reports the lookup that failed.
      id = R.id.goods_category_tab;
      MagicIndicator goodsCategoryTab = ViewBindings.findChildViewById(rootView, id);
      if (goodsCategoryTab == null) {
        break missingId;
      }

      id = R.id.more_category_view;
      AppCompatImageView moreCategoryView = ViewBindings.findChildViewById(rootView, id);
      if (moreCategoryView == null) {
        break missingId;
      }

      // rootView is used without a cast, so any View containing both ids can be bound.
      return new RestaurantDetailGoodsCategoryLayoutBinding(rootView, goodsCategoryTab,
          moreCategoryView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

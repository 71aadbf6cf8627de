/*
 * Binds restaurant_detail_fragment_layout, a LinearLayout root whose one required child is a
 * RestaurantGoodsListViewEn. Both inflate overloads inflate the layout and pass it to bind. bind
 * finds that child by id and wraps it with the root, or throws if the child is absent.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.restaurantdetail.view.card.RestaurantGoodsListViewEn;

public final class RestaurantDetailFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RestaurantGoodsListViewEn goodsListViewEn;

  private RestaurantDetailFragmentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RestaurantGoodsListViewEn goodsListViewEn) {
    this.rootView = rootView;
    this.goodsListViewEn = goodsListViewEn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantDetailFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantDetailFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and the addView below attaches the root.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.restaurant_detail_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantDetailFragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // There is only one lookup, so after a break id always names goods_list_view_en.
      id = R.id.goods_list_view_en;
      RestaurantGoodsListViewEn goodsListViewEn = ViewBindings.findChildViewById(rootView, id);
      if (goodsListViewEn == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout and throws ClassCastException otherwise.
      return new RestaurantDetailFragmentLayoutBinding((LinearLayout) rootView, goodsListViewEn);
    }
    // The resource name lets the exception name the absent view instead of a numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

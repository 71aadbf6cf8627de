/*
 * Gives typed access to the two text views of the join-VIP layout, which is inflated directly into
 * a caller-supplied parent that then becomes the binding's root. bind resolves both views by id
 * and either returns a complete binding or throws, so no field is ever null.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class LayoutRestaurantJoinVipBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView joinVipBtn;

  @NonNull
  public final AppCompatTextView joinVipInfo;

  private LayoutRestaurantJoinVipBinding(@NonNull View rootView,
      @NonNull AppCompatTextView joinVipBtn, @NonNull AppCompatTextView joinVipInfo) {
    this.rootView = rootView;
    this.joinVipBtn = joinVipBtn;
    this.joinVipInfo = joinVipInfo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRestaurantJoinVipBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent, so bind below must search parent rather than a
    // separate inflated root.
    inflater.inflate(R.layout.layout_restaurant_join_vip, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutRestaurantJoinVipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.join_vip_btn;
      AppCompatTextView joinVipBtn = ViewBindings.findChildViewById(rootView, id);
      if (joinVipBtn == null) {
        break missingId;
      }

      id = R.id.join_vip_info;
      AppCompatTextView joinVipInfo = ViewBindings.findChildViewById(rootView, id);
      if (joinVipInfo == null) {
        break missingId;
      }

      return new LayoutRestaurantJoinVipBinding(rootView, joinVipBtn, joinVipInfo);
    }
    // Reached only through a break. id holds whichever of join_vip_btn or join_vip_info was looked
    // up last, which is the one that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a layout with a single RecyclerView for category filters. The layout is inflated straight
 * into a caller-supplied parent, which then serves as the binding root. bind looks up
 * category_filter_rv and throws a NullPointerException naming that resource when it is absent.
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

public final class LandingFanDealsGoodsFilterLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView categoryFilterRv;

  private LandingFanDealsGoodsFilterLayoutBinding(@NonNull View rootView,
      @NonNull RecyclerView categoryFilterRv) {
    this.rootView = rootView;
    this.categoryFilterRv = categoryFilterRv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LandingFanDealsGoodsFilterLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      // Fails with the message "parent" before the inflater is reached.
      throw new NullPointerException("parent");
    }
    // Attaching to parent means the RecyclerView ends up under parent itself, so bind searches and
    // keeps the parent as root.
    inflater.inflate(R.layout.landing_fan_deals_goods_filter_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static LandingFanDealsGoodsFilterLayoutBinding bind(@NonNull View rootView) {
    // With only one required view there is no labeled block, and the id is repeated in the error
    // path instead.
    RecyclerView categoryFilterRv = ViewBindings.findChildViewById(rootView, R.id.category_filter_rv);
    if (categoryFilterRv == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.category_filter_rv);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new LandingFanDealsGoodsFilterLayoutBinding(rootView, categoryFilterRv);
  }
}

/*
 * Binds market_rest_switch_home_list_layout, whose root is a CustomRefreshLayout containing a
 * RecyclerView, an AppCompatImageView and a plain View. The root is exposed twice, through getRoot
 * and as ftRefresh, and both refer to the same object. bind fills all fields or throws a
 * NullPointerException naming the first absent child.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.refresh_layout.CustomRefreshLayout;

public final class MarketRestSwitchHomeListLayoutBinding implements ViewBinding {
  @NonNull
  private final CustomRefreshLayout rootView;

  @NonNull
  public final CustomRefreshLayout ftRefresh;

  @NonNull
  public final AppCompatImageView ivBackToTop;

  @NonNull
  public final RecyclerView rvHomeList;

  @NonNull
  public final View vSwitchHomeMask;

  private MarketRestSwitchHomeListLayoutBinding(@NonNull CustomRefreshLayout rootView,
      @NonNull CustomRefreshLayout ftRefresh, @NonNull AppCompatImageView ivBackToTop,
      @NonNull RecyclerView rvHomeList, @NonNull View vSwitchHomeMask) {
    this.rootView = rootView;
    this.ftRefresh = ftRefresh;
    this.ivBackToTop = ivBackToTop;
    this.rvHomeList = rvHomeList;
    this.vSwitchHomeMask = vSwitchHomeMask;
  }

  @Override
  @NonNull
  public CustomRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketRestSwitchHomeListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketRestSwitchHomeListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.market_rest_switch_home_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketRestSwitchHomeListLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ftRefresh is the root itself, obtained by a cast because findChildViewById never returns
      // rootView; it sits inside the labeled block but cannot break, and a root of another type
      // throws ClassCastException.
      CustomRefreshLayout ftRefresh = (CustomRefreshLayout) rootView;

      id = R.id.iv_back_to_top;
      AppCompatImageView ivBackToTop = ViewBindings.findChildViewById(rootView, id);
      if (ivBackToTop == null) {
        break missingId;
      }

      id = R.id.rv_home_list;
      RecyclerView rvHomeList = ViewBindings.findChildViewById(rootView, id);
      if (rvHomeList == null) {
        break missingId;
      }

      id = R.id.v_switch_home_mask;
      // Typed as plain View, so a view of any class with this id is accepted.
      View vSwitchHomeMask = ViewBindings.findChildViewById(rootView, id);
      if (vSwitchHomeMask == null) {
        break missingId;
      }

      return new MarketRestSwitchHomeListLayoutBinding((CustomRefreshLayout) rootView, ftRefresh,
          ivBackToTop, rvHomeList, vSwitchHomeMask);
    }
    // With iv_back_to_top present and rv_home_list absent, id is R.id.rv_home_list when the block
    // exits, and v_switch_home_mask is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

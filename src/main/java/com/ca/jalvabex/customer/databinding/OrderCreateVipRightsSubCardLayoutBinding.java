/*
 * Binds a layout whose views are inflated straight into an existing parent, so the binding's root
 * is the caller's own group rather than a new view. inflate adds the contents to parent and then
 * runs bind against parent itself. bind finds the RecyclerView and title text by id and throws on
 * the first one absent.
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
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class OrderCreateVipRightsSubCardLayoutBinding implements ViewBinding {
  /**
   * Kept as a plain View because bind may receive the caller's parent, whose type is not fixed.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView vipRightsListView;

  @NonNull
  public final AppCompatTextView vipRightsTitleTv;

  private OrderCreateVipRightsSubCardLayoutBinding(@NonNull View rootView,
      @NonNull RecyclerView vipRightsListView, @NonNull AppCompatTextView vipRightsTitleTv) {
    this.rootView = rootView;
    this.vipRightsListView = vipRightsListView;
    this.vipRightsTitleTv = vipRightsTitleTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCreateVipRightsSubCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a named exception: without a parent the contents have nowhere to go and
    // there is no root to bind against.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the contents to it, so nothing else
    // adds them.
    inflater.inflate(R.layout.order_create_vip_rights_sub_card_layout, parent);
    // Binds against parent, not the inflated view, so getRoot returns the group the caller passed
    // in.
    return bind(parent);
  }

  @NonNull
  public static OrderCreateVipRightsSubCardLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.vip_rights_list_view;
      RecyclerView vipRightsListView = ViewBindings.findChildViewById(rootView, id);
      if (vipRightsListView == null) {
        break missingId;
      }

      id = R.id.vip_rights_title_tv;
      AppCompatTextView vipRightsTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (vipRightsTitleTv == null) {
        break missingId;
      }

      // No cast is made here, so any View that holds both ids can serve as the root.
      return new OrderCreateVipRightsSubCardLayoutBinding(rootView, vipRightsListView,
          vipRightsTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

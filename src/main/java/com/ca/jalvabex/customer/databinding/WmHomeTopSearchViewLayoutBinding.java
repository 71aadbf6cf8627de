/*
 * Binds the home top search layout, whose views are inflated straight into a caller-supplied
 * parent instead of under a root of their own. inflate requires that parent, inflates the layout
 * into it and then binds the parent, so getRoot returns the caller's container rather than a view
 * of this layout. bind searches the given root for six required children: a top info container,
 * the search view, two address icons, the address row and the address text. It throws naming the
 * first one it cannot find.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.main.view.widgets.WMHomeAddressTextView;
import com.ca.jalvabex.customer.app.p_main.home.common.view.widgets.top.HomeSearchRestaurantsOrGoodsView;

public final class WmHomeTopSearchViewLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clTopInfoView;

  @NonNull
  public final HomeSearchRestaurantsOrGoodsView homeSearchView;

  @NonNull
  public final AppCompatImageView ivAddressArrow;

  @NonNull
  public final AppCompatImageView ivAddressIcon;

  @NonNull
  public final LinearLayoutCompat llAddress;

  @NonNull
  public final WMHomeAddressTextView tvAddress;

  private WmHomeTopSearchViewLayoutBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clTopInfoView,
      @NonNull HomeSearchRestaurantsOrGoodsView homeSearchView,
      @NonNull AppCompatImageView ivAddressArrow, @NonNull AppCompatImageView ivAddressIcon,
      @NonNull LinearLayoutCompat llAddress, @NonNull WMHomeAddressTextView tvAddress) {
    this.rootView = rootView;
    this.clTopInfoView = clTopInfoView;
    this.homeSearchView = homeSearchView;
    this.ivAddressArrow = ivAddressArrow;
    this.ivAddressIcon = ivAddressIcon;
    this.llAddress = llAddress;
    this.tvAddress = tvAddress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * No overload without a parent exists here, so this layout is always inflated into a container.
   */
  @NonNull
  public static WmHomeTopSearchViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because parent is non-null, the two-argument inflate attaches the layout, so its views
    // become children of parent before binding.
    inflater.inflate(R.layout.wm_home_top_search_view_layout, parent);
    // Binding the parent rather than a returned layout root is what makes getRoot return the
    // caller's container. bind then finds the new children inside it.
    return bind(parent);
  }

  @NonNull
  public static WmHomeTopSearchViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id holding the missing view. For example, a
    // layout without ll_address reports ll_address and skips the tv_address lookup.
    missingId: {
      id = R.id.cl_top_info_view;
      ConstraintLayout clTopInfoView = ViewBindings.findChildViewById(rootView, id);
      if (clTopInfoView == null) {
        break missingId;
      }

      id = R.id.home_search_view;
      HomeSearchRestaurantsOrGoodsView homeSearchView = ViewBindings.findChildViewById(rootView, id);
      if (homeSearchView == null) {
        break missingId;
      }

      id = R.id.iv_address_arrow;
      AppCompatImageView ivAddressArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivAddressArrow == null) {
        break missingId;
      }

      id = R.id.iv_address_icon;
      AppCompatImageView ivAddressIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAddressIcon == null) {
        break missingId;
      }

      id = R.id.ll_address;
      LinearLayoutCompat llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.tv_address;
      WMHomeAddressTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      return new WmHomeTopSearchViewLayoutBinding(rootView, clTopInfoView, homeSearchView,
          ivAddressArrow, ivAddressIcon, llAddress, tvAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

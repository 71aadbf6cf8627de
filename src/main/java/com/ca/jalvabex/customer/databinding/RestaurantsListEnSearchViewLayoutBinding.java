/*
 * Binds restaurants_list_en_search_view_layout, whose views are inflated straight into a
 * caller-given parent instead of under a root of their own. inflate requires that parent, attaches
 * the layout to it and then binds the parent itself. As a result getRoot returns the parent, and
 * the lookups search the parent's descendants. bind fails with the id of the first of the five
 * views it cannot find.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

/**
 * The search bar
 */
public final class RestaurantsListEnSearchViewLayoutBinding implements ViewBinding {
  /**
   * Typed as plain View since the root is whichever container the caller provides, not a view from
   * this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clSearchView;

  @NonNull
  public final AppCompatImageView ivSearchBack;

  @NonNull
  public final AppCompatTextView tvSearchBtnView;

  @NonNull
  public final AppCompatTextView tvSearchInfo;

  @NonNull
  public final View vSearchLine;

  private RestaurantsListEnSearchViewLayoutBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clSearchView, @NonNull AppCompatImageView ivSearchBack,
      @NonNull AppCompatTextView tvSearchBtnView, @NonNull AppCompatTextView tvSearchInfo,
      @NonNull View vSearchLine) {
    this.rootView = rootView;
    this.clSearchView = clSearchView;
    this.ivSearchBack = ivSearchBack;
    this.tvSearchBtnView = tvSearchBtnView;
    this.tvSearchInfo = tvSearchInfo;
    this.vSearchLine = vSearchLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent and no attach flag, so this layout is always added to
   * parent.
   */
  @NonNull
  public static RestaurantsListEnSearchViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent and returns parent, which is why the next call
    // binds parent rather than a new root.
    inflater.inflate(R.layout.restaurants_list_en_search_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static RestaurantsListEnSearchViewLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // id names the view being looked up, so the break after a failed lookup hands that id to the
      // message. With iv_search_back absent, the message ends in id/iv_search_back.
      id = R.id.cl_search_view;
      ConstraintLayout clSearchView = ViewBindings.findChildViewById(rootView, id);
      if (clSearchView == null) {
        break missingId;
      }

      id = R.id.iv_search_back;
      AppCompatImageView ivSearchBack = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchBack == null) {
        break missingId;
      }

      id = R.id.tv_search_btn_view;
      AppCompatTextView tvSearchBtnView = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchBtnView == null) {
        break missingId;
      }

      id = R.id.tv_search_info;
      AppCompatTextView tvSearchInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchInfo == null) {
        break missingId;
      }

      id = R.id.v_search_line;
      View vSearchLine = ViewBindings.findChildViewById(rootView, id);
      if (vSearchLine == null) {
        break missingId;
      }

      // No cast is needed because the root is kept as a plain View.
      return new RestaurantsListEnSearchViewLayoutBinding(rootView, clSearchView, ivSearchBack,
          tvSearchBtnView, tvSearchInfo, vSearchLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

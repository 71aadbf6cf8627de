/*
 * Binds the six views of restaurants_search_en_search_view_layout: a ConstraintLayout, a text
 * input, two image views, a text view and a plain view. The content is inflated straight into a
 * container the caller supplies, and that container is used as the binding root. For that reason
 * the root is typed as View and is never cast. bind resolves the six children in a fixed order and
 * fails on the first one that is absent.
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
import com.jalvabex.ca.common.widgets.basic.AppCompatEditText;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class RestaurantsSearchEnSearchViewLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clSearchView;

  @NonNull
  public final AppCompatEditText etSearchInfo;

  @NonNull
  public final AppCompatImageView ivCloseSearchRestaurant;

  @NonNull
  public final AppCompatImageView ivSearchBack;

  @NonNull
  public final AppCompatTextView tvSearchBtnView;

  @NonNull
  public final View vSearchLine;

  private RestaurantsSearchEnSearchViewLayoutBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clSearchView, @NonNull AppCompatEditText etSearchInfo,
      @NonNull AppCompatImageView ivCloseSearchRestaurant,
      @NonNull AppCompatImageView ivSearchBack, @NonNull AppCompatTextView tvSearchBtnView,
      @NonNull View vSearchLine) {
    this.rootView = rootView;
    this.clSearchView = clSearchView;
    this.etSearchInfo = etSearchInfo;
    this.ivCloseSearchRestaurant = ivCloseSearchRestaurant;
    this.ivSearchBack = ivSearchBack;
    this.tvSearchBtnView = tvSearchBtnView;
    this.vSearchLine = vSearchLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantsSearchEnSearchViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // This shape has no parent-less overload; a null parent throws NullPointerException with the
    // message parent before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to parent, so parent itself is the tree that
    // bind searches.
    inflater.inflate(R.layout.restaurants_search_en_search_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static RestaurantsSearchEnSearchViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The id is assigned before each search, so a break leaves the failing id behind. For example,
    // if iv_search_back is absent, the first three lookups succeed and the block exits with id
    // equal to R.id.iv_search_back. tv_search_btn_view and v_search_line are then never checked.
    missingId: {
      id = R.id.cl_search_view;
      ConstraintLayout clSearchView = ViewBindings.findChildViewById(rootView, id);
      if (clSearchView == null) {
        break missingId;
      }

      id = R.id.et_search_info;
      AppCompatEditText etSearchInfo = ViewBindings.findChildViewById(rootView, id);
      if (etSearchInfo == null) {
        break missingId;
      }

      id = R.id.iv_close_search_restaurant;
      AppCompatImageView ivCloseSearchRestaurant = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseSearchRestaurant == null) {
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

      id = R.id.v_search_line;
      View vSearchLine = ViewBindings.findChildViewById(rootView, id);
      if (vSearchLine == null) {
        break missingId;
      }

      // rootView is passed through uncast, so any View whose children carry these six ids is
      // accepted.
      return new RestaurantsSearchEnSearchViewLayoutBinding(rootView, clSearchView, etSearchInfo,
          ivCloseSearchRestaurant, ivSearchBack, tvSearchBtnView, vSearchLine);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Exposes the seven views of order_search_activity_layout, including an AppCompatEditText and a
 * FrameLayout, as final typed fields of one object. The inflate overloads create the view tree and
 * pass its root to bind, which looks up each id beneath the root and hands the results to the
 * private constructor. A binding is returned only when every lookup succeeds; otherwise bind
 * throws with the resource name of the first id it could not find.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class OrderSearchActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clOrderSearchSearchBoxView;

  @NonNull
  public final AppCompatEditText etOrderSearchSearchBox;

  @NonNull
  public final FrameLayout flOrderSearchContainer;

  @NonNull
  public final AppCompatImageView ivOrderSearchBack;

  @NonNull
  public final AppCompatImageView ivOrderSearchCloseIcon;

  @NonNull
  public final LinearLayout llOrderSearchTitleView;

  /**
   * This is androidx's AppCompatTextView, so the view at tv_order_search_search must be that class
   * or a subclass of it.
   */
  @NonNull
  public final AppCompatTextView tvOrderSearchSearch;

  private OrderSearchActivityLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clOrderSearchSearchBoxView,
      @NonNull AppCompatEditText etOrderSearchSearchBox,
      @NonNull FrameLayout flOrderSearchContainer, @NonNull AppCompatImageView ivOrderSearchBack,
      @NonNull AppCompatImageView ivOrderSearchCloseIcon,
      @NonNull LinearLayout llOrderSearchTitleView,
      @NonNull AppCompatTextView tvOrderSearchSearch) {
    this.rootView = rootView;
    this.clOrderSearchSearchBoxView = clOrderSearchSearchBoxView;
    this.etOrderSearchSearchBox = etOrderSearchSearchBox;
    this.flOrderSearchContainer = flOrderSearchContainer;
    this.ivOrderSearchBack = ivOrderSearchBack;
    this.ivOrderSearchCloseIcon = ivOrderSearchCloseIcon;
    this.llOrderSearchTitleView = llOrderSearchTitleView;
    this.tvOrderSearchSearch = tvOrderSearchSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderSearchActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and attaching nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderSearchActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so it returns the inflated root that bind needs,
    // while parent still supplies layout params.
    View root = inflater.inflate(R.layout.order_search_activity_layout, parent, false);
    // Requires a non-null parent when true, since addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout holding all seven ids, or this throws ClassCastException
   * or NullPointerException.
   */
  @NonNull
  public static OrderSearchActivityLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A break from any check lands after this block, where id names the view that was not found.
    missingId: {
      // The order of checks decides which id is reported: with cl_order_search_search_box_view
      // missing, that id is named even if others are missing too.
      id = R.id.cl_order_search_search_box_view;
      ConstraintLayout clOrderSearchSearchBoxView = ViewBindings.findChildViewById(rootView, id);
      if (clOrderSearchSearchBoxView == null) {
        break missingId;
      }

      id = R.id.et_order_search_search_box;
      AppCompatEditText etOrderSearchSearchBox = ViewBindings.findChildViewById(rootView, id);
      if (etOrderSearchSearchBox == null) {
        break missingId;
      }

      id = R.id.fl_order_search_container;
      FrameLayout flOrderSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (flOrderSearchContainer == null) {
        break missingId;
      }

      id = R.id.iv_order_search_back;
      AppCompatImageView ivOrderSearchBack = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderSearchBack == null) {
        break missingId;
      }

      id = R.id.iv_order_search_close_icon;
      AppCompatImageView ivOrderSearchCloseIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderSearchCloseIcon == null) {
        break missingId;
      }

      id = R.id.ll_order_search_title_view;
      LinearLayout llOrderSearchTitleView = ViewBindings.findChildViewById(rootView, id);
      if (llOrderSearchTitleView == null) {
        break missingId;
      }

      id = R.id.tv_order_search_search;
      AppCompatTextView tvOrderSearchSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderSearchSearch == null) {
        break missingId;
      }

      // Two arguments are AppCompatImageView and must stay in constructor order, since swapping
      // ivOrderSearchBack and ivOrderSearchCloseIcon still compiles.
      return new OrderSearchActivityLayoutBinding((ConstraintLayout) rootView,
          clOrderSearchSearchBoxView, etOrderSearchSearchBox, flOrderSearchContainer,
          ivOrderSearchBack, ivOrderSearchCloseIcon, llOrderSearchTitleView, tvOrderSearchSearch);
    }
    // Converts the int id into its package:type/entry resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the fan_deals_activity_goods_search_layout layout, so
 * callers need no findViewById calls or casts. Callers get an instance from inflate, which builds
 * the layout and then binds it, or from bind on a view tree that already exists. bind resolves the
 * eight named child views in a fixed order and builds the object only when every one is present.
 * The first absent view stops binding with a NullPointerException naming its ID. All references
 * are final and set once, so the object describes one inflated tree for its whole life.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class FanDealsActivityGoodsSearchLayoutBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts the view it receives to ConstraintLayout, so the layout's
   * top-level element must be of that type or bind throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each field type must match the widget class declared in the layout: findChildViewById's result
   * takes the type of the local it is assigned to, so a mismatch surfaces as ClassCastException at
   * that assignment in bind.
   */
  @NonNull
  public final ConstraintLayout clSearchBox;

  @NonNull
  public final AppCompatEditText etSearchHideInfo;

  @NonNull
  public final FrameLayout flSearchContainer;

  @NonNull
  public final AppCompatImageView ivSearchClose;

  @NonNull
  public final AppCompatImageView ivSearchIcon;

  @NonNull
  public final AppCompatImageView ivSearchLeftBack;

  @NonNull
  public final ConstraintLayout llSearchTitle;

  /**
   * This is the AppCompatTextView from com.jalvabex.ca.common.widgets.basic, not the androidx
   * class of that name, so the layout must declare that same class.
   */
  @NonNull
  public final AppCompatTextView tvSearchBtn;

  /**
   * Private: instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private FanDealsActivityGoodsSearchLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSearchBox, @NonNull AppCompatEditText etSearchHideInfo,
      @NonNull FrameLayout flSearchContainer, @NonNull AppCompatImageView ivSearchClose,
      @NonNull AppCompatImageView ivSearchIcon, @NonNull AppCompatImageView ivSearchLeftBack,
      @NonNull ConstraintLayout llSearchTitle, @NonNull AppCompatTextView tvSearchBtn) {
    this.rootView = rootView;
    this.clSearchBox = clSearchBox;
    this.etSearchHideInfo = etSearchHideInfo;
    this.flSearchContainer = flSearchContainer;
    this.ivSearchClose = ivSearchClose;
    this.ivSearchIcon = ivSearchIcon;
    this.ivSearchLeftBack = ivSearchLeftBack;
    this.llSearchTitle = llSearchTitle;
    this.tvSearchBtn = tvSearchBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that bind received, typed as ConstraintLayout so callers can use it
    // without casting.
    return rootView;
  }

  @NonNull
  public static FanDealsActivityGoodsSearchLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build LayoutParams from, so the root's
    // layout_ attributes are dropped until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FanDealsActivityGoodsSearchLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. Passing parent still
    // lets the inflater build LayoutParams from the root's layout_ attributes. Adding the view
    // separately below keeps root pointing at the inflated view rather than at parent, which is
    // what the inflater returns when it attaches.
    View root = inflater.inflate(R.layout.fan_deals_activity_goods_search_layout, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FanDealsActivityGoodsSearchLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Leaving this labelled block by break skips the return and falls through to the error path,
    // with id still holding the lookup that failed.
    missingId: {
      // Lookups run in field order. For example, if only iv_search_icon is absent, the first four
      // lookups succeed, id is R.id.iv_search_icon at the break, and that is the name reported.
      id = R.id.cl_search_box;
      ConstraintLayout clSearchBox = ViewBindings.findChildViewById(rootView, id);
      if (clSearchBox == null) {
        break missingId;
      }

      id = R.id.et_search_hide_info;
      AppCompatEditText etSearchHideInfo = ViewBindings.findChildViewById(rootView, id);
      if (etSearchHideInfo == null) {
        break missingId;
      }

      id = R.id.fl_search_container;
      FrameLayout flSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (flSearchContainer == null) {
        break missingId;
      }

      id = R.id.iv_search_close;
      AppCompatImageView ivSearchClose = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchClose == null) {
        break missingId;
      }

      id = R.id.iv_search_icon;
      AppCompatImageView ivSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchIcon == null) {
        break missingId;
      }

      id = R.id.iv_search_left_back;
      AppCompatImageView ivSearchLeftBack = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchLeftBack == null) {
        break missingId;
      }

      id = R.id.ll_search_title;
      ConstraintLayout llSearchTitle = ViewBindings.findChildViewById(rootView, id);
      if (llSearchTitle == null) {
        break missingId;
      }

      id = R.id.tv_search_btn;
      AppCompatTextView tvSearchBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchBtn == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other type throws
      // ClassCastException here even though all eight children were found.
      return new FanDealsActivityGoodsSearchLayoutBinding((ConstraintLayout) rootView, clSearchBox,
          etSearchHideInfo, flSearchContainer, ivSearchClose, ivSearchIcon, ivSearchLeftBack,
          llSearchTitle, tvSearchBtn);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, and throws
    // Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers are not forced to catch it; binding to the
    // wrong layout fails at once instead of leaving null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

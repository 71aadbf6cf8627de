/*
 * Binds the horizontal goods card layout, exposing a title container, a goods frame, a horizontal
 * list and three text views as final fields. inflate produces the tree and delegates to bind. bind
 * resolves the six required views under a ConstraintLayout root in a fixed order. It stops at the
 * first absent view by throwing with that view's resource name.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

/**
 * rootView is private and reached through getRoot. The six public fields are the child views that
 * callers update directly.
 */
public final class MarketRestHomeHorizontalGoodsCardLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTitleLayout;

  @NonNull
  public final FrameLayout flGoods;

  @NonNull
  public final RecyclerView rvHorizontalGoods;

  @NonNull
  public final AppCompatTextView tvMore;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  private MarketRestHomeHorizontalGoodsCardLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitleLayout, @NonNull FrameLayout flGoods,
      @NonNull RecyclerView rvHorizontalGoods, @NonNull AppCompatTextView tvMore,
      @NonNull AppCompatTextView tvSubTitle, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.clTitleLayout = clTitleLayout;
    this.flGoods = flGoods;
    this.rvHorizontalGoods = rvHorizontalGoods;
    this.tvMore = tvMore;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketRestHomeHorizontalGoodsCardLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment, so the root has no container layout
    // params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketRestHomeHorizontalGoodsCardLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, so inflate returns the card
    // root and bind can cast it. Adding to parent happens only in the next step.
    View root = inflater.inflate(R.layout.market_rest_home_horizontal_goods_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketRestHomeHorizontalGoodsCardLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      // clTitleLayout is itself a ConstraintLayout, but it is found by id under the root. It is
      // separate from the root cast further down.
      id = R.id.cl_title_layout;
      ConstraintLayout clTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (clTitleLayout == null) {
        break missingId;
      }

      id = R.id.fl_goods;
      FrameLayout flGoods = ViewBindings.findChildViewById(rootView, id);
      if (flGoods == null) {
        break missingId;
      }

      id = R.id.rv_horizontal_goods;
      RecyclerView rvHorizontalGoods = ViewBindings.findChildViewById(rootView, id);
      if (rvHorizontalGoods == null) {
        break missingId;
      }

      id = R.id.tv_more;
      AppCompatTextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      AppCompatTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new MarketRestHomeHorizontalGoodsCardLayoutBinding((ConstraintLayout) rootView,
          clTitleLayout, flGoods, rvHorizontalGoods, tvMore, tvSubTitle, tvTitle);
    }
    // Example: if tv_sub_title is absent but the earlier views exist, id still holds
    // R.id.tv_sub_title here and the message ends with :id/tv_sub_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

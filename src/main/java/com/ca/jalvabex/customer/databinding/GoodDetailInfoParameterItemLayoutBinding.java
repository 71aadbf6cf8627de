/*
 * Binds one parameter row, made of a name text view and an explanation text view under a
 * ConstraintLayout root. Rows are inflated, optionally attached to a parent, and passed to bind.
 * bind finds both text views by ID before building the binding.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class GoodDetailInfoParameterItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvGoodsParameterExplain;

  @NonNull
  public final AppCompatTextView tvGoodsParameterName;

  private GoodDetailInfoParameterItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvGoodsParameterExplain,
      @NonNull AppCompatTextView tvGoodsParameterName) {
    this.rootView = rootView;
    this.tvGoodsParameterExplain = tvGoodsParameterExplain;
    this.tvGoodsParameterName = tvGoodsParameterName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind cast from its argument.
    return rootView;
  }

  @NonNull
  public static GoodDetailInfoParameterItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodDetailInfoParameterItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params at this point. Whether the row is attached depends on
    // attachToParent, which is handled below.
    View root = inflater.inflate(R.layout.good_detail_info_parameter_item_layout, parent, false);
    if (attachToParent) {
      // This throws if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodDetailInfoParameterItemLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The explanation view is checked first. If the name view exists but the explanation does not,
    // the first test breaks out, id equals R.id.tv_goods_parameter_explain, and the name view is
    // never looked up.
    missingId: {
      id = R.id.tv_goods_parameter_explain;
      AppCompatTextView tvGoodsParameterExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsParameterExplain == null) {
        break missingId;
      }

      id = R.id.tv_goods_parameter_name;
      AppCompatTextView tvGoodsParameterName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsParameterName == null) {
        break missingId;
      }

      // The cast runs only after both text views are found. A root that is not a ConstraintLayout
      // throws a ClassCastException here.
      return new GoodDetailInfoParameterItemLayoutBinding((ConstraintLayout) rootView,
          tvGoodsParameterExplain, tvGoodsParameterName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

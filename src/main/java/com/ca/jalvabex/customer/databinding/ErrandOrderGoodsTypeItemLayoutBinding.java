/*
 * Binds a goods-type item whose layout is a single text view with no children. inflate either
 * builds it detached or also adds it to the parent. bind only casts the given view, so the root
 * and tvErrandType refer to the same object.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class ErrandOrderGoodsTypeItemLayoutBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tvErrandType;

  private ErrandOrderGoodsTypeItemLayoutBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvErrandType) {
    this.rootView = rootView;
    this.tvErrandType = tvErrandType;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrandOrderGoodsTypeItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrandOrderGoodsTypeItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.errand_order_goods_type_item_layout, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrandOrderGoodsTypeItemLayoutBinding bind(@NonNull View rootView) {
    // bind has no id lookups that could fail, so a null root is checked here explicitly and
    // reported by its parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup is done here. The passed view itself must be the common widget AppCompatTextView,
    // or the cast throws ClassCastException.
    AppCompatTextView tvErrandType = (AppCompatTextView) rootView;

    return new ErrandOrderGoodsTypeItemLayoutBinding((AppCompatTextView) rootView, tvErrandType);
  }
}

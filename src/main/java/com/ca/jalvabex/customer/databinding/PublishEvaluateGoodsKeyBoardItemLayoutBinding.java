/*
 * Binds publish_evaluate_goods_key_board_item_layout, a layout consisting of a single TextView.
 * bind checks the root for null and casts it, so getRoot and tvGoods return the same view and no
 * child ID is looked up.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ca.jalvabex.customer.R;

public final class PublishEvaluateGoodsKeyBoardItemLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvGoods;

  private PublishEvaluateGoodsKeyBoardItemLayoutBinding(@NonNull TextView rootView,
      @NonNull TextView tvGoods) {
    this.rootView = rootView;
    this.tvGoods = tvGoods;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PublishEvaluateGoodsKeyBoardItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublishEvaluateGoodsKeyBoardItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. Passing attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.publish_evaluate_goods_key_board_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublishEvaluateGoodsKeyBoardItemLayoutBinding bind(@NonNull View rootView) {
    // An explicit null check gives a "rootView" message, not a failure at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The whole layout must be a TextView; any other root throws ClassCastException here.
    TextView tvGoods = (TextView) rootView;

    return new PublishEvaluateGoodsKeyBoardItemLayoutBinding((TextView) rootView, tvGoods);
  }
}

/*
 * Binds the goods weight card layout: a weight image, a custom progress view and two text views.
 * inflate merges the layout into the caller's parent and binds the parent as the root. bind checks
 * the four ids in order and throws with the name of the first one not found, so a partly built
 * binding is never returned.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.p_order.errand.view.widgets.ErrandOrderMoveProgressView;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class ErrandOrderGoodsWeightCardViewLayoutBinding implements ViewBinding {
  /**
   * Refers to the parent given to inflate or bind, so its concrete type depends on the caller.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ivErrandOrderWeight;

  @NonNull
  public final ErrandOrderMoveProgressView moveProgressView;

  @NonNull
  public final AppCompatTextView tvErrandOrderWeightDesc;

  @NonNull
  public final AppCompatTextView tvSelectedWeight;

  private ErrandOrderGoodsWeightCardViewLayoutBinding(@NonNull View rootView,
      @NonNull AppCompatImageView ivErrandOrderWeight,
      @NonNull ErrandOrderMoveProgressView moveProgressView,
      @NonNull AppCompatTextView tvErrandOrderWeightDesc,
      @NonNull AppCompatTextView tvSelectedWeight) {
    this.rootView = rootView;
    this.ivErrandOrderWeight = ivErrandOrderWeight;
    this.moveProgressView = moveProgressView;
    this.tvErrandOrderWeightDesc = tvErrandOrderWeightDesc;
    this.tvSelectedWeight = tvSelectedWeight;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrandOrderGoodsWeightCardViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent is refused before inflating, because the parent receives the children and
    // becomes the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }    inflater.inflate(R.layout.errand_order_goods_weight_card_view_layout, parent);
    // Passing the parent rather than an inflated child works because the attached children now sit
    // beneath it.
    return bind(parent);
  }

  @NonNull
  public static ErrandOrderGoodsWeightCardViewLayoutBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.iv_errand_order_weight;
      AppCompatImageView ivErrandOrderWeight = ViewBindings.findChildViewById(rootView, id);
      if (ivErrandOrderWeight == null) {
        break missingId;
      }

      id = R.id.move_progress_view;
      // The progress view is a custom widget whose constructor runs during inflate. An exception
      // there happens before any lookup in this method.
      ErrandOrderMoveProgressView moveProgressView = ViewBindings.findChildViewById(rootView, id);
      if (moveProgressView == null) {
        break missingId;
      }

      id = R.id.tv_errand_order_weight_desc;
      AppCompatTextView tvErrandOrderWeightDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvErrandOrderWeightDesc == null) {
        break missingId;
      }

      id = R.id.tv_selected_weight;
      // tv_selected_weight is checked last. For example, with both the description and the
      // selected-weight texts absent, the description's id is the one reported.
      AppCompatTextView tvSelectedWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedWeight == null) {
        break missingId;
      }

      return new ErrandOrderGoodsWeightCardViewLayoutBinding(rootView, ivErrandOrderWeight,
          moveProgressView, tvErrandOrderWeightDesc, tvSelectedWeight);
    }
    // id still holds its last assigned value. That value is the failed lookup, because each break
    // directly follows its own assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

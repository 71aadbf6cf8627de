/*
 * Binds the goods card layout, two image views and an attribute text, by merging it into a
 * caller's parent and binding that parent. inflate needs a non-null parent, attaches the layout's
 * children to it and passes it to bind. bind looks up the three ids below the root and throws with
 * the first id not found.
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
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class ErrandOrderGoodsCardViewLayoutBinding implements ViewBinding {
  /**
   * Holds the caller's parent after inflate, so getRoot returns a view the caller already owns.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView icArrow;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatTextView tvErrandOrderGoodsAttr;

  private ErrandOrderGoodsCardViewLayoutBinding(@NonNull View rootView,
      @NonNull AppCompatImageView icArrow, @NonNull AppCompatImageView ivIcon,
      @NonNull AppCompatTextView tvErrandOrderGoodsAttr) {
    this.rootView = rootView;
    this.icArrow = icArrow;
    this.ivIcon = ivIcon;
    this.tvErrandOrderGoodsAttr = tvErrandOrderGoodsAttr;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrandOrderGoodsCardViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }    inflater.inflate(R.layout.errand_order_goods_card_view_layout, parent);
    // Children the parent already had are kept. The search checks children in index order, so an
    // earlier child with one of these ids is found before the newly inflated view.
    return bind(parent);
  }

  @NonNull
  public static ErrandOrderGoodsCardViewLayoutBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.ic_arrow;
      // The checking order is ic_arrow, iv_icon, then the attribute text. This order decides which
      // id is named when more than one is absent.
      AppCompatImageView icArrow = ViewBindings.findChildViewById(rootView, id);
      if (icArrow == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_errand_order_goods_attr;
      AppCompatTextView tvErrandOrderGoodsAttr = ViewBindings.findChildViewById(rootView, id);
      if (tvErrandOrderGoodsAttr == null) {
        break missingId;
      }

      return new ErrandOrderGoodsCardViewLayoutBinding(rootView, icArrow, ivIcon,
          tvErrandOrderGoodsAttr);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

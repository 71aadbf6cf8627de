/*
 * Wraps the views of the en_good_attributes_subitem_fragment_layout resource: a RecyclerView, a
 * text view and a plain View, all under a ConstraintLayout root. inflate builds the tree,
 * optionally attaches it, and calls bind. bind looks up the three children in a fixed order and
 * throws a NullPointerException naming the first one missing.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class EnGoodAttributesSubitemFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvEnGoods;

  @NonNull
  public final AppCompatTextView tvGoodsAttrsAddCard;

  /**
   * Typed as plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View vGoodsBottomShadow;

  /**
   * Private; bind supplies all three children after checking each for null.
   */
  private EnGoodAttributesSubitemFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvEnGoods, @NonNull AppCompatTextView tvGoodsAttrsAddCard,
      @NonNull View vGoodsBottomShadow) {
    this.rootView = rootView;
    this.rvEnGoods = rvEnGoods;
    this.tvGoodsAttrsAddCard = tvGoodsAttrsAddCard;
    this.vGoodsBottomShadow = vGoodsBottomShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnGoodAttributesSubitemFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Null parent: the root comes back detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnGoodAttributesSubitemFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides layout params here; adding to it happens in the if below.
    View root = inflater.inflate(R.layout.en_good_attributes_subitem_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnGoodAttributesSubitemFragmentLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then holds that child's id.
    int id;
    missingId: {
      // The RecyclerView is checked first and the shadow view last, which sets which id the
      // exception reports when several are missing.
      id = R.id.rv_en_goods;
      RecyclerView rvEnGoods = ViewBindings.findChildViewById(rootView, id);
      if (rvEnGoods == null) {
        break missingId;
      }

      id = R.id.tv_goods_attrs_add_card;
      AppCompatTextView tvGoodsAttrsAddCard = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsAttrsAddCard == null) {
        break missingId;
      }

      id = R.id.v_goods_bottom_shadow;
      View vGoodsBottomShadow = ViewBindings.findChildViewById(rootView, id);
      if (vGoodsBottomShadow == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new EnGoodAttributesSubitemFragmentLayoutBinding((ConstraintLayout) rootView,
          rvEnGoods, tvGoodsAttrsAddCard, vGoodsBottomShadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

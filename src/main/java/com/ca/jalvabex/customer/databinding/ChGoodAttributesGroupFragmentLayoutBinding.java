/*
 * Inflates ch_good_attributes_group_fragment_layout and binds its ConstraintLayout root to three
 * children: a RecyclerView, a bottom shadow View and a ChGoodsAttributesChooseCardView. The
 * inflate overloads differ only in whether a parent is given, and both hand the inflated root to
 * bind. bind checks each child in a fixed order and either builds a fully populated binding or
 * throws naming the missing id.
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
import com.ca.jalvabex.customer.app.p_goods.attributes.ch.view.widgets.ChGoodsAttributesChooseCardView;

/**
 * ViewBinding class for layout ch_good_attributes_group_fragment_layout
 *
 */
public final class ChGoodAttributesGroupFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvChGoodsGroup;

  @NonNull
  public final View vGoodsGroupBottomShadow;

  @NonNull
  public final ChGoodsAttributesChooseCardView vGoodsGroupPriceCard;

  /**
   * Private, so the only way in is bind, which has already rejected null views.
   */
  private ChGoodAttributesGroupFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvChGoodsGroup, @NonNull View vGoodsGroupBottomShadow,
      @NonNull ChGoodsAttributesChooseCardView vGoodsGroupPriceCard) {
    this.rootView = rootView;
    this.rvChGoodsGroup = rvChGoodsGroup;
    this.vGoodsGroupBottomShadow = vGoodsGroupBottomShadow;
    this.vGoodsGroupPriceCard = vGoodsGroupPriceCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChGoodAttributesGroupFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChGoodAttributesGroupFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets the root's layout params fit that container;
    // attaching happens afterwards only when asked, and bind still receives the inflated root
    // itself.
    View root = inflater.inflate(R.layout.ch_good_attributes_group_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChGoodAttributesGroupFragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order and stop at the first failure; if rv_ch_goods_group is
    // missing, the two later views are never searched for.
    missingId: {
      id = R.id.rv_ch_goods_group;
      RecyclerView rvChGoodsGroup = ViewBindings.findChildViewById(rootView, id);
      if (rvChGoodsGroup == null) {
        break missingId;
      }

      id = R.id.v_goods_group_bottom_shadow;
      View vGoodsGroupBottomShadow = ViewBindings.findChildViewById(rootView, id);
      if (vGoodsGroupBottomShadow == null) {
        break missingId;
      }

      id = R.id.v_goods_group_price_card;
      ChGoodsAttributesChooseCardView vGoodsGroupPriceCard = ViewBindings.findChildViewById(rootView, id);
      if (vGoodsGroupPriceCard == null) {
        break missingId;
      }

      return new ChGoodAttributesGroupFragmentLayoutBinding((ConstraintLayout) rootView,
          rvChGoodsGroup, vGoodsGroupBottomShadow, vGoodsGroupPriceCard);
    }
    // The resource name of the last id assigned above is the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

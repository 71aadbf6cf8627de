/*
 * Binds a ConstraintLayout root and three of its children from the
 * en_good_attributes_first_fragment_layout layout: a RecyclerView, a plain shadow view and an
 * EnGoodsAttributesPriceCardView. inflate builds the layout as a separate view tree and adds it to
 * a parent only when asked. It then passes that new root, not the parent, to bind. bind finds the
 * children in order, throws a NullPointerException naming the first missing id, and otherwise
 * casts the root to ConstraintLayout to build the instance.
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
import com.ca.jalvabex.customer.app.p_goods.attributes.en.view.widgets.EnGoodsAttributesPriceCardView;

public final class EnGoodAttributesFirstFragmentLayoutBinding implements ViewBinding {
  /**
   * Kept as ConstraintLayout so getRoot can return that type to callers.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvEnGoodAttributes; 

  /**
   * Plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View vGoodAttributesBottomShadow;

  @NonNull
  public final EnGoodsAttributesPriceCardView vGoodAttributesPriceCard;

  private EnGoodAttributesFirstFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvEnGoodAttributes, @NonNull View vGoodAttributesBottomShadow,
      @NonNull EnGoodsAttributesPriceCardView vGoodAttributesPriceCard) {
    this.rootView = rootView;
    this.rvEnGoodAttributes = rvEnGoodAttributes;
    this.vGoodAttributesBottomShadow = vGoodAttributesBottomShadow;
    this.vGoodAttributesPriceCard = vGoodAttributesPriceCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnGoodAttributesFirstFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater
      ) {
    // No parent and no attach: the root is returned detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnGoodAttributesFirstFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Given parent only for layout params; attach is false here and handled separately below.
    View root = inflater.inflate(R.layout.en_good_attributes_first_fragment_layout, parent, false);
    // With attachToParent true, a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnGoodAttributesFirstFragmentLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    // Lookups run list, shadow, price card. If the list and the price card are both missing, id
    // stops at R.id.rv_en_good_attributes, so only the list is reported.
    missingId: {
      id = R.id.rv_en_good_attributes;
      RecyclerView rvEnGoodAttributes = ViewBindings.findChildViewById(rootView, id);
      if (rvEnGoodAttributes == null) {
        break missingId;
      }

      id = R.id.v_good_attributes_bottom_shadow;
      View vGoodAttributesBottomShadow = ViewBindings.findChildViewById(rootView, id);
      if (vGoodAttributesBottomShadow == null) {
        break missingId;
      }

      id = R.id.v_good_attributes_price_card;
      EnGoodsAttributesPriceCardView vGoodAttributesPriceCard = ViewBindings.findChildViewById(rootView, id);
      if (vGoodAttributesPriceCard == null) {
        break missingId;
      }

      // Reached only when all three children were found. A root that is not a ConstraintLayout
      // fails here with ClassCastException.
      return new EnGoodAttributesFirstFragmentLayoutBinding((ConstraintLayout) rootView,
          rvEnGoodAttributes, vGoodAttributesBottomShadow, vGoodAttributesPriceCard);
    }
    // getResourceName turns the failing numeric id into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

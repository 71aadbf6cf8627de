/*
 * Inflates the ch_good_attributes_first_fragment_layout resource and keeps typed references to its
 * ConstraintLayout root, a RecyclerView, a bottom shadow View and a
 * ChGoodsAttributesPriceCardView. Both inflate overloads end in bind, which looks up the three
 * children by id and calls the private constructor only after every lookup has succeeded, so a
 * returned binding never holds a null field. Callers show getRoot and reach the children through
 * the public fields.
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
import com.ca.jalvabex.customer.app.p_goods.attributes.ch.view.widgets.ChGoodsAttributesPriceCardView;

/**
 * ViewBinding class for layout ch_good_attributes_first_fragment_layout
 *
 */
public final class ChGoodAttributesFirstFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvChGoodAttributes;

  @NonNull
  public final View vGoodAttributesBottomShadow;

  @NonNull
  public final ChGoodsAttributesPriceCardView vGoodAttributesPriceCard;

  private ChGoodAttributesFirstFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvChGoodAttributes, @NonNull View vGoodAttributesBottomShadow,
      @NonNull ChGoodsAttributesPriceCardView vGoodAttributesPriceCard) {
    this.rootView = rootView;
    this.rvChGoodAttributes = rvChGoodAttributes;
    this.vGoodAttributesBottomShadow = vGoodAttributesBottomShadow;
    this.vGoodAttributesPriceCard = vGoodAttributesPriceCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChGoodAttributesFirstFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChGoodAttributesFirstFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build matching layout params; attaching is
    // forced off and done by hand below, so bind always gets the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.ch_good_attributes_first_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChGoodAttributesFirstFragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id it is about to search for before searching, so a break leaves id
    // naming the first missing view; if the RecyclerView is found but the shadow is not, id ends
    // as R.id.v_good_attributes_bottom_shadow.
    missingId: {
      id = R.id.rv_ch_good_attributes;
      RecyclerView rvChGoodAttributes = ViewBindings.findChildViewById(rootView, id);
      if (rvChGoodAttributes == null) {
        break missingId;
      }

      id = R.id.v_good_attributes_bottom_shadow;
      View vGoodAttributesBottomShadow = ViewBindings.findChildViewById(rootView, id);
      if (vGoodAttributesBottomShadow == null) {
        break missingId;
      }

      id = R.id.v_good_attributes_price_card;
      ChGoodsAttributesPriceCardView vGoodAttributesPriceCard = ViewBindings.findChildViewById(rootView, id);
      if (vGoodAttributesPriceCard == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the view passed in is not a ConstraintLayout.
      return new ChGoodAttributesFirstFragmentLayoutBinding((ConstraintLayout) rootView,
          rvChGoodAttributes, vGoodAttributesBottomShadow, vGoodAttributesPriceCard);
    }
    // Reached only through a break; getResourceName gives the id's full package:id/name form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates ch_goods_attributes_activity_layout and holds typed references to seven views under its
 * ConstraintLayout root: the attributes RecyclerView, two nested ConstraintLayout containers, a
 * bottom shadow, a transparent View, a ChGoodsAttributesPriceCardView and a
 * GoodsAttributesTitleCardView. Both inflate overloads funnel into bind, which searches for the
 * seven ids in a fixed order and builds the binding only when each one resolves. A single missing
 * view aborts binding with a NullPointerException whose message names that view's resource, so a
 * binding that is returned always has every field set.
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
import com.ca.jalvabex.customer.app.p_goods.attributes.common.widgets.GoodsAttributesTitleCardView;

/**
 * ViewBinding class for layout ch_goods_attributes_activity_layout
 *
 */
public final class ChGoodsAttributesActivityLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the view passed to bind, not one found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView attributesRv;

  @NonNull
  public final ConstraintLayout clGoodsAttributesBottomView;

  @NonNull
  public final ConstraintLayout clGoodsAttributesList;

  @NonNull
  public final View vGoodsAttributesBottomShadow;

  @NonNull
  public final ChGoodsAttributesPriceCardView vGoodsAttributesPriceCard;

  @NonNull
  public final GoodsAttributesTitleCardView vGoodsAttributesTitleCard;

  @NonNull
  public final View vGoodsAttributesTransparentView;

  /**
   * Only bind calls this, after confirming each of the seven views is non-null.
   */
  private ChGoodsAttributesActivityLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView attributesRv,
      @NonNull ConstraintLayout clGoodsAttributesBottomView,
      @NonNull ConstraintLayout clGoodsAttributesList, @NonNull View vGoodsAttributesBottomShadow,
      @NonNull ChGoodsAttributesPriceCardView vGoodsAttributesPriceCard,
      @NonNull GoodsAttributesTitleCardView vGoodsAttributesTitleCard,
      @NonNull View vGoodsAttributesTransparentView) {
    this.rootView = rootView;
    this.attributesRv = attributesRv;
    this.clGoodsAttributesBottomView = clGoodsAttributesBottomView;
    this.clGoodsAttributesList = clGoodsAttributesList;
    this.vGoodsAttributesBottomShadow = vGoodsAttributesBottomShadow;
    this.vGoodsAttributesPriceCard = vGoodsAttributesPriceCard;
    this.vGoodsAttributesTitleCard = vGoodsAttributesTitleCard;
    this.vGoodsAttributesTransparentView = vGoodsAttributesTransparentView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChGoodsAttributesActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container-derived layout params and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChGoodsAttributesActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater so that the returned view is the layout root; when
    // attachToParent is true the addView below does it, and bind then works on the same root
    // either way.
    View root = inflater.inflate(R.layout.ch_goods_attributes_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChGoodsAttributesActivityLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups follow, each assigning id first so that the throw after the block can report
    // which one failed; the first null ends the search, so later ids are not checked.
    missingId: {
      id = R.id.attributes_rv;
      RecyclerView attributesRv = ViewBindings.findChildViewById(rootView, id);
      if (attributesRv == null) {
        break missingId;
      }

      // The two ConstraintLayout containers are found by id like any other child; the search
      // covers views beneath rootView, so nesting depth does not matter, but rootView itself is
      // not matched.
      id = R.id.cl_goods_attributes_bottom_view;
      ConstraintLayout clGoodsAttributesBottomView = ViewBindings.findChildViewById(rootView, id);
      if (clGoodsAttributesBottomView == null) {
        break missingId;
      }

      id = R.id.cl_goods_attributes_list;
      ConstraintLayout clGoodsAttributesList = ViewBindings.findChildViewById(rootView, id);
      if (clGoodsAttributesList == null) {
        break missingId;
      }

      id = R.id.v_goods_attributes_bottom_shadow;
      View vGoodsAttributesBottomShadow = ViewBindings.findChildViewById(rootView, id);
      if (vGoodsAttributesBottomShadow == null) {
        break missingId;
      }

      id = R.id.v_goods_attributes_price_card;
      ChGoodsAttributesPriceCardView vGoodsAttributesPriceCard = ViewBindings.findChildViewById(rootView, id);
      if (vGoodsAttributesPriceCard == null) {
        break missingId;
      }

      id = R.id.v_goods_attributes_title_card;
      GoodsAttributesTitleCardView vGoodsAttributesTitleCard = ViewBindings.findChildViewById(rootView, id);
      if (vGoodsAttributesTitleCard == null) {
        break missingId;
      }

      id = R.id.v_goods_attributes_transparent_view;
      View vGoodsAttributesTransparentView = ViewBindings.findChildViewById(rootView, id);
      if (vGoodsAttributesTransparentView == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; a view from another layout fails
      // here with ClassCastException even if every id was found.
      return new ChGoodsAttributesActivityLayoutBinding((ConstraintLayout) rootView, attributesRv,
          clGoodsAttributesBottomView, clGoodsAttributesList, vGoodsAttributesBottomShadow,
          vGoodsAttributesPriceCard, vGoodsAttributesTitleCard, vGoodsAttributesTransparentView);
    }
    // Runs only after a break; getResourceName expands the stored id into package:id/name form,
    // such as the name for v_goods_attributes_transparent_view when that view is the one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a ConstraintLayout root and three of its children from the
 * en_good_attributes_dialog_fragment_layout layout: a content ConstraintLayout, a FrameLayout
 * container and a GoodsAttributesTitleCardView. Unlike the parent-merging binders, inflate builds
 * the layout as its own view tree and attaches it to a parent only on request. bind looks the
 * children up in order and throws a NullPointerException naming the first missing id. Only after
 * all lookups succeed does it cast the root to ConstraintLayout.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.p_goods.attributes.common.widgets.GoodsAttributesTitleCardView;

public final class EnGoodAttributesDialogFragmentLayoutBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, which lets getRoot return that narrower type instead of View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAttributesContent; 

  @NonNull
  public final FrameLayout vGoodsAttributesContainer;

  @NonNull
  public final GoodsAttributesTitleCardView vGoodsAttributesTitleCard;

  private EnGoodAttributesDialogFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAttributesContent,
      @NonNull FrameLayout vGoodsAttributesContainer,
      @NonNull GoodsAttributesTitleCardView vGoodsAttributesTitleCard) {
    this.rootView = rootView;
    this.clAttributesContent = clAttributesContent;
    this.vGoodsAttributesContainer = vGoodsAttributesContainer;
    this.vGoodsAttributesTitleCard = vGoodsAttributesTitleCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnGoodAttributesDialogFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater
      ) {
    // Inflates with no parent and no attach, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnGoodAttributesDialogFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params for the root from
    // parent without adding it. Adding is left to the step below.
    View root = inflater.inflate(R.layout.en_good_attributes_dialog_fragment_layout, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnGoodAttributesDialogFragmentLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    // Each id is set before its lookup, so if only the title card is missing, id ends as
    // R.id.v_goods_attributes_title_card and that name is reported.
    missingId: {
      id = R.id.cl_attributes_content;
      ConstraintLayout clAttributesContent = ViewBindings.findChildViewById(rootView, id);
      if (clAttributesContent == null) {
        break missingId;
      }

      id = R.id.v_goods_attributes_container;
      FrameLayout vGoodsAttributesContainer = ViewBindings.findChildViewById(rootView, id);
      if (vGoodsAttributesContainer == null) {
        break missingId;
      }

      id = R.id.v_goods_attributes_title_card;
      GoodsAttributesTitleCardView vGoodsAttributesTitleCard = ViewBindings.findChildViewById(rootView, id);
      if (vGoodsAttributesTitleCard == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout. It comes after
      // the lookups, so a missing child is reported first.
      return new EnGoodAttributesDialogFragmentLayoutBinding((ConstraintLayout) rootView,
          clAttributesContent, vGoodsAttributesContainer, vGoodsAttributesTitleCard);
    }
    // Reached only through a break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

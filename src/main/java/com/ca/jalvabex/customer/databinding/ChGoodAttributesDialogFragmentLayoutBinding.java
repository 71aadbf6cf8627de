/*
 * Binds a dialog layout whose ConstraintLayout root holds a nested ConstraintLayout, a FrameLayout
 * and a GoodsAttributesTitleCardView. inflate builds the tree detached, attaches it when asked,
 * and always finishes in bind. bind looks up the three children by ID in a fixed order and builds
 * the instance only when all three are present. Otherwise it throws, naming the first missing ID.
 * The final cast requires the root to be a ConstraintLayout, so bind cannot be pointed at an
 * arbitrary container.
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

public final class ChGoodAttributesDialogFragmentLayoutBinding implements ViewBinding {
  /**
   * Private and returned only through getRoot, already typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAttributesContent;

  /**
   * Typed as FrameLayout; a view of another class under this ID makes the assignment in bind fail
   * with ClassCastException rather than the missing-ID path.
   */
  @NonNull
  public final FrameLayout vGoodsAttributesContainer;

  @NonNull
  public final GoodsAttributesTitleCardView vGoodsAttributesTitleCard;

  private ChGoodAttributesDialogFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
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

  /**
   * With a null parent, no layout parameters from a parent apply to the root, and nothing is
   * attached.
   */
  @NonNull
  public static ChGoodAttributesDialogFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChGoodAttributesDialogFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that root is the ConstraintLayout itself; letting the inflater attach
    // would return the parent and break the cast in bind.
    View root = inflater.inflate(R.layout.ch_good_attributes_dialog_fragment_layout, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChGoodAttributesDialogFragmentLayoutBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the ID whose lookup failed is still known after the break.
    int id;
    missingId: {
      // Lookups run in the order content, container, title card, and the first absent one is
      // reported; if only the title card is missing, the message names
      // v_goods_attributes_title_card.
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

      // The cast runs only after all three children were found, and it fails if the root is not a
      // ConstraintLayout.
      return new ChGoodAttributesDialogFragmentLayoutBinding((ConstraintLayout) rootView,
          clAttributesContent, vGoodsAttributesContainer, vGoodsAttributesTitleCard);
    }
    // getResourceName gives the package:id/entry form of the failing ID for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

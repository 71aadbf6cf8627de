/*
 * Holds the ConstraintLayout root of one sub-category item and its two text views, a count and a
 * name. Either inflate overload builds the view tree and hands it to bind, which requires both
 * children and otherwise throws a NullPointerException naming the first one absent.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class ItemMarketSubCategoryChBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView goodsCategoryCount;

  @NonNull
  public final TextView goodsCategoryName;

  private ItemMarketSubCategoryChBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView goodsCategoryCount, @NonNull TextView goodsCategoryName) {
    this.rootView = rootView;
    this.goodsCategoryCount = goodsCategoryCount;
    this.goodsCategoryName = goodsCategoryName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so layout_ attributes on the root do not become layout params until a
   * caller adds the view to a container.
   */
  @NonNull
  public static ItemMarketSubCategoryChBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarketSubCategoryChBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_market_sub_category_ch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarketSubCategoryChBinding bind(@NonNull View rootView) {
    int id;
    // The count is checked before the name. If both are absent, the message names
    // goods_category_count, because the block is left at the first null and the name is never
    // searched.
    missingId: {
      id = R.id.goods_category_count;
      TextView goodsCategoryCount = ViewBindings.findChildViewById(rootView, id);
      if (goodsCategoryCount == null) {
        break missingId;
      }

      id = R.id.goods_category_name;
      TextView goodsCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (goodsCategoryName == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new ItemMarketSubCategoryChBinding((ConstraintLayout) rootView, goodsCategoryCount,
          goodsCategoryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

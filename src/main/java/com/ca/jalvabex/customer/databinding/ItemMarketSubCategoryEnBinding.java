/*
 * Binds a LinearLayout item made of a name text with a view on each side, and gives callers typed
 * access to those three children. The inflate overloads differ only in whether a parent is
 * supplied and whether the new root is added to it. Both end in bind, which checks left, name and
 * right in that order and builds the holder only when all three are present.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class ItemMarketSubCategoryEnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class under this id is accepted; only the name lookup needs
   * an AppCompatTextView, and any other class there fails the assignment with ClassCastException.
   */
  @NonNull
  public final View marketSubCategoryLeft;

  @NonNull
  public final AppCompatTextView marketSubCategoryName;

  @NonNull
  public final View marketSubCategoryRight;

  private ItemMarketSubCategoryEnBinding(@NonNull LinearLayout rootView,
      @NonNull View marketSubCategoryLeft, @NonNull AppCompatTextView marketSubCategoryName,
      @NonNull View marketSubCategoryRight) {
    this.rootView = rootView;
    this.marketSubCategoryLeft = marketSubCategoryLeft;
    this.marketSubCategoryName = marketSubCategoryName;
    this.marketSubCategoryRight = marketSubCategoryRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarketSubCategoryEnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null or addView throws. The root added to parent
   * is the same object that getRoot later returns.
   */
  @NonNull
  public static ItemMarketSubCategoryEnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_market_sub_category_en, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarketSubCategoryEnBinding bind(@NonNull View rootView) {
    int id;
    // Example: a layout that has market_sub_category_left and market_sub_category_name but not
    // market_sub_category_right passes two checks. It leaves the block with id set to the right
    // view's id, and the message reports that name.
    missingId: {
      id = R.id.market_sub_category_left;
      View marketSubCategoryLeft = ViewBindings.findChildViewById(rootView, id);
      if (marketSubCategoryLeft == null) {
        break missingId;
      }

      id = R.id.market_sub_category_name;
      AppCompatTextView marketSubCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (marketSubCategoryName == null) {
        break missingId;
      }

      id = R.id.market_sub_category_right;
      View marketSubCategoryRight = ViewBindings.findChildViewById(rootView, id);
      if (marketSubCategoryRight == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemMarketSubCategoryEnBinding((LinearLayout) rootView, marketSubCategoryLeft,
          marketSubCategoryName, marketSubCategoryRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

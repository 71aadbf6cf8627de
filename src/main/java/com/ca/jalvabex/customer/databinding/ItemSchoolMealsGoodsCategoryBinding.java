/*
 * Holds the two TextViews of the item_school_meals_goods_category layout, a count and a name,
 * under a ConstraintLayout root. Both inflate overloads end in bind. bind finds both children by
 * ID, count first, and throws naming the first one that is missing. Otherwise it builds the object
 * through the private constructor.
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

public final class ItemSchoolMealsGoodsCategoryBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView goodsCategoryCount;

  @NonNull
  public final TextView goodsCategoryName;

  /**
   * Private, so an instance exists only after both lookups succeed.
   */
  private ItemSchoolMealsGoodsCategoryBinding(@NonNull ConstraintLayout rootView,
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

  @NonNull
  public static ItemSchoolMealsGoodsCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container LayoutParams are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSchoolMealsGoodsCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for LayoutParams only; the attach below requires it to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_school_meals_goods_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSchoolMealsGoodsCategoryBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so a break leaves it naming the missing view, either
    // goods_category_count or goods_category_name.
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

      // Throws ClassCastException if the root view is not a ConstraintLayout.
      return new ItemSchoolMealsGoodsCategoryBinding((ConstraintLayout) rootView,
          goodsCategoryCount, goodsCategoryName);
    }
    // Turns the ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

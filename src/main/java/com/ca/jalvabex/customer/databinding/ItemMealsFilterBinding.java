/*
 * Binds a meal filter item whose root is a RelativeLayout holding one required text view for the
 * meal name. The root itself is also exposed as rlLayout, so only one field needs a lookup by id.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class ItemMealsFilterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as the private root, taken from a cast in bind rather than found by id.
   */
  @NonNull
  public final RelativeLayout rlLayout;

  @NonNull
  public final TextView tvMealName;

  private ItemMealsFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlLayout, @NonNull TextView tvMealName) {
    this.rootView = rootView;
    this.rlLayout = rlLayout;
    this.tvMealName = tvMealName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMealsFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMealsFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_meals_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMealsFilterBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a RelativeLayout throws
    // ClassCastException even when tv_meal_name exists.
    RelativeLayout rlLayout = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.tv_meal_name;
      TextView tvMealName = ViewBindings.findChildViewById(rootView, id);
      if (tvMealName == null) {
        break missingId;
      }

      // rootView is cast a second time here; both casts yield the same instance, so rlLayout and
      // getRoot() refer to one view.
      return new ItemMealsFilterBinding((RelativeLayout) rootView, rlLayout, tvMealName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

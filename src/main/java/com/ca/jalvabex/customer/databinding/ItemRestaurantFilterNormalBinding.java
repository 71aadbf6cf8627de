/*
 * Holds typed references to the views of the item_restaurant_filter_normal layout: a
 * ConstraintLayout root with a title text, a RecyclerView, and an arrow made of an icon, a label
 * and a Group. Both inflate overloads end in bind. bind looks up all five children by ID in a
 * fixed order and throws on the first one that is missing, so an instance exists only when the
 * whole layout is present. Callers then reach each child directly through the public final fields.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class ItemRestaurantFilterNormalBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as ConstraintLayout instead of the View declared by
   * ViewBinding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group is itself a View, so bind finds it by ID like the other children.
   */
  @NonNull
  public final Group itemRestaurantFilterArrow;

  @NonNull
  public final ImageView itemRestaurantFilterArrowIcon;

  @NonNull
  public final TextView itemRestaurantFilterArrowName;

  @NonNull
  public final TextView itemRestaurantFilterName;

  /**
   * Declared with the RecyclerView type, so the assignment in bind casts the found view and throws
   * ClassCastException if the layout puts a different class there.
   */
  @NonNull
  public final RecyclerView itemRestaurantFilterRv;

  /**
   * Private; every argument has already been checked for null in bind.
   */
  private ItemRestaurantFilterNormalBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group itemRestaurantFilterArrow,
      @NonNull ImageView itemRestaurantFilterArrowIcon,
      @NonNull TextView itemRestaurantFilterArrowName,
      @NonNull TextView itemRestaurantFilterName,
      @NonNull RecyclerView itemRestaurantFilterRv) {
    this.rootView = rootView;
    this.itemRestaurantFilterArrow = itemRestaurantFilterArrow;
    this.itemRestaurantFilterArrowIcon = itemRestaurantFilterArrowIcon;
    this.itemRestaurantFilterArrowName = itemRestaurantFilterArrowName;
    this.itemRestaurantFilterName = itemRestaurantFilterName;
    this.itemRestaurantFilterRv = itemRestaurantFilterRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRestaurantFilterNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the root's layout attributes get no LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRestaurantFilterNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent lets the inflater create suitable LayoutParams without attaching; when
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.item_restaurant_filter_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRestaurantFilterNormalBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so after a break it holds the ID that was not found;
    // lookups go arrow group, arrow icon, arrow name, name, then list.
    missingId: {
      id = R.id.item_restaurant_filter_arrow;
      // Each lookup searches the root's descendants, and the result is cast to the declared type
      // on assignment.
      Group itemRestaurantFilterArrow = ViewBindings.findChildViewById(rootView, id);
      if (itemRestaurantFilterArrow == null) {
        break missingId;
      }

      id = R.id.item_restaurant_filter_arrow_icon;
      ImageView itemRestaurantFilterArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemRestaurantFilterArrowIcon == null) {
        break missingId;
      }

      id = R.id.item_restaurant_filter_arrow_name;
      TextView itemRestaurantFilterArrowName = ViewBindings.findChildViewById(rootView, id);
      if (itemRestaurantFilterArrowName == null) {
        break missingId;
      }

      id = R.id.item_restaurant_filter_name;
      TextView itemRestaurantFilterName = ViewBindings.findChildViewById(rootView, id);
      if (itemRestaurantFilterName == null) {
        break missingId;
      }

      id = R.id.item_restaurant_filter_rv;
      RecyclerView itemRestaurantFilterRv = ViewBindings.findChildViewById(rootView, id);
      if (itemRestaurantFilterRv == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the view passed in is not a
      // ConstraintLayout.
      return new ItemRestaurantFilterNormalBinding((ConstraintLayout) rootView,
          itemRestaurantFilterArrow, itemRestaurantFilterArrowIcon, itemRestaurantFilterArrowName,
          itemRestaurantFilterName, itemRestaurantFilterRv);
    }
    // Resolves the failing ID to its resource name so the message names the missing view, not a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

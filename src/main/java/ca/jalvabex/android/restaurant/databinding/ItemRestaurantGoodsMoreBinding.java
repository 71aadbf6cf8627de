/*
 * Binds a layout with a ConstraintLayout root that holds an image view and a text view. inflate
 * inflates the layout detached, adds it to a parent if asked, and calls bind. bind resolves both
 * children by ID in order and casts the root only after both are found. A missing child raises a
 * NullPointerException that names its resource.
 */
package ca.jalvabex.android.restaurant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.restaurant.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class ItemRestaurantGoodsMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView itemMoreIv;

  @NonNull
  public final AppCompatTextView itemMoreTv;

  private ItemRestaurantGoodsMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView itemMoreIv, @NonNull AppCompatTextView itemMoreTv) {
    this.rootView = rootView;
    this.itemMoreIv = itemMoreIv;
    this.itemMoreTv = itemMoreTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRestaurantGoodsMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRestaurantGoodsMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so this call returns the layout's root instead of the parent; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_restaurant_goods_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRestaurantGoodsMoreBinding bind(@NonNull View rootView) {
    // id holds the ID currently being looked up, which the error path after the block reads.
    int id;
    // Any null lookup breaks out of the block, so the constructor runs only when both views are
    // present.
    missingId: {
      id = R.id.item_more_iv;
      // A child found with a type other than AppCompatImageView fails the implicit generic cast
      // with ClassCastException, not with the missing-ID error.
      AppCompatImageView itemMoreIv = ViewBindings.findChildViewById(rootView, id);
      if (itemMoreIv == null) {
        break missingId;
      }

      id = R.id.item_more_tv;
      AppCompatTextView itemMoreTv = ViewBindings.findChildViewById(rootView, id);
      if (itemMoreTv == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after both lookups.
      return new ItemRestaurantGoodsMoreBinding((ConstraintLayout) rootView, itemMoreIv,
          itemMoreTv);
    }
    // For example, if item_more_tv is absent, the image lookup succeeds, id is left at
    // R.id.item_more_tv, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

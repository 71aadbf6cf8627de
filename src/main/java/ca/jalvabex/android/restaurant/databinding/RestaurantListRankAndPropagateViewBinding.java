/*
 * Wraps the view tree inflated from restaurant_list_rank_and_propagate_view, whose root is itself
 * a MaterialTagFlowLayout. inflate builds the tree and passes it to bind, which performs no child
 * lookups and exposes the root both through getRoot and through the public field.
 */
package ca.jalvabex.android.restaurant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ca.jalvabex.android.restaurant.R;
import ca.jalvabex.android.widgets.flowlayout.MaterialTagFlowLayout;

public final class RestaurantListRankAndPropagateViewBinding implements ViewBinding {
  @NonNull
  private final MaterialTagFlowLayout rootView;

  @NonNull
  public final MaterialTagFlowLayout restaurantItemRankAndPropagate;

  private RestaurantListRankAndPropagateViewBinding(@NonNull MaterialTagFlowLayout rootView,
      @NonNull MaterialTagFlowLayout restaurantItemRankAndPropagate) {
    this.rootView = rootView;
    this.restaurantItemRankAndPropagate = restaurantItemRankAndPropagate;
  }

  @Override
  @NonNull
  public MaterialTagFlowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantListRankAndPropagateViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantListRankAndPropagateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the layout root; attaching happens afterwards and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.restaurant_list_rank_and_propagate_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantListRankAndPropagateViewBinding bind(@NonNull View rootView) {
    // The explicit check is needed because casting null succeeds in Java, so without it a binding
    // with null fields would be built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This is the same object as rootView, so both fields always reference one view.
    MaterialTagFlowLayout restaurantItemRankAndPropagate = (MaterialTagFlowLayout) rootView;

    return new RestaurantListRankAndPropagateViewBinding((MaterialTagFlowLayout) rootView,
        restaurantItemRankAndPropagate);
  }
}

/*
 * Binds the restaurant_list_tag_flow_unfold_layout layout, whose root must be a LinearLayout, to
 * typed references for its tag flow layout and tag title text. Both inflate overloads create the
 * root without attaching it, add it to parent only on request, and then pass it to bind. bind
 * finds the flow layout first and then the title, and throws a NullPointerException naming the
 * first one that is missing.
 */
package ca.jalvabex.android.restaurant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.restaurant.R;
import ca.jalvabex.android.widgets.flowlayout.MaterialTagFlowLayout;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

/**
 * A view binding for restaurant_list_tag_flow_unfold_layout.
 */
@SuppressWarnings("all")
public final class RestaurantListTagFlowUnfoldLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTagFlowLayout restaurantItemTagFlowAll;

  @NonNull
  public final AppCompatTextView restaurantItemTagTitle;

  private RestaurantListTagFlowUnfoldLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTagFlowLayout restaurantItemTagFlowAll,
      @NonNull AppCompatTextView restaurantItemTagTitle) {
    this.rootView = rootView;
    this.restaurantItemTagFlowAll = restaurantItemTagFlowAll;
    this.restaurantItemTagTitle = restaurantItemTagTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantListTagFlowUnfoldLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the root gets no layout params from a parent
    // and stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantListTagFlowUnfoldLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so parent only supplies layout params; attaching is left to
    // addView below so that one path serves both choices.
    View root = inflater.inflate(R.layout.restaurant_list_tag_flow_unfold_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantListTagFlowUnfoldLayoutBinding bind(@NonNull View rootView) {
    // The last id looked up is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.restaurant_item_tag_flow_all;
      MaterialTagFlowLayout restaurantItemTagFlowAll = ViewBindings.findChildViewById(rootView, id);
      if (restaurantItemTagFlowAll == null) {
        break missingId;
      }

      id = R.id.restaurant_item_tag_title;
      AppCompatTextView restaurantItemTagTitle = ViewBindings.findChildViewById(rootView, id);
      if (restaurantItemTagTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. Any other root type throws
      // ClassCastException here, even though both children were found.
      return new RestaurantListTagFlowUnfoldLayoutBinding((LinearLayout) rootView,
          restaurantItemTagFlowAll, restaurantItemTagTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the fragment_restaurant_switch tree, whose root is a RestaurantNestedScrollView, and
 * exposes its magic-tab container, restaurant container, skeleton ViewStub and top LinearLayout as
 * final fields. inflate builds the tree and delegates to bind. bind finds each child once in a
 * fixed order and throws a NullPointerException naming the first id it could not find. The root is
 * exposed twice, as getRoot and as reuseScrollView, and both refer to the same object.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.widgets.RestaurantNestedScrollView;

public final class FragmentRestaurantSwitchBinding implements ViewBinding {
  @NonNull
  private final RestaurantNestedScrollView rootView;

  @NonNull
  public final FrameLayout flMagicTabContainer;

  @NonNull
  public final FrameLayout restaurantContainer;

  @NonNull
  public final RestaurantNestedScrollView reuseScrollView;

  /**
   * Holds the stub, not the view it later inflates into. ViewStub.inflate swaps the stub out of
   * its parent, so this field does not point at the inflated content.
   */
  @NonNull
  public final ViewStub skeletonViewSwitch;

  @NonNull
  public final LinearLayout switchTopView;

  private FragmentRestaurantSwitchBinding(@NonNull RestaurantNestedScrollView rootView,
      @NonNull FrameLayout flMagicTabContainer, @NonNull FrameLayout restaurantContainer,
      @NonNull RestaurantNestedScrollView reuseScrollView, @NonNull ViewStub skeletonViewSwitch,
      @NonNull LinearLayout switchTopView) {
    this.rootView = rootView;
    this.flMagicTabContainer = flMagicTabContainer;
    this.restaurantContainer = restaurantContainer;
    this.reuseScrollView = reuseScrollView;
    this.skeletonViewSwitch = skeletonViewSwitch;
    this.switchTopView = switchTopView;
  }

  @Override
  @NonNull
  public RestaurantNestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRestaurantSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRestaurantSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_restaurant_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRestaurantSwitchBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fl_magic_tab_container;
      FrameLayout flMagicTabContainer = ViewBindings.findChildViewById(rootView, id);
      if (flMagicTabContainer == null) {
        break missingId;
      }

      id = R.id.restaurant_container;
      FrameLayout restaurantContainer = ViewBindings.findChildViewById(rootView, id);
      if (restaurantContainer == null) {
        break missingId;
      }

      // reuseScrollView is the root itself, cast rather than searched for, so it cannot be missing
      // and id is not updated for it.
      RestaurantNestedScrollView reuseScrollView = (RestaurantNestedScrollView) rootView;

      id = R.id.skeleton_view_switch;
      ViewStub skeletonViewSwitch = ViewBindings.findChildViewById(rootView, id);
      if (skeletonViewSwitch == null) {
        break missingId;
      }

      id = R.id.switch_top_view;
      LinearLayout switchTopView = ViewBindings.findChildViewById(rootView, id);
      if (switchTopView == null) {
        break missingId;
      }

      // rootView is passed twice, as root and as reuseScrollView. A root of another type would
      // already have failed the cast above with ClassCastException.
      return new FragmentRestaurantSwitchBinding((RestaurantNestedScrollView) rootView,
          flMagicTabContainer, restaurantContainer, reuseScrollView, skeletonViewSwitch,
          switchTopView);
    }
    // Example: if only switch_top_view is absent, the earlier lookups succeed, id is left at
    // R.id.switch_top_view and the message ends in id/switch_top_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

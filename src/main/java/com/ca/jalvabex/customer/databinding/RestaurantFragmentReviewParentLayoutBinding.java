/*
 * Binds restaurant_fragment_review_parent_layout, whose root is a RestaurantReviewNestedScrollView
 * containing a RestaurantDetailReviewChoiceNoteView, a RestaurantReviewMagicTabView and a
 * FrameLayout container. bind finds these three by ID beneath the root and exposes the root a
 * second time as scrollView, so getRoot() and scrollView return the same object. Lookups run in a
 * fixed order, and the first absent child produces a NullPointerException naming it. Once all are
 * found, the root is cast to the scroll view type, which must match the layout's root element.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.widgets.RestaurantDetailReviewChoiceNoteView;
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.widgets.RestaurantReviewMagicTabView;
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.widgets.RestaurantReviewNestedScrollView;

public final class RestaurantFragmentReviewParentLayoutBinding implements ViewBinding {
  /**
   * Because the root is typed as the custom scroll view, getRoot() returns it with that type and
   * callers need no cast.
   */
  @NonNull
  private final RestaurantReviewNestedScrollView rootView;

  @NonNull
  public final RestaurantDetailReviewChoiceNoteView restaurantDetailReviewChoiceNoteView;

  @NonNull
  public final RestaurantReviewMagicTabView restaurantReviewTabView;

  @NonNull
  public final FrameLayout restaurantsReviewContainer;

  /**
   * scrollView aliases rootView: it is a public handle to the same scroll view that getRoot()
   * returns.
   */
  @NonNull
  public final RestaurantReviewNestedScrollView scrollView;

  private RestaurantFragmentReviewParentLayoutBinding(@NonNull RestaurantReviewNestedScrollView rootView,
      @NonNull RestaurantDetailReviewChoiceNoteView restaurantDetailReviewChoiceNoteView,
      @NonNull RestaurantReviewMagicTabView restaurantReviewTabView,
      @NonNull FrameLayout restaurantsReviewContainer,
      @NonNull RestaurantReviewNestedScrollView scrollView) {
    this.rootView = rootView;
    this.restaurantDetailReviewChoiceNoteView = restaurantDetailReviewChoiceNoteView;
    this.restaurantReviewTabView = restaurantReviewTabView;
    this.restaurantsReviewContainer = restaurantsReviewContainer;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public RestaurantReviewNestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantFragmentReviewParentLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantFragmentReviewParentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent is used only for LayoutParams during inflation; when attachToParent is true
    // the addView below attaches the root and needs that parent to be non-null.
    View root = inflater.inflate(R.layout.restaurant_fragment_review_parent_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantFragmentReviewParentLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then holds that child's resource ID.
    int id;
    missingId: {
      id = R.id.restaurant_detail_review_choice_note_view;
      // The generic result of findChildViewById is cast to this custom view type on assignment, so
      // a different view carrying this ID throws ClassCastException here.
      RestaurantDetailReviewChoiceNoteView restaurantDetailReviewChoiceNoteView = ViewBindings.findChildViewById(rootView, id);
      if (restaurantDetailReviewChoiceNoteView == null) {
        break missingId;
      }

      id = R.id.restaurant_review_tab_view;
      RestaurantReviewMagicTabView restaurantReviewTabView = ViewBindings.findChildViewById(rootView, id);
      if (restaurantReviewTabView == null) {
        break missingId;
      }

      id = R.id.restaurants_review_container;
      // The binding only keeps a reference to this FrameLayout; nothing shown here adds views to
      // it.
      FrameLayout restaurantsReviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (restaurantsReviewContainer == null) {
        break missingId;
      }

      // The root's own ID cannot be found with findChildViewById, which searches only descendants,
      // so scrollView is taken by casting rootView.
      RestaurantReviewNestedScrollView scrollView = (RestaurantReviewNestedScrollView) rootView;

      // This cast and the one above yield the same reference. A root of another type throws
      // ClassCastException at the earlier cast, after all three lookups have passed.
      return new RestaurantFragmentReviewParentLayoutBinding((RestaurantReviewNestedScrollView) rootView,
          restaurantDetailReviewChoiceNoteView, restaurantReviewTabView, restaurantsReviewContainer,
          scrollView);
    }
    // id holds whichever of the three child IDs failed. The root is never checked by ID, so it
    // cannot appear in this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

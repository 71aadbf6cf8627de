/*
 * Holds typed references to the nine views of the restaurant_points_detail_skeleton_view layout,
 * whose root must be a ConstraintLayout. Both inflate overloads create the view tree and pass it
 * to bind. bind looks up every child by ID and hands the results to the private constructor, so a
 * binding exists only when all nine views were found. Callers keep the instance and read its
 * public final fields instead of searching the tree again, and no field changes after
 * construction.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class RestaurantPointsDetailSkeletonViewBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns it typed as ConstraintLayout rather
   * than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View skeletonPointsBanner;

  @NonNull
  public final View skeletonPointsListCoupon;

  @NonNull
  public final LinearLayoutCompat skeletonPointsListTitle;

  @NonNull
  public final View skeletonPointsListTitleCoupon;

  @NonNull
  public final View skeletonPointsListTitleGoods;

  @NonNull
  public final View skeletonPointsListTitleGoods1;

  @NonNull
  public final View skeletonPointsListTitleGoods2;

  @NonNull
  public final View skeletonPointsListTitleGoods3;

  @NonNull
  public final LinearLayoutCompat skeletonPointsTask;

  private RestaurantPointsDetailSkeletonViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull View skeletonPointsBanner, @NonNull View skeletonPointsListCoupon,
      @NonNull LinearLayoutCompat skeletonPointsListTitle,
      @NonNull View skeletonPointsListTitleCoupon, @NonNull View skeletonPointsListTitleGoods,
      @NonNull View skeletonPointsListTitleGoods1, @NonNull View skeletonPointsListTitleGoods2,
      @NonNull View skeletonPointsListTitleGoods3,
      @NonNull LinearLayoutCompat skeletonPointsTask) {
    this.rootView = rootView;
    this.skeletonPointsBanner = skeletonPointsBanner;
    this.skeletonPointsListCoupon = skeletonPointsListCoupon;
    this.skeletonPointsListTitle = skeletonPointsListTitle;
    this.skeletonPointsListTitleCoupon = skeletonPointsListTitleCoupon;
    this.skeletonPointsListTitleGoods = skeletonPointsListTitleGoods;
    this.skeletonPointsListTitleGoods1 = skeletonPointsListTitleGoods1;
    this.skeletonPointsListTitleGoods2 = skeletonPointsListTitleGoods2;
    this.skeletonPointsListTitleGoods3 = skeletonPointsListTitleGoods3;
    this.skeletonPointsTask = skeletonPointsTask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantPointsDetailSkeletonViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the root gets no container-derived layout params and stays detached until
    // the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantPointsDetailSkeletonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching; parent only supplies layout params here,
    // and any attach happens in the branch below.
    View root = inflater.inflate(R.layout.restaurant_points_detail_skeleton_view, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so the lookups search the same subtree either way.
    return bind(root);
  }

  @NonNull
  public static RestaurantPointsDetailSkeletonViewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this labelled block to the throw at its end; only a complete
    // set of views reaches the return.
    missingId: {
      id = R.id.skeleton_points_banner;
      View skeletonPointsBanner = ViewBindings.findChildViewById(rootView, id);
      if (skeletonPointsBanner == null) {
        break missingId;
      }

      id = R.id.skeleton_points_list_coupon;
      View skeletonPointsListCoupon = ViewBindings.findChildViewById(rootView, id);
      if (skeletonPointsListCoupon == null) {
        break missingId;
      }

      id = R.id.skeleton_points_list_title;
      // findChildViewById is generic, so this assignment casts to LinearLayoutCompat; a view with
      // this ID but another class throws ClassCastException instead of taking the missing-ID path.
      LinearLayoutCompat skeletonPointsListTitle = ViewBindings.findChildViewById(rootView, id);
      if (skeletonPointsListTitle == null) {
        break missingId;
      }

      id = R.id.skeleton_points_list_title_coupon;
      View skeletonPointsListTitleCoupon = ViewBindings.findChildViewById(rootView, id);
      if (skeletonPointsListTitleCoupon == null) {
        break missingId;
      }

      id = R.id.skeleton_points_list_title_goods;
      View skeletonPointsListTitleGoods = ViewBindings.findChildViewById(rootView, id);
      if (skeletonPointsListTitleGoods == null) {
        break missingId;
      }

      id = R.id.skeleton_points_list_title_goods_1;
      View skeletonPointsListTitleGoods1 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonPointsListTitleGoods1 == null) {
        break missingId;
      }

      id = R.id.skeleton_points_list_title_goods_2;
      View skeletonPointsListTitleGoods2 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonPointsListTitleGoods2 == null) {
        break missingId;
      }

      id = R.id.skeleton_points_list_title_goods_3;
      View skeletonPointsListTitleGoods3 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonPointsListTitleGoods3 == null) {
        break missingId;
      }

      id = R.id.skeleton_points_task;
      LinearLayoutCompat skeletonPointsTask = ViewBindings.findChildViewById(rootView, id);
      if (skeletonPointsTask == null) {
        break missingId;
      }

      // The root is cast without a check, so a root of another class throws ClassCastException
      // even after all nine lookups succeed.
      return new RestaurantPointsDetailSkeletonViewBinding((ConstraintLayout) rootView,
          skeletonPointsBanner, skeletonPointsListCoupon, skeletonPointsListTitle,
          skeletonPointsListTitleCoupon, skeletonPointsListTitleGoods, skeletonPointsListTitleGoods1,
          skeletonPointsListTitleGoods2, skeletonPointsListTitleGoods3, skeletonPointsTask);
    }
    // id still holds the lookup that failed, because each step assigns it before searching. For
    // example, if only skeleton_points_list_title_goods_2 is absent, the first six lookups pass
    // and the message names that resource. When several views are absent, only the first one in
    // this order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

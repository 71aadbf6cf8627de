/*
 * Binds restaurant_fragment_instore_review_layout, whose ConstraintLayout root holds an
 * empty_layout LinearLayoutCompat, a RecyclerView, a MaterialTagFlowLayout and a title text. bind
 * must find all four children by ID beneath the root, in the order the fields are declared, and
 * the first absent one ends bind with a NullPointerException that names it. Both inflate overloads
 * end in bind, so every way of getting this binding applies the same checks.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.flowlayout.MaterialTagFlowLayout;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class RestaurantFragmentInstoreReviewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat emptyLayout;

  @NonNull
  public final RecyclerView rvInstoreEvaluateList;

  @NonNull
  public final MaterialTagFlowLayout tagListFlow;

  @NonNull
  public final AppCompatTextView tvReviewTitle;

  private RestaurantFragmentInstoreReviewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat emptyLayout, @NonNull RecyclerView rvInstoreEvaluateList,
      @NonNull MaterialTagFlowLayout tagListFlow, @NonNull AppCompatTextView tvReviewTitle) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.rvInstoreEvaluateList = rvInstoreEvaluateList;
    this.tagListFlow = tagListFlow;
    this.tvReviewTitle = tvReviewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantFragmentInstoreReviewLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantFragmentInstoreReviewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets a given parent set the root's LayoutParams without
    // the parent becoming the returned view; attaching is left to the addView below.
    View root = inflater.inflate(R.layout.restaurant_fragment_instore_review_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantFragmentInstoreReviewLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then holds that child's resource ID.
    int id;
    missingId: {
      id = R.id.empty_layout;
      LinearLayoutCompat emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.rv_instore_evaluate_list;
      RecyclerView rvInstoreEvaluateList = ViewBindings.findChildViewById(rootView, id);
      if (rvInstoreEvaluateList == null) {
        break missingId;
      }

      id = R.id.tag_list_flow;
      // tag_list_flow must be a MaterialTagFlowLayout from the imported flowlayout package;
      // another view type with this ID throws ClassCastException at this assignment.
      MaterialTagFlowLayout tagListFlow = ViewBindings.findChildViewById(rootView, id);
      if (tagListFlow == null) {
        break missingId;
      }

      id = R.id.tv_review_title;
      // tvReviewTitle has the imported widgets.basic AppCompatTextView type, not the androidx
      // class with the same simple name.
      AppCompatTextView tvReviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null, which is what lets the constructor's
      // @NonNull parameters hold.
      return new RestaurantFragmentInstoreReviewLayoutBinding((ConstraintLayout) rootView,
          emptyLayout, rvInstoreEvaluateList, tagListFlow, tvReviewTitle);
    }
    // Example: a layout lacking rv_instore_evaluate_list passes the empty_layout lookup, breaks
    // with id equal to R.id.rv_instore_evaluate_list, and the message names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

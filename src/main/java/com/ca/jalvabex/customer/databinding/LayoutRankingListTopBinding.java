/*
 * Gives typed access to the nine child views of the ranking list top layout, whose root is a
 * LinearLayout. inflate builds the tree from the layout resource and passes the root to bind; bind
 * can also be called on a tree inflated elsewhere. bind looks up the children one by one and stops
 * at the first absent one. A returned binding therefore has all nine fields set, and a failure
 * reports exactly one missing id.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class LayoutRankingListTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rankingListArea;

  /**
   * Typed only as View, so callers need a cast to use any widget-specific methods on it.
   */
  @NonNull
  public final View rankingListArrowRight;

  @NonNull
  public final TextView rankingListCategory;

  @NonNull
  public final TextView rankingListIntroduce;

  @NonNull
  public final ImageView rankingListLocation;

  @NonNull
  public final ConstraintLayout rankingListLocationChoice;

  @NonNull
  public final TextView rankingListRule;

  @NonNull
  public final ConstraintLayout rankingListRuleView;

  @NonNull
  public final ImageView rankingListTriangle;

  /**
   * Private; bind is the only place that creates instances, after checking each argument is
   * non-null.
   */
  private LayoutRankingListTopBinding(@NonNull LinearLayout rootView,
      @NonNull TextView rankingListArea, @NonNull View rankingListArrowRight,
      @NonNull TextView rankingListCategory, @NonNull TextView rankingListIntroduce,
      @NonNull ImageView rankingListLocation,
      @NonNull ConstraintLayout rankingListLocationChoice, @NonNull TextView rankingListRule,
      @NonNull ConstraintLayout rankingListRuleView, @NonNull ImageView rankingListTriangle) {
    this.rootView = rootView;
    this.rankingListArea = rankingListArea;
    this.rankingListArrowRight = rankingListArrowRight;
    this.rankingListCategory = rankingListCategory;
    this.rankingListIntroduce = rankingListIntroduce;
    this.rankingListLocation = rankingListLocation;
    this.rankingListLocationChoice = rankingListLocationChoice;
    this.rankingListRule = rankingListRule;
    this.rankingListRuleView = rankingListRuleView;
    this.rankingListTriangle = rankingListTriangle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRankingListTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the root is not attached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRankingListTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the call returns this layout's root instead of
    // parent.
    View root = inflater.inflate(R.layout.layout_ranking_list_top, parent, false);
    // Adding the root by hand requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRankingListTopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup, so it always holds the id of the view being checked, and a
      // break leaves it at the first missing view. For example, if ranking_list_area through
      // ranking_list_location_choice are found but ranking_list_rule is absent, the error names
      // ranking_list_rule and the last two views are never looked up.
      id = R.id.ranking_list_area;
      TextView rankingListArea = ViewBindings.findChildViewById(rootView, id);
      if (rankingListArea == null) {
        break missingId;
      }

      id = R.id.ranking_list_arrow_right;
      View rankingListArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (rankingListArrowRight == null) {
        break missingId;
      }

      id = R.id.ranking_list_category;
      TextView rankingListCategory = ViewBindings.findChildViewById(rootView, id);
      if (rankingListCategory == null) {
        break missingId;
      }

      id = R.id.ranking_list_introduce;
      TextView rankingListIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (rankingListIntroduce == null) {
        break missingId;
      }

      id = R.id.ranking_list_location;
      ImageView rankingListLocation = ViewBindings.findChildViewById(rootView, id);
      if (rankingListLocation == null) {
        break missingId;
      }

      id = R.id.ranking_list_location_choice;
      ConstraintLayout rankingListLocationChoice = ViewBindings.findChildViewById(rootView, id);
      if (rankingListLocationChoice == null) {
        break missingId;
      }

      id = R.id.ranking_list_rule;
      TextView rankingListRule = ViewBindings.findChildViewById(rootView, id);
      if (rankingListRule == null) {
        break missingId;
      }

      id = R.id.ranking_list_rule_view;
      ConstraintLayout rankingListRuleView = ViewBindings.findChildViewById(rootView, id);
      if (rankingListRuleView == null) {
        break missingId;
      }

      id = R.id.ranking_list_triangle;
      ImageView rankingListTriangle = ViewBindings.findChildViewById(rootView, id);
      if (rankingListTriangle == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if bind receives a tree with a
      // different root type.
      return new LayoutRankingListTopBinding((LinearLayout) rootView, rankingListArea,
          rankingListArrowRight, rankingListCategory, rankingListIntroduce, rankingListLocation,
          rankingListLocationChoice, rankingListRule, rankingListRuleView, rankingListTriangle);
    }
    // Reached only through a break; turns the int id into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

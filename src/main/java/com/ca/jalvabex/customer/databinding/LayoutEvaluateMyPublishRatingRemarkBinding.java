/*
 * Binds layout_evaluate_my_publish_rating_remark, a ConstraintLayout root holding a ScaleRatingBar
 * and three TextViews, into final fields. Both inflate methods inflate the layout without
 * attaching, add it to parent if asked, and then hand it to bind. bind resolves all four children
 * before constructing, so a returned binding never carries a null field.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.ratingbar.ScaleRatingBar;

import com.ca.jalvabex.customer.R;

public final class LayoutEvaluateMyPublishRatingRemarkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScaleRatingBar rbEvaluateScore;

  @NonNull
  public final TextView tvRemarkDescMyEvaluate;

  @NonNull
  public final TextView tvRestaurantNameMyEvaluate;

  @NonNull
  public final TextView tvScoreMyEvaluate;

  private LayoutEvaluateMyPublishRatingRemarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScaleRatingBar rbEvaluateScore, @NonNull TextView tvRemarkDescMyEvaluate,
      @NonNull TextView tvRestaurantNameMyEvaluate, @NonNull TextView tvScoreMyEvaluate) {
    this.rootView = rootView;
    this.rbEvaluateScore = rbEvaluateScore;
    this.tvRemarkDescMyEvaluate = tvRemarkDescMyEvaluate;
    this.tvRestaurantNameMyEvaluate = tvRestaurantNameMyEvaluate;
    this.tvScoreMyEvaluate = tvScoreMyEvaluate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container until it is added
   * somewhere.
   */
  @NonNull
  public static LayoutEvaluateMyPublishRatingRemarkBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEvaluateMyPublishRatingRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attachToRoot false keeps the root's layout params suited to the parent
    // type. If attachToParent is true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.layout_evaluate_my_publish_rating_remark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEvaluateMyPublishRatingRemarkBinding bind(@NonNull View rootView) {
    int id;
    // Children are checked in the order rating bar, remark, restaurant name, score. The first null
    // breaks out with id still set to that view's id, so a layout missing both
    // tv_remark_desc_my_evaluate and tv_score_my_evaluate reports only the former.
    missingId: {
      id = R.id.rb_evaluate_score;
      ScaleRatingBar rbEvaluateScore = ViewBindings.findChildViewById(rootView, id);
      if (rbEvaluateScore == null) {
        break missingId;
      }

      id = R.id.tv_remark_desc_my_evaluate;
      TextView tvRemarkDescMyEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkDescMyEvaluate == null) {
        break missingId;
      }

      id = R.id.tv_restaurant_name_my_evaluate;
      TextView tvRestaurantNameMyEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (tvRestaurantNameMyEvaluate == null) {
        break missingId;
      }

      id = R.id.tv_score_my_evaluate;
      TextView tvScoreMyEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreMyEvaluate == null) {
        break missingId;
      }

      return new LayoutEvaluateMyPublishRatingRemarkBinding((ConstraintLayout) rootView,
          rbEvaluateScore, tvRemarkDescMyEvaluate, tvRestaurantNameMyEvaluate, tvScoreMyEvaluate);
    }
    // getResourceName turns the numeric id into its full resource name for the message, and this
    // lookup runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

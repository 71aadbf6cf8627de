/*
 * Gives typed access to six views of the points description card. inflate places the layout's
 * views straight into the given parent and passes that parent to bind, so the parent itself serves
 * as the root. bind looks up each required child by id in a fixed order and builds the binding
 * only if all are found; the first absent id stops the search and is named in a
 * NullPointerException. The private constructor sets every field once, so a binding never changes
 * after bind returns.
 */
package ca.jalvabex.android.restaurant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.restaurant.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;
import com.jalvabex.ca.common.widgets.textview.CommonAnimatorTextView;

public final class RestaurantPointsDescCardViewLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ivLabel;

  @NonNull
  public final AppCompatImageView ivPoints;

  @NonNull
  public final ProgressBar pointsProgressBar;

  @NonNull
  public final CommonAnimatorTextView tvPoints;

  @NonNull
  public final AppCompatTextView tvPointsDesc;

  @NonNull
  public final AppCompatTextView tvPointsProgress;

  private RestaurantPointsDescCardViewLayoutBinding(@NonNull View rootView,
      @NonNull AppCompatImageView ivLabel, @NonNull AppCompatImageView ivPoints,
      @NonNull ProgressBar pointsProgressBar, @NonNull CommonAnimatorTextView tvPoints,
      @NonNull AppCompatTextView tvPointsDesc, @NonNull AppCompatTextView tvPointsProgress) {
    this.rootView = rootView;
    this.ivLabel = ivLabel;
    this.ivPoints = ivPoints;
    this.pointsProgressBar = pointsProgressBar;
    this.tvPoints = tvPoints;
    this.tvPointsDesc = tvPointsDesc;
    this.tvPointsProgress = tvPointsProgress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantPointsDescCardViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // NonNull is not enforced at run time, so this check reports a null parent by name before
    // anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a parent and no attach flag adds the new views to parent, which is why bind
    // searches parent; any view with a matching id already inside parent is searched as well.
    inflater.inflate(R.layout.restaurant_points_desc_card_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static RestaurantPointsDescCardViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the lookup being tried, so on break it names the first missing view; if
    // tv_points were absent, the search stops there and tv_points_desc is never checked.
    missingId: {
      id = R.id.iv_label;
      AppCompatImageView ivLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivLabel == null) {
        break missingId;
      }

      id = R.id.iv_points;
      AppCompatImageView ivPoints = ViewBindings.findChildViewById(rootView, id);
      if (ivPoints == null) {
        break missingId;
      }

      id = R.id.points_progress_bar;
      ProgressBar pointsProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (pointsProgressBar == null) {
        break missingId;
      }

      id = R.id.tv_points;
      CommonAnimatorTextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      id = R.id.tv_points_desc;
      AppCompatTextView tvPointsDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsDesc == null) {
        break missingId;
      }

      id = R.id.tv_points_progress;
      AppCompatTextView tvPointsProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsProgress == null) {
        break missingId;
      }

      return new RestaurantPointsDescCardViewLayoutBinding(rootView, ivLabel, ivPoints,
          pointsProgressBar, tvPoints, tvPointsDesc, tvPointsProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

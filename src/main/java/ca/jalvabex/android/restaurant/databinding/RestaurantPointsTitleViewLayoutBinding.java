/*
 * Binds the points screen title bar: back and points icons, a rule text, a title, and a points
 * text inside a RelativeLayout. inflate adds the layout's views straight into parent and binds
 * parent as root. bind looks up all six children in a fixed order and builds the binding only if
 * every one exists; otherwise the first missing id is turned into a resource name and thrown as a
 * NullPointerException. Fields are final and public, so callers use the views directly and never
 * re-run the lookups.
 */
package ca.jalvabex.android.restaurant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.restaurant.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class RestaurantPointsTitleViewLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivPoints;

  @NonNull
  public final RelativeLayout rlTitlePoints;

  @NonNull
  public final AppCompatTextView tvRule;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTitlePoints;

  private RestaurantPointsTitleViewLayoutBinding(@NonNull View rootView,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivPoints,
      @NonNull RelativeLayout rlTitlePoints, @NonNull AppCompatTextView tvRule,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvTitlePoints) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivPoints = ivPoints;
    this.rlTitlePoints = rlTitlePoints;
    this.tvRule = tvRule;
    this.tvTitle = tvTitle;
    this.tvTitlePoints = tvTitlePoints;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantPointsTitleViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent would leave nothing to inflate into, so it is rejected by name even though the
    // parameter is marked NonNull.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Calling inflate with a parent and no flag attaches the views, which is why its return value
    // is not needed and parent is bound instead.
    inflater.inflate(R.layout.restaurant_points_title_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static RestaurantPointsTitleViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup so that, for example, a missing rl_title_points after
    // both icons are found yields a message ending in id/rl_title_points.
    missingId: {
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_points;
      AppCompatImageView ivPoints = ViewBindings.findChildViewById(rootView, id);
      if (ivPoints == null) {
        break missingId;
      }

      id = R.id.rl_title_points;
      RelativeLayout rlTitlePoints = ViewBindings.findChildViewById(rootView, id);
      if (rlTitlePoints == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      AppCompatTextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_points;
      AppCompatTextView tvTitlePoints = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePoints == null) {
        break missingId;
      }

      return new RestaurantPointsTitleViewLayoutBinding(rootView, ivBack, ivPoints, rlTitlePoints,
          tvRule, tvTitle, tvTitlePoints);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the four views of a layout whose children are inflated straight into a caller-supplied
 * parent, which then serves as the binding's root. inflate attaches the children and hands the
 * parent to bind, which looks up each required child by id in a fixed order and either builds the
 * binding or throws.
 */
package ca.jalvabex.android.restaurant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.restaurant.R;

import com.ca.jalvabex.android.restaurant.detail.intergral.widget.RestaurantPointsDescCardView;
import com.ca.jalvabex.android.restaurant.detail.intergral.widget.RestaurantPointsTaskCardView;

public final class RestaurantPointsTopContentViewLayoutBinding implements ViewBinding {
  /**
   * Holds the parent given to inflate or the view given to bind; getRoot returns it as is, not a
   * separately inflated view.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clEarnTask;

  @NonNull
  public final View viewBg;

  @NonNull
  public final RestaurantPointsDescCardView viewPointsDesc;

  @NonNull
  public final RestaurantPointsTaskCardView viewPointsTask;

  private RestaurantPointsTopContentViewLayoutBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clEarnTask, @NonNull View viewBg,
      @NonNull RestaurantPointsDescCardView viewPointsDesc,
      @NonNull RestaurantPointsTaskCardView viewPointsTask) {
    this.rootView = rootView;
    this.clEarnTask = clEarnTask;
    this.viewBg = viewBg;
    this.viewPointsDesc = viewPointsDesc;
    this.viewPointsTask = viewPointsTask;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantPointsTopContentViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The explicit check makes a null parent fail here with the message "parent" rather than
    // somewhere inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this two-argument inflate attaches the children to parent, so bind
    // must be given parent rather than the returned view.
    inflater.inflate(R.layout.restaurant_points_top_content_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static RestaurantPointsTopContentViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to that view's id. If
    // only view_bg is absent, cl_earn_task is found first, id becomes R.id.view_bg, and the
    // exception names view_bg.
    missingId: {
      id = R.id.cl_earn_task;
      ConstraintLayout clEarnTask = ViewBindings.findChildViewById(rootView, id);
      if (clEarnTask == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_points_desc;
      RestaurantPointsDescCardView viewPointsDesc = ViewBindings.findChildViewById(rootView, id);
      if (viewPointsDesc == null) {
        break missingId;
      }

      id = R.id.view_points_task;
      RestaurantPointsTaskCardView viewPointsTask = ViewBindings.findChildViewById(rootView, id);
      if (viewPointsTask == null) {
        break missingId;
      }

      return new RestaurantPointsTopContentViewLayoutBinding(rootView, clEarnTask, viewBg,
          viewPointsDesc, viewPointsTask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

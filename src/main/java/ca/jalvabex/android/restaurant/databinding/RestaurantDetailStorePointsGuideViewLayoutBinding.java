/*
 * Binds the store points guide layout by inflating its views directly into a caller's parent and
 * then binding that parent, so getRoot returns the container passed to inflate. bind requires a
 * LinearLayout, a RestaurantStorePointsView and a guide text view, found by ID in that order.
 */
package ca.jalvabex.android.restaurant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.restaurant.R;

import com.ca.jalvabex.android.restaurant.detail.view.widgets.RestaurantStorePointsView;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class RestaurantDetailStorePointsGuideViewLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout llStorePointsGuideView;

  @NonNull
  public final RestaurantStorePointsView storePointsView;

  @NonNull
  public final AppCompatTextView tvGuide;

  private RestaurantDetailStorePointsGuideViewLayoutBinding(@NonNull View rootView,
      @NonNull LinearLayout llStorePointsGuideView,
      @NonNull RestaurantStorePointsView storePointsView, @NonNull AppCompatTextView tvGuide) {
    this.rootView = rootView;
    this.llStorePointsGuideView = llStorePointsGuideView;
    this.storePointsView = storePointsView;
    this.tvGuide = tvGuide;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantDetailStorePointsGuideViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent is rejected up front because the views are attached into it and it becomes the
    // binding root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.restaurant_detail_store_points_guide_view_layout, parent);
    // Binding parent rather than a fresh root means the lookups search the whole container,
    // including any children it already held.
    return bind(parent);
  }

  @NonNull
  public static RestaurantDetailStorePointsGuideViewLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // On a break, id still holds the ID that was not found, e.g. R.id.store_points_view if the
    // first lookup succeeded and the second failed.
    missingId: {
      id = R.id.ll_store_points_guide_view;
      LinearLayout llStorePointsGuideView = ViewBindings.findChildViewById(rootView, id);
      if (llStorePointsGuideView == null) {
        break missingId;
      }

      id = R.id.store_points_view;
      RestaurantStorePointsView storePointsView = ViewBindings.findChildViewById(rootView, id);
      if (storePointsView == null) {
        break missingId;
      }

      id = R.id.tv_guide;
      AppCompatTextView tvGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide == null) {
        break missingId;
      }

      return new RestaurantDetailStorePointsGuideViewLayoutBinding(rootView, llStorePointsGuideView,
          storePointsView, tvGuide);
    }
    // getResourceName converts that ID into a readable package:id/name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

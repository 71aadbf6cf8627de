/*
 * Looks up the four required views of the restaurant_store_points_redeem_guide_view_layout layout
 * and exposes them as public fields. As in the sibling store-points bindings, inflate puts the
 * layout into the given parent and the parent becomes the root. bind checks the ids in a fixed
 * order and stops at the first one that is absent.
 */
package ca.jalvabex.android.restaurant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.restaurant.R;

import com.ca.jalvabex.android.restaurant.detail.view.widgets.RestaurantRedeemStorePointsCardView;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class RestaurantStorePointsRedeemGuideViewLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final LinearLayout llStorePointsGuideView;

  @NonNull
  public final RestaurantRedeemStorePointsCardView storePointsView;

  @NonNull
  public final AppCompatTextView tvGuide;

  private RestaurantStorePointsRedeemGuideViewLayoutBinding(@NonNull View rootView,
      @NonNull FrameLayout flContent, @NonNull LinearLayout llStorePointsGuideView,
      @NonNull RestaurantRedeemStorePointsCardView storePointsView,
      @NonNull AppCompatTextView tvGuide) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.llStorePointsGuideView = llStorePointsGuideView;
    this.storePointsView = storePointsView;
    this.tvGuide = tvGuide;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Each call attaches a fresh set of the layout's views to parent. Repeated calls on one parent
   * therefore leave duplicate ids under it.
   */
  @NonNull
  public static RestaurantStorePointsRedeemGuideViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.restaurant_store_points_redeem_guide_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static RestaurantStorePointsRedeemGuideViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every lookup one shared failure path, and id always holds the id
    // tried last, so a break reports exactly the view that was absent. For example, if fl_content
    // is found but ll_store_points_guide_view is not, the second check breaks and the message ends
    // with id/ll_store_points_guide_view. store_points_view and tv_guide are then never looked up.
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.ll_store_points_guide_view;
      LinearLayout llStorePointsGuideView = ViewBindings.findChildViewById(rootView, id);
      if (llStorePointsGuideView == null) {
        break missingId;
      }

      id = R.id.store_points_view;
      RestaurantRedeemStorePointsCardView storePointsView = ViewBindings.findChildViewById(rootView, id);
      if (storePointsView == null) {
        break missingId;
      }

      id = R.id.tv_guide;
      AppCompatTextView tvGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide == null) {
        break missingId;
      }

      return new RestaurantStorePointsRedeemGuideViewLayoutBinding(rootView, flContent,
          llStorePointsGuideView, storePointsView, tvGuide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

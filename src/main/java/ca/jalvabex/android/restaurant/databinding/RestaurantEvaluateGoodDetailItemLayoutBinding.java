/*
 * Wraps the restaurant_evaluate_good_detail_item_layout view tree so callers reach its three
 * children through final fields instead of repeated lookups. The root is a ConstraintLayout
 * holding a top info card, an image card and a bottom info card. Either inflate overload creates
 * the tree and hands its root to bind, or a caller passes an existing root straight to bind. bind
 * resolves each child once and fails fast if one is absent.
 */
package ca.jalvabex.android.restaurant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.restaurant.R;

import com.ca.jalvabex.android.restaurant.evaluate.ch.views.ChRestaurantEvaluateBottomInfoCard;
import com.ca.jalvabex.android.restaurant.evaluate.ch.views.ChRestaurantEvaluateTopInfoCard;
import com.ca.jalvabex.android.restaurant.evaluate.common.views.EvaluateItemGoodDetailImageCard;

public final class RestaurantEvaluateGoodDetailItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChRestaurantEvaluateBottomInfoCard vBottomInfo;

  @NonNull
  public final EvaluateItemGoodDetailImageCard vImgInfo;

  @NonNull
  public final ChRestaurantEvaluateTopInfoCard vTopInfo;

  private RestaurantEvaluateGoodDetailItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChRestaurantEvaluateBottomInfoCard vBottomInfo,
      @NonNull EvaluateItemGoodDetailImageCard vImgInfo,
      @NonNull ChRestaurantEvaluateTopInfoCard vTopInfo) {
    this.rootView = rootView;
    this.vBottomInfo = vBottomInfo;
    this.vImgInfo = vImgInfo;
    this.vTopInfo = vTopInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantEvaluateGoodDetailItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantEvaluateGoodDetailItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view as the inflated root rather than
    // parent, while parent still supplies layout parameters. Attaching is then done by hand, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.restaurant_evaluate_good_detail_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantEvaluateGoodDetailItemLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The checks run top to bottom and id always holds the last id tried. For example, if
    // v_bottom_info is present but v_img_info is missing, id is left as R.id.v_img_info for the
    // message below.
    missingId: {
      id = R.id.v_bottom_info;
      ChRestaurantEvaluateBottomInfoCard vBottomInfo = ViewBindings.findChildViewById(rootView, id);
      if (vBottomInfo == null) {
        break missingId;
      }

      id = R.id.v_img_info;
      EvaluateItemGoodDetailImageCard vImgInfo = ViewBindings.findChildViewById(rootView, id);
      if (vImgInfo == null) {
        break missingId;
      }

      id = R.id.v_top_info;
      ChRestaurantEvaluateTopInfoCard vTopInfo = ViewBindings.findChildViewById(rootView, id);
      if (vTopInfo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a ConstraintLayout.
      return new RestaurantEvaluateGoodDetailItemLayoutBinding((ConstraintLayout) rootView,
          vBottomInfo, vImgInfo, vTopInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the restaurant_evaluate_three_image_item_layout resource: its ConstraintLayout root and
 * three child cards, namely a top info card, a three-image card and a bottom info card. Inflation
 * and binding follow one path, from inflate to bind. There each id is found under the root in a
 * fixed order, and the first one missing ends the process with a NullPointerException naming it.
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
import com.ca.jalvabex.android.restaurant.evaluate.common.views.EvaluateItemThreeImageCard;

public final class RestaurantEvaluateThreeImageItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChRestaurantEvaluateBottomInfoCard vBottomInfo;

  /**
   * The shared v_img_info id is bound here as EvaluateItemThreeImageCard, so the layout must put
   * that class there; any other class makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final EvaluateItemThreeImageCard vImgInfo;

  @NonNull
  public final ChRestaurantEvaluateTopInfoCard vTopInfo;

  private RestaurantEvaluateThreeImageItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChRestaurantEvaluateBottomInfoCard vBottomInfo,
      @NonNull EvaluateItemThreeImageCard vImgInfo,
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
  public static RestaurantEvaluateThreeImageItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller gets a detached root without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantEvaluateThreeImageItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent, when given, only shapes the layout params, and a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.restaurant_evaluate_three_image_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantEvaluateThreeImageItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.v_bottom_info;
      ChRestaurantEvaluateBottomInfoCard vBottomInfo = ViewBindings.findChildViewById(rootView, id);
      if (vBottomInfo == null) {
        break missingId;
      }

      id = R.id.v_img_info;
      EvaluateItemThreeImageCard vImgInfo = ViewBindings.findChildViewById(rootView, id);
      if (vImgInfo == null) {
        break missingId;
      }

      id = R.id.v_top_info;
      ChRestaurantEvaluateTopInfoCard vTopInfo = ViewBindings.findChildViewById(rootView, id);
      if (vTopInfo == null) {
        break missingId;
      }

      // Only reached once all three cards were found; casting the root assumes the layout's top
      // view is a ConstraintLayout.
      return new RestaurantEvaluateThreeImageItemLayoutBinding((ConstraintLayout) rootView,
          vBottomInfo, vImgInfo, vTopInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the ConstraintLayout root of the restaurant_evaluate_sudoku_image_item_layout resource and
 * three child cards found under it: top info, image and bottom info. Either inflate overload
 * builds the tree and passes it to bind. bind also works on a tree inflated elsewhere; it resolves
 * the ids in a fixed order and throws at the first one it cannot find.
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
import com.ca.jalvabex.android.restaurant.evaluate.common.views.EvaluateItemNormalImageCard;

public final class RestaurantEvaluateSudokuImageItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChRestaurantEvaluateBottomInfoCard vBottomInfo;

  /**
   * Unlike in the one-image and three-image bindings, v_img_info is bound here as an
   * EvaluateItemNormalImageCard; a layout that declares another card class there fails in bind
   * with ClassCastException.
   */
  @NonNull
  public final EvaluateItemNormalImageCard vImgInfo;

  @NonNull
  public final ChRestaurantEvaluateTopInfoCard vTopInfo;

  private RestaurantEvaluateSudokuImageItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChRestaurantEvaluateBottomInfoCard vBottomInfo,
      @NonNull EvaluateItemNormalImageCard vImgInfo,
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
  public static RestaurantEvaluateSudokuImageItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantEvaluateSudokuImageItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.restaurant_evaluate_sudoku_image_item_layout, parent, false);
    // Attachment happens here rather than in the inflater call above, and it needs a non-null
    // parent; the root, not the parent, is what gets bound.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantEvaluateSudokuImageItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Bottom card first, then image, then top: a tree missing both the image and top cards is
      // reported only for v_img_info.
      id = R.id.v_bottom_info;
      ChRestaurantEvaluateBottomInfoCard vBottomInfo = ViewBindings.findChildViewById(rootView, id);
      if (vBottomInfo == null) {
        break missingId;
      }

      id = R.id.v_img_info;
      EvaluateItemNormalImageCard vImgInfo = ViewBindings.findChildViewById(rootView, id);
      if (vImgInfo == null) {
        break missingId;
      }

      id = R.id.v_top_info;
      ChRestaurantEvaluateTopInfoCard vTopInfo = ViewBindings.findChildViewById(rootView, id);
      if (vTopInfo == null) {
        break missingId;
      }

      return new RestaurantEvaluateSudokuImageItemLayoutBinding((ConstraintLayout) rootView,
          vBottomInfo, vImgInfo, vTopInfo);
    }
    // id holds the last id assigned before the break, so the message names exactly the lookup that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

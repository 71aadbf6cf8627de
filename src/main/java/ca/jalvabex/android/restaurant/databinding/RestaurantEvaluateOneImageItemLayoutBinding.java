/*
 * Binds the restaurant_evaluate_one_image_item_layout resource to its ConstraintLayout root plus
 * three typed child views: a top info card, an image card and a bottom info card. Either inflate
 * overload builds the view tree and passes it to bind. bind finds each id under the root in order
 * and either returns a binding or throws, naming the first missing id.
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
import com.ca.jalvabex.android.restaurant.evaluate.common.views.EvaluateItemBigImageCard;

public final class RestaurantEvaluateOneImageItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChRestaurantEvaluateBottomInfoCard vBottomInfo;

  /**
   * The v_img_info id is bound as an EvaluateItemBigImageCard here, while the sudoku and
   * three-image bindings bind the same id to other card types. Each layout must therefore declare
   * the matching class there, or bind throws ClassCastException.
   */
  @NonNull
  public final EvaluateItemBigImageCard vImgInfo;

  @NonNull
  public final ChRestaurantEvaluateTopInfoCard vTopInfo;

  private RestaurantEvaluateOneImageItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChRestaurantEvaluateBottomInfoCard vBottomInfo,
      @NonNull EvaluateItemBigImageCard vImgInfo,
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
  public static RestaurantEvaluateOneImageItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantEvaluateOneImageItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; parent only supplies layout params, and a true
    // attachToParent needs a non-null parent for the addView call below.
    View root = inflater.inflate(R.layout.restaurant_evaluate_one_image_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantEvaluateOneImageItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checked in the order bottom, image, top; if both the image and top views are missing, only
      // v_img_info is reported.
      id = R.id.v_bottom_info;
      ChRestaurantEvaluateBottomInfoCard vBottomInfo = ViewBindings.findChildViewById(rootView, id);
      if (vBottomInfo == null) {
        break missingId;
      }

      id = R.id.v_img_info;
      EvaluateItemBigImageCard vImgInfo = ViewBindings.findChildViewById(rootView, id);
      if (vImgInfo == null) {
        break missingId;
      }

      id = R.id.v_top_info;
      ChRestaurantEvaluateTopInfoCard vTopInfo = ViewBindings.findChildViewById(rootView, id);
      if (vTopInfo == null) {
        break missingId;
      }

      return new RestaurantEvaluateOneImageItemLayoutBinding((ConstraintLayout) rootView,
          vBottomInfo, vImgInfo, vTopInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a review list item whose ConstraintLayout root holds three custom cards: a top info card,
 * an equal-image card and a bottom info card. inflate builds the tree unattached, optionally adds
 * it to parent, and passes the root to bind, which finds the three cards by ID and wraps them;
 * callers then configure each card through the public fields.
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
import com.ca.jalvabex.android.restaurant.evaluate.common.views.EvaluateItemEqualImageCard;

public final class RestaurantEvaluateDoubleImageItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChRestaurantEvaluateBottomInfoCard vBottomInfo;

  @NonNull
  public final EvaluateItemEqualImageCard vImgInfo;

  @NonNull
  public final ChRestaurantEvaluateTopInfoCard vTopInfo;

  private RestaurantEvaluateDoubleImageItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChRestaurantEvaluateBottomInfoCard vBottomInfo,
      @NonNull EvaluateItemEqualImageCard vImgInfo,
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
  public static RestaurantEvaluateDoubleImageItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the view is returned detached and the
    // caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantEvaluateDoubleImageItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets it provide LayoutParams for the root without
    // attaching; attaching happens only through addView below, which needs parent non-null.
    View root = inflater.inflate(R.layout.restaurant_evaluate_double_image_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantEvaluateDoubleImageItemLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookup order is v_bottom_info, v_img_info, v_top_info; id is set before each search so a
    // break reports the first absent card.
    missingId: {
      id = R.id.v_bottom_info;
      ChRestaurantEvaluateBottomInfoCard vBottomInfo = ViewBindings.findChildViewById(rootView, id);
      if (vBottomInfo == null) {
        break missingId;
      }

      id = R.id.v_img_info;
      EvaluateItemEqualImageCard vImgInfo = ViewBindings.findChildViewById(rootView, id);
      if (vImgInfo == null) {
        break missingId;
      }

      id = R.id.v_top_info;
      ChRestaurantEvaluateTopInfoCard vTopInfo = ViewBindings.findChildViewById(rootView, id);
      if (vTopInfo == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; otherwise ClassCastException
      // is thrown even though all three cards were found.
      return new RestaurantEvaluateDoubleImageItemLayoutBinding((ConstraintLayout) rootView,
          vBottomInfo, vImgInfo, vTopInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps restaurant_evaluate_item_normal_image_card, a LinearLayout root with one RecyclerView
 * exposed as rvEvaluateImage. The binding only holds the list view and sets neither its adapter
 * nor its layout manager. inflate builds the tree and forwards its root to bind.
 */
package ca.jalvabex.android.restaurant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.restaurant.R;

public final class RestaurantEvaluateItemNormalImageCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvEvaluateImage;

  private RestaurantEvaluateItemNormalImageCardBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvEvaluateImage) {
    this.rootView = rootView;
    this.rvEvaluateImage = rvEvaluateImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantEvaluateItemNormalImageCardBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantEvaluateItemNormalImageCardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached so that bind sees the LinearLayout root. parent only
    // contributes layout parameters and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.restaurant_evaluate_item_normal_image_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantEvaluateItemNormalImageCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The RecyclerView is the one required child. If it is absent, id stays
      // R.id.rv_evaluate_image and the exception names it.
      id = R.id.rv_evaluate_image;
      RecyclerView rvEvaluateImage = ViewBindings.findChildViewById(rootView, id);
      if (rvEvaluateImage == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new RestaurantEvaluateItemNormalImageCardBinding((LinearLayout) rootView,
          rvEvaluateImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps restaurant_evaluate_good_photos_item_layout, a ConstraintLayout root with one image view
 * exposed as ivEvaluateGoodPhotos. The inflate overloads build the tree and pass its root to bind,
 * which resolves the single child or throws an exception naming the missing id.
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
import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

public final class RestaurantEvaluateGoodPhotosItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GlideImageViewCompat ivEvaluateGoodPhotos;

  private RestaurantEvaluateGoodPhotosItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull GlideImageViewCompat ivEvaluateGoodPhotos) {
    this.rootView = rootView;
    this.ivEvaluateGoodPhotos = ivEvaluateGoodPhotos;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantEvaluateGoodPhotosItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantEvaluateGoodPhotosItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate without attaching so that bind receives the item root, not parent. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.restaurant_evaluate_good_photos_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantEvaluateGoodPhotosItemLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Only one view is required here, so this is the only id the error path can report.
      id = R.id.iv_evaluate_good_photos;
      GlideImageViewCompat ivEvaluateGoodPhotos = ViewBindings.findChildViewById(rootView, id);
      if (ivEvaluateGoodPhotos == null) {
        break missingId;
      }

      return new RestaurantEvaluateGoodPhotosItemLayoutBinding((ConstraintLayout) rootView,
          ivEvaluateGoodPhotos);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message points
    // at the layout entry. It throws Resources.NotFoundException if these resources do not know
    // the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

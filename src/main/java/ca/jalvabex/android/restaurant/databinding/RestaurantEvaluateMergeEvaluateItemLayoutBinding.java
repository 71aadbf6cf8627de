/*
 * Wraps restaurant_evaluate_merge_evaluate_item_layout, a ConstraintLayout root holding an arrow
 * image, a mask-layer image, a people-number text view and a user-photo view. The inflate
 * overloads build the tree and forward its root to bind. bind looks up the four children in field
 * order and builds the binding only when every one is present. The fields are final, so a binding
 * keeps referring to the views found at bind time.
 */
package ca.jalvabex.android.restaurant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.restaurant.R;

import com.ca.jalvabex.android.restaurant.evaluate.common.views.RestaurantEvaluateUserPhotoView;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class RestaurantEvaluateMergeEvaluateItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivMergeEvaluateArrow;

  @NonNull
  public final AppCompatImageView ivMergeEvaluateMaskLayer;

  @NonNull
  public final AppCompatTextView tvMergeEvaluatePeopleNumber;

  @NonNull
  public final RestaurantEvaluateUserPhotoView vMergeEvaluateUserPhoto;

  private RestaurantEvaluateMergeEvaluateItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivMergeEvaluateArrow,
      @NonNull AppCompatImageView ivMergeEvaluateMaskLayer,
      @NonNull AppCompatTextView tvMergeEvaluatePeopleNumber,
      @NonNull RestaurantEvaluateUserPhotoView vMergeEvaluateUserPhoto) {
    this.rootView = rootView;
    this.ivMergeEvaluateArrow = ivMergeEvaluateArrow;
    this.ivMergeEvaluateMaskLayer = ivMergeEvaluateMaskLayer;
    this.tvMergeEvaluatePeopleNumber = tvMergeEvaluatePeopleNumber;
    this.vMergeEvaluateUserPhoto = vMergeEvaluateUserPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantEvaluateMergeEvaluateItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantEvaluateMergeEvaluateItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView so that the value passed to bind is the inflated
    // ConstraintLayout; inflating with attach set to true would return parent instead. A null
    // parent with attachToParent true throws here.
    View root = inflater.inflate(R.layout.restaurant_evaluate_merge_evaluate_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantEvaluateMergeEvaluateItemLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup overwrites id before its check, so the break carries the first missing id. For
    // example, if only the user photo is absent, three lookups succeed and the message names
    // v_merge_evaluate_user_photo.
    missingId: {
      id = R.id.iv_merge_evaluate_arrow;
      AppCompatImageView ivMergeEvaluateArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivMergeEvaluateArrow == null) {
        break missingId;
      }

      id = R.id.iv_merge_evaluate_mask_layer;
      AppCompatImageView ivMergeEvaluateMaskLayer = ViewBindings.findChildViewById(rootView, id);
      if (ivMergeEvaluateMaskLayer == null) {
        break missingId;
      }

      id = R.id.tv_merge_evaluate_people_number;
      // This AppCompatTextView is the one imported from the project's common widgets package, not
      // the androidx class. The view with this id must be of that type, or the assignment from the
      // generic lookup throws ClassCastException.
      AppCompatTextView tvMergeEvaluatePeopleNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMergeEvaluatePeopleNumber == null) {
        break missingId;
      }

      id = R.id.v_merge_evaluate_user_photo;
      RestaurantEvaluateUserPhotoView vMergeEvaluateUserPhoto = ViewBindings.findChildViewById(rootView, id);
      if (vMergeEvaluateUserPhoto == null) {
        break missingId;
      }

      return new RestaurantEvaluateMergeEvaluateItemLayoutBinding((ConstraintLayout) rootView,
          ivMergeEvaluateArrow, ivMergeEvaluateMaskLayer, tvMergeEvaluatePeopleNumber,
          vMergeEvaluateUserPhoto);
    }
    // This is reached only through a break. getResourceName throws Resources.NotFoundException if
    // the id is not in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the bottom-sheet error layout: inflate builds the tree from
 * R.layout.restaurant_detail_status_bottom_sheet_error_layout and passes its root to bind, which
 * finds the error image, error text and retry text by ID and wraps them with the root. Callers
 * reach the views through the public final fields and show getRoot().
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

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class RestaurantDetailStatusBottomSheetErrorLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivErrorImage;

  @NonNull
  public final AppCompatTextView tvErrorText;

  @NonNull
  public final AppCompatTextView tvRetry;

  private RestaurantDetailStatusBottomSheetErrorLayoutBinding(
      @NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivErrorImage,
      @NonNull AppCompatTextView tvErrorText, @NonNull AppCompatTextView tvRetry) {
    this.rootView = rootView;
    this.ivErrorImage = ivErrorImage;
    this.tvErrorText = tvErrorText;
    this.tvRetry = tvRetry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantDetailStatusBottomSheetErrorLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantDetailStatusBottomSheetErrorLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies LayoutParams and the returned view is the
    // layout's own root; attaching is done by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.restaurant_detail_status_bottom_sheet_error_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantDetailStatusBottomSheetErrorLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each search, so a break leaves it at the first missing view in the order
    // iv_error_image, tv_error_text, tv_retry; later views are not searched.
    missingId: {
      id = R.id.iv_error_image;
      AppCompatImageView ivErrorImage = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorImage == null) {
        break missingId;
      }

      id = R.id.tv_error_text;
      AppCompatTextView tvErrorText = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorText == null) {
        break missingId;
      }

      id = R.id.tv_retry;
      AppCompatTextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      // This cast requires the layout's root to be a ConstraintLayout, otherwise
      // ClassCastException is thrown.
      return new RestaurantDetailStatusBottomSheetErrorLayoutBinding((ConstraintLayout) rootView,
          ivErrorImage, tvErrorText, tvRetry);
    }
    // getResourceName gives a package:id/name string, e.g. a missing tv_retry yields a message
    // ending in :id/tv_retry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the brand recommendation dialog fragment layout, whose root ConstraintLayout also serves
 * as the container field. inflate produces a detached or attached root and passes it to bind. bind
 * casts the root, looks up an icon and four text views by id in a fixed order, and builds the
 * holder or throws, naming the first missing id. Root and container are one object, so a change
 * made through either affects the same view.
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

public final class RestaurantBrandRecommendDialogFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView ivBrandRecommendIcon;

  @NonNull
  public final AppCompatTextView tvBrandRecommendChange;

  @NonNull
  public final AppCompatTextView tvBrandRecommendDismiss;

  @NonNull
  public final AppCompatTextView tvBrandRecommendFasterCloser;

  @NonNull
  public final AppCompatTextView tvBrandRecommendName;

  private RestaurantBrandRecommendDialogFragmentLayoutBinding(
      @NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
      @NonNull AppCompatImageView ivBrandRecommendIcon,
      @NonNull AppCompatTextView tvBrandRecommendChange,
      @NonNull AppCompatTextView tvBrandRecommendDismiss,
      @NonNull AppCompatTextView tvBrandRecommendFasterCloser,
      @NonNull AppCompatTextView tvBrandRecommendName) {
    this.rootView = rootView;
    this.container = container;
    this.ivBrandRecommendIcon = ivBrandRecommendIcon;
    this.tvBrandRecommendChange = tvBrandRecommendChange;
    this.tvBrandRecommendDismiss = tvBrandRecommendDismiss;
    this.tvBrandRecommendFasterCloser = tvBrandRecommendFasterCloser;
    this.tvBrandRecommendName = tvBrandRecommendName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantBrandRecommendDialogFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut for the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantBrandRecommendDialogFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to derive layout params, because attachToRoot is always false here; any
    // attaching is done by the addView below.
    View root = inflater.inflate(R.layout.restaurant_brand_recommend_dialog_fragment_layout, parent, false);
    // A true attachToParent requires a non-null parent, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast to ConstraintLayout happens before any lookup, so a root of another class throws
   * ClassCastException at once, before any missing id can be reported.
   */
  @NonNull
  public static RestaurantBrandRecommendDialogFragmentLayoutBinding bind(@NonNull View rootView) {
    // The root view doubles as the container.
    ConstraintLayout container = (ConstraintLayout) rootView;
    int id;
    // Ids are tried in the order icon, change, dismiss, faster_closer, name; id holds the one
    // being tried, so the code after the block names the first lookup that returned null.
    missingId: {
      id = R.id.iv_brand_recommend_icon;
      AppCompatImageView ivBrandRecommendIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBrandRecommendIcon == null) {
        break missingId;
      }

      id = R.id.tv_brand_recommend_change;
      AppCompatTextView tvBrandRecommendChange = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandRecommendChange == null) {
        break missingId;
      }

      id = R.id.tv_brand_recommend_dismiss;
      AppCompatTextView tvBrandRecommendDismiss = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandRecommendDismiss == null) {
        break missingId;
      }

      id = R.id.tv_brand_recommend_faster_closer;
      AppCompatTextView tvBrandRecommendFasterCloser = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandRecommendFasterCloser == null) {
        break missingId;
      }

      id = R.id.tv_brand_recommend_name;
      AppCompatTextView tvBrandRecommendName = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandRecommendName == null) {
        break missingId;
      }

      // container is passed twice, once as the root and once as the container field, so both refer
      // to the cast rootView.
      return new RestaurantBrandRecommendDialogFragmentLayoutBinding(container,
          container, ivBrandRecommendIcon, tvBrandRecommendChange, tvBrandRecommendDismiss,
          tvBrandRecommendFasterCloser, tvBrandRecommendName);
    }
    // Resolves the id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

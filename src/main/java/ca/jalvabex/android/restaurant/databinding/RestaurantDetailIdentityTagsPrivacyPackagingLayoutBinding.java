/*
 * Binds a layout whose only view is its root, an AppCompatIconTextView. The inflate overloads
 * create that view and hand it to bind. bind checks for null and exposes the same object both
 * through getRoot and as tvTitle.
 */
package ca.jalvabex.android.restaurant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ca.jalvabex.android.restaurant.R;

import com.jalvabex.ca.common.widgets.iconify.widget.AppCompatIconTextView;

public final class RestaurantDetailIdentityTagsPrivacyPackagingLayoutBinding implements ViewBinding {
  @NonNull
  private final AppCompatIconTextView rootView;

  /**
   * This is the same instance as rootView, so setting text or icons through either reference
   * changes the one view.
   */
  @NonNull
  public final AppCompatIconTextView tvTitle;

  private RestaurantDetailIdentityTagsPrivacyPackagingLayoutBinding(
      @NonNull AppCompatIconTextView rootView, @NonNull AppCompatIconTextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public AppCompatIconTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantDetailIdentityTagsPrivacyPackagingLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated with attach set to false and attached by hand, so the icon text view is
   * returned, not parent. attachToParent true needs a non-null parent.
   */
  @NonNull
  public static RestaurantDetailIdentityTagsPrivacyPackagingLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.restaurant_detail_identity_tags_privacy_packaging_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantDetailIdentityTagsPrivacyPackagingLayoutBinding bind(
      @NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup by id is needed because the root is the title. The cast fails with
    // ClassCastException if the root element is another type.
    AppCompatIconTextView tvTitle = (AppCompatIconTextView) rootView;

    return new RestaurantDetailIdentityTagsPrivacyPackagingLayoutBinding((AppCompatIconTextView) rootView, tvTitle);
  }
}

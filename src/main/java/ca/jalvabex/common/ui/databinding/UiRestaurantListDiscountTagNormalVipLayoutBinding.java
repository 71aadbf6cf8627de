/*
 * Binds the VIP variant of the normal discount tag layout, whose whole content is one
 * AppCompatTextView from the project's widget package. inflate inflates that layout resource and
 * delegates to bind. bind rejects null, casts the view, and wraps it, so the binding exposes only
 * getRoot.
 */
package ca.jalvabex.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ca.jalvabex.common.ui.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

/**
 * A view Binding object can inflate R.layout.ui_restaurant_list_discount_tag_normal_vip_layout.
 */
public final class UiRestaurantListDiscountTagNormalVipLayoutBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  private UiRestaurantListDiscountTagNormalVipLayoutBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static UiRestaurantListDiscountTagNormalVipLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiRestaurantListDiscountTagNormalVipLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the text view itself, which is what bind casts. A true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.ui_restaurant_list_discount_tag_normal_vip_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiRestaurantListDiscountTagNormalVipLayoutBinding bind(@NonNull View rootView) {
    // With no child views to find, a null root is the only missing-view case bind checks. It
    // throws NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the project's AppCompatTextView. Any other view type throws
    // ClassCastException here.
    return new UiRestaurantListDiscountTagNormalVipLayoutBinding((AppCompatTextView) rootView);
  }
}

/*
 * Binding for a layout whose root is an EnRecommendRestaurantsView. inflate builds the tree and
 * passes it to bind, which null-checks and casts the root. getRoot returns that same view with its
 * own type, so callers need no cast.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.main.view.adapter_en.view.EnRecommendRestaurantsView;

public final class EnHomeInformationRecommendRestaurantsLayoutBinding implements ViewBinding {
  @NonNull
  private final EnRecommendRestaurantsView rootView;

  private EnHomeInformationRecommendRestaurantsLayoutBinding(
      @NonNull EnRecommendRestaurantsView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public EnRecommendRestaurantsView getRoot() {
    return rootView;
  }

  @NonNull
  public static EnHomeInformationRecommendRestaurantsLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnHomeInformationRecommendRestaurantsLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; attaching is done by the addView below. When
    // attachToParent is true, parent must be non-null, and the binding wraps the inflated view
    // rather than parent.
    View root = inflater.inflate(R.layout.en_home_information_recommend_restaurants_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnHomeInformationRecommendRestaurantsLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the view to be an EnRecommendRestaurantsView; any other class throws
    // ClassCastException.
    return new EnHomeInformationRecommendRestaurantsLayoutBinding((EnRecommendRestaurantsView) rootView);
  }
}

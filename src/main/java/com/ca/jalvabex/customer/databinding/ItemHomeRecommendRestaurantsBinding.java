/*
 * Binds the item_home_recommend_restaurants layout to four typed child references. Both inflate
 * overloads create the layout and delegate to bind. bind looks up each child by ID in order,
 * throws naming the first one missing, and otherwise passes all of them with the cast root to the
 * private constructor. The root is reachable only through getRoot.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

/**
 * A view Binding object can inflate resources based layouts.
 * This class contains a {@link ConstraintLayout} rootView and a specific set of view references.
 */
public final class ItemHomeRecommendRestaurantsBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; no public field refers to it.
   */
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final AppCompatTextView recommendRestaurantsDeliveryCharge;

  @NonNull public final AppCompatTextView recommendRestaurantsMark;

  @NonNull public final AppCompatTextView recommendRestaurantsName;

  /**
   * The assignment in bind inserts a cast, so a view of another type carrying this ID throws
   * ClassCastException.
   */
  @NonNull public final GlideImageViewCompat recommendRestaurantsPhoto;

  private ItemHomeRecommendRestaurantsBinding(@NonNull ConstraintLayout rootView,
			@NonNull AppCompatTextView recommendRestaurantsDeliveryCharge,
			@NonNull AppCompatTextView recommendRestaurantsMark,
			@NonNull AppCompatTextView recommendRestaurantsName,
			@NonNull GlideImageViewCompat recommendRestaurantsPhoto) {
    this.rootView = rootView;
    this.recommendRestaurantsDeliveryCharge = recommendRestaurantsDeliveryCharge;
    this.recommendRestaurantsMark = recommendRestaurantsMark;
    this.recommendRestaurantsName = recommendRestaurantsName;
    this.recommendRestaurantsPhoto = recommendRestaurantsPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeRecommendRestaurantsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeRecommendRestaurantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below, so the inflater always returns the item root itself.
    View root = inflater.inflate(R.layout.item_home_recommend_restaurants, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    // A missing child makes bind throw after the root has already been attached.
    return bind(root);
  }

  @NonNull
  public static ItemHomeRecommendRestaurantsBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup; after a break, it identifies the view that was absent.
    int id;
    // Labeled block: any failed lookup jumps past the return to the throw.
    missingId: {
		// Checked first, so if several views are missing, this one is reported.
		id = R.id.recommend_restaurants_delivery_charge;
		AppCompatTextView recommendRestaurantsDeliveryCharge
				= ViewBindings.findChildViewById(rootView, id);
		if (recommendRestaurantsDeliveryCharge == null) {
			break missingId;
		}

      id = R.id.recommend_restaurants_mark;
      AppCompatTextView recommendRestaurantsMark = ViewBindings.findChildViewById(rootView, id);
      if (recommendRestaurantsMark == null) {
        break missingId;
      }

      id = R.id.recommend_restaurants_name;
      AppCompatTextView recommendRestaurantsName = ViewBindings.findChildViewById(rootView, id);
      if (recommendRestaurantsName == null) {
        break missingId;
      }

      id = R.id.recommend_restaurants_photo;
      GlideImageViewCompat recommendRestaurantsPhoto = ViewBindings.findChildViewById(rootView, id);
      if (recommendRestaurantsPhoto == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed; a root that is not a
      // ConstraintLayout then throws ClassCastException.
      return new ItemHomeRecommendRestaurantsBinding((ConstraintLayout) rootView,
          recommendRestaurantsDeliveryCharge, recommendRestaurantsMark, recommendRestaurantsName,
          recommendRestaurantsPhoto);
    }
    // For example, if only recommend_restaurants_name is missing, id equals
    // R.id.recommend_restaurants_name and the message carries its resource name of the form
    // package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

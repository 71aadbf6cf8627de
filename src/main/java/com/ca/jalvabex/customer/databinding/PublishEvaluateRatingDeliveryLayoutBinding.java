/*
 * Binds the delivery rating layout, a ConstraintLayout root holding three
 * PublishEvaluateRatingView children, to final fields so callers need no repeated lookups. Both
 * inflate overloads build the view tree and end in bind. bind finds each child by id in a fixed
 * order and throws on the first one that is absent. The private constructor sets every field once,
 * so a binding always refers to the views of a single inflated tree.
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

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.evaluate.card.PublishEvaluateRatingView;

public final class PublishEvaluateRatingDeliveryLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PublishEvaluateRatingView ratingFlavor;

  @NonNull
  public final PublishEvaluateRatingView ratingPackage;

  @NonNull
  public final PublishEvaluateRatingView ratingWhole;

  private PublishEvaluateRatingDeliveryLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull PublishEvaluateRatingView ratingFlavor,
      @NonNull PublishEvaluateRatingView ratingPackage,
      @NonNull PublishEvaluateRatingView ratingWhole) {
    this.rootView = rootView;
    this.ratingFlavor = ratingFlavor;
    this.ratingPackage = ratingPackage;
    this.ratingWhole = ratingWhole;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublishEvaluateRatingDeliveryLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublishEvaluateRatingDeliveryLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater take layout params from parent
    // without adding the view; the explicit addView below does the attaching. When attachToParent
    // is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.publish_evaluate_rating_delivery_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublishEvaluateRatingDeliveryLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block with id still holding the id just tried, so only
    // reaching the return means all three views exist.
    missingId: {
      id = R.id.rating_flavor;
      PublishEvaluateRatingView ratingFlavor = ViewBindings.findChildViewById(rootView, id);
      if (ratingFlavor == null) {
        break missingId;
      }

      id = R.id.rating_package;
      PublishEvaluateRatingView ratingPackage = ViewBindings.findChildViewById(rootView, id);
      if (ratingPackage == null) {
        break missingId;
      }

      id = R.id.rating_whole;
      PublishEvaluateRatingView ratingWhole = ViewBindings.findChildViewById(rootView, id);
      if (ratingWhole == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new PublishEvaluateRatingDeliveryLayoutBinding((ConstraintLayout) rootView,
          ratingFlavor, ratingPackage, ratingWhole);
    }
    // Example: flavor is found and package is missing, so id is R.id.rating_package and the
    // message ends with a name such as <package>:id/rating_package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

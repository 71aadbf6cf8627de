/*
 * Binds the single rating row layout, a LinearLayout root holding a ScaleRatingBar and two
 * TextViews. The inflate overloads build the layout and pass its root to bind. bind looks up the
 * children in the order scale bar, name, description, and throws on the first missing one. Every
 * field is final and assigned once, so the binding stays tied to one inflated tree.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.ratingbar.ScaleRatingBar;

import com.ca.jalvabex.customer.R;

public final class PublishEvaluateRatingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScaleRatingBar scaleRatingBar;

  @NonNull
  public final TextView tvEvaluateName;

  @NonNull
  public final TextView tvRatingDesc;

  private PublishEvaluateRatingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ScaleRatingBar scaleRatingBar, @NonNull TextView tvEvaluateName,
      @NonNull TextView tvRatingDesc) {
    this.rootView = rootView;
    this.scaleRatingBar = scaleRatingBar;
    this.tvEvaluateName = tvEvaluateName;
    this.tvRatingDesc = tvRatingDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublishEvaluateRatingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublishEvaluateRatingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below, and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.publish_evaluate_rating_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublishEvaluateRatingLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // The lookups search below rootView only, never rootView itself. A break leaves id at the
    // failing lookup's id.
    missingId: {
      id = R.id.scale_rating_bar;
      ScaleRatingBar scaleRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (scaleRatingBar == null) {
        break missingId;
      }

      id = R.id.tv_evaluate_name;
      TextView tvEvaluateName = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluateName == null) {
        break missingId;
      }

      id = R.id.tv_rating_desc;
      TextView tvRatingDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingDesc == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new PublishEvaluateRatingLayoutBinding((LinearLayout) rootView, scaleRatingBar,
          tvEvaluateName, tvRatingDesc);
    }
    // Example: scale_rating_bar and tv_evaluate_name exist but tv_rating_desc does not, so id is
    // R.id.tv_rating_desc and the message names an entry such as <package>:id/tv_rating_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the item_integral_explanation layout, whose LinearLayout root holds one required TextView.
 * inflate creates the layout and hands it to bind. With one lookup, bind needs no labeled block:
 * it checks the result directly and throws with the resource name if the TextView is absent.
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

import com.ca.jalvabex.customer.R;

/**
 * A view Binding object can inflate resources based layouts.
 * This class contains a {@link LinearLayout} rootView and a specific set of view references.
 */
public final class ItemIntegralExplanationBinding implements ViewBinding {
  /**
   * Held only to be returned by getRoot.
   */
  @NonNull private final LinearLayout rootView;

  @NonNull public final TextView integralExplanation;

  private ItemIntegralExplanationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView integralExplanation) {
    this.rootView = rootView;
    this.integralExplanation = integralExplanation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIntegralExplanationBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIntegralExplanationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; when attachToParent is true it must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.item_integral_explanation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If the TextView is missing, bind throws after the root has already been attached.
    return bind(root);
  }

  @NonNull
  public static ItemIntegralExplanationBinding bind(@NonNull View rootView) {
    int id = R.id.integral_explanation;
    TextView integralExplanation = ViewBindings.findChildViewById(rootView, id);
    if (integralExplanation == null) {
      // The int ID is turned into its readable resource name for the error message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the layout root is not a LinearLayout.
    return new ItemIntegralExplanationBinding((LinearLayout) rootView, integralExplanation);
  }
}

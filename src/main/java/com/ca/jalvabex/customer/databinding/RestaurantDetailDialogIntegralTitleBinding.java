/*
 * Wraps the restaurant_detail_dialog_integral_title layout, which is a LinearLayout root holding
 * two AppCompatTextView children. Both inflate overloads inflate the layout and pass the result to
 * bind. Callers can also call bind directly on an already inflated view. bind looks up both
 * children by id and throws at once if either is absent.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class RestaurantDetailDialogIntegralTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView integralSubTitle;

  @NonNull
  public final AppCompatTextView integralTitle;

  private RestaurantDetailDialogIntegralTitleBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView integralSubTitle, @NonNull AppCompatTextView integralTitle) {
    this.rootView = rootView;
    this.integralSubTitle = integralSubTitle;
    this.integralTitle = integralTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantDetailDialogIntegralTitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantDetailDialogIntegralTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching happens separately below. So attachToParent set to true needs a non-null parent,
    // or addView fails with a NullPointerException.
    View root = inflater.inflate(R.layout.restaurant_detail_dialog_integral_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantDetailDialogIntegralTitleBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the first view that
    // was not found. If both views are absent, the message names integral_sub_title.
    missingId: {
      id = R.id.integral_sub_title;
      AppCompatTextView integralSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (integralSubTitle == null) {
        break missingId;
      }

      id = R.id.integral_title;
      AppCompatTextView integralTitle = ViewBindings.findChildViewById(rootView, id);
      if (integralTitle == null) {
        break missingId;
      }

      // The cast assumes the bound view is a LinearLayout and throws ClassCastException for any
      // other type.
      return new RestaurantDetailDialogIntegralTitleBinding((LinearLayout) rootView,
          integralSubTitle, integralTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
